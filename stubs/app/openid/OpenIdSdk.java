// Stand-in for the OpenID (OAID) SDK's entry point (not served): the device has no vendor OpenID service, so
// it is unsupported and gives no id.
package app.openid;

import android.content.Context;

public class OpenIdSdk {
    private static final OpenIdSdk instance = new OpenIdSdk();

    public boolean strict;

    public static OpenIdSdk getInstance() {
        return instance;
    }

    public boolean isSupported(Context context, boolean strict) {
        return false;
    }

    public String getOpenId(Context context, boolean strict) {
        return null;
    }
}
