/*
 * Holds the resource id of the recycler view divider size.
 */
package com.melnonix.ardf.recycleview;

public final class R$dimen {
    public static final int ardf_recyclerview_divider_size=0x7f060056;
}
