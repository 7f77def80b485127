/*
 * Holds the resource id of the ardf_base_item layout.
 */
package com.melnonix.ardf.recycleview;

public final class R$layout {
    public static final int ardf_base_item=0x7f0b0042;
}
