package app.deviceid.api;

import android.content.Context;

/**
 * Provides an identifier string for a context.
 */
public interface IdProvider {

    /**
     * @return identifier string
     */
    public String getDeviceId(Context context);
}
