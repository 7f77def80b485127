package common;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper of the ad screens (the Pangle demo's TToast). A null context shows nothing.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), String.valueOf(msg), duration).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, String msg, int duration) {
        show(context, msg, duration);
    }
}
