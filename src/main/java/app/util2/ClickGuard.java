package app.util2;

import android.os.SystemClock;

public class ClickGuard {
    public static long lastClickTime = -1L;

    // Returns true when called again within three seconds of the last accepted call.
    public static boolean isFastClick() {
        synchronized(ClickGuard.class) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < 3000L) {
                return true;
            }

            lastClickTime = now;
        }

        return false;
    }
}
