// Stand-in for the Alipay SDK's internal network-type enum, which app/util2/DeviceInfo names by its obfuscated
// name (com.alipay.sdk.m.u.g); the served alipaysdk-android AARs do not match it.
package com.alipay.sdk.m.u;

public enum g_2 {
    WIFI, MOBILE, NONE;

    // the type of a mobile connection with this subtype (TelephonyManager.NETWORK_TYPE_*)
    public static g_2 b(int subtype) {
        return MOBILE;
    }
}
