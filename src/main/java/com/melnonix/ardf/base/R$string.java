/*
 * Holds resource ids for four permission strings: the denied hint, the request hint, and the
 * settings title and description.
 */
package com.melnonix.ardf.base;

public final class R$string {
    public static final int ardf_permission_default_denied_hint=0x7f110029;

    public static final int ardf_permission_request_hint=0x7f11002a;

    public static final int ardf_permission_setting_describe=0x7f11002b;

    public static final int ardf_permission_setting_title=0x7f11002c;
}
