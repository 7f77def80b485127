/*
 * Holds the resource id of the ardf_base_activity layout.
 */
package com.melnonix.ardf.base;

public final class R$layout {
    public static final int ardf_base_activity=0x7f0b0041;
}
