/*
 * Holds the resource id of the recycler view divider drawable.
 */
package com.melnonix.ardf.recycleview;

public final class R$drawable {
    public static final int ardf_recyclerview_divider=0x7f07007d;
}
