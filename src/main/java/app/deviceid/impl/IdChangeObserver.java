/*
 * Forwards content-change callbacks to an IdentifierClient together with the key and name it was
 * built with, so the client can tell which observer fired.
 */
package app.deviceid.impl;

import android.database.ContentObserver;
import android.util.Log;

public class IdChangeObserver extends ContentObserver {
    public int key;
    public String name;
    public IdentifierClient client;

    public IdChangeObserver(IdentifierClient client, int key, String keyName) {
        // A null Handler makes onChange run on the notifying thread instead of being posted.
        super(null);
        this.client = client;
        this.key = key;
        this.name = keyName;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.notifyIdChanged(key, name);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
