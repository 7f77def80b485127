package app.deviceid.impl;

import android.content.Context;

/**
 * Static access to the identifier client.
 */
public class DeviceIdentifier {

    /**
     * @return whether the identifier client is enabled
     */
    public static boolean isEnabled(Context context) {
        // Each call looks the client up again through IdentifierClient.getInstance; nothing is
        // cached here.
        return IdentifierClient.getInstance(context).isEnabled();
    }

    /**
     * @return device id
     */
    public static String getDeviceId(Context context) {
        return IdentifierClient.getInstance(context).getDeviceId();
    }
}
