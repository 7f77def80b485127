/*
 * Holds the resource id of the recycler view divider color.
 */
package com.melnonix.ardf.recycleview;

public final class R$color {
    public static final int ardf_recyclerview_divider_color=0x7f050024;
}
