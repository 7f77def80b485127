// Stand-in for the OAID device-identifier SDK's client (not served): the device has no vendor identifier
// service, so the client is never enabled and gives no id.
package app.deviceid.impl;

import android.content.Context;

public class IdentifierClient {
    private static IdentifierClient instance;

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierClient();
        }
        return instance;
    }

    public boolean isEnabled() {
        return false;
    }

    public String getDeviceId() {
        return null;
    }

    // called by IdChangeObserver when the vendor service reports a changed id; there is none here
    public void notifyIdChanged(int key, String name) {
    }
}
