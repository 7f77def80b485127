// Stand-in for the Alipay SDK's internal result-status enum, which app/util2/ResultParser names by its obfuscated
// name (com.alipay.sdk.m.j.c); the served alipaysdk-android AARs do not match it. Only the status the code uses.
package com.alipay.sdk.m.j;

public enum c_2 {
    CANCELED(6001, "用户取消");

    private final int status;
    private final String memo;

    c_2(int status, String memo) {
        this.status = status;
        this.memo = memo;
    }

    // memo
    public String a() {
        return memo;
    }

    // status code
    public int b() {
        return status;
    }

    // the status with this code, or null
    public static c_2 c(int status) {
        for (c_2 value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return null;
    }
}
