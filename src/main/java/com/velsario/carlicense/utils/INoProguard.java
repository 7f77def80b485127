/*
 * Empty marker interface with no members to implement.
 */
package com.velsario.carlicense.utils;

public interface INoProguard {
}
