/*
 * Shows toasts from the application context, centered unless noted. The styled variants restyle
 * the toast's default view with a background, white bold 15 sp text, and fall back to a plain
 * centered toast when no view is available. showTopToast pins a long toast to the top, and the
 * error and normal variants are aliases for a short centered toast.
 */
package app.util;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;

public class ToastUtils {
    public static void showShortToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showStyledShortToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        // For text toasts, getView returns null when the app targets API 30 or higher, which sends
        // the call to the plain fallback.
        View view = toast.getView();
        if(view != null){
            toast.setGravity(Gravity.CENTER, 0, 0);
            //设置Toast的背景样式
            view.setBackgroundResource(R.drawable.bg_toast_positive);
            //设置给Toast的View
            toast.setView(view);
            //设置文字
            TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            // setTextSize with one argument uses sp units.
            textView.setTextSize(15);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            toast.show();
        }else{
            showShortToast(msg);
        }

    }

    public static void showStyledLongToast(String msg) {
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        // Same flow as showStyledShortToast, with a long duration and a long plain fallback.
        View view = toast.getView();
        if(view != null){
            toast.setGravity(Gravity.CENTER, 0, 0);
            //设置Toast的背景样式
            view.setBackgroundResource(R.drawable.bg_toast_positive);
            //设置给Toast的View
            toast.setView(view);
            //设置文字
            TextView messageTextView = (TextView) toast.getView().findViewById(android.R.id.message);
            messageTextView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            messageTextView.setTextSize(15);
            messageTextView.setTypeface(Typeface.DEFAULT_BOLD);
            toast.show();
        }else{
            showLongToast(msg);
        }
    }

    public static void showTopToast(String msg){
        Toast toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG);
        // Top gravity with zero offsets, using the long duration.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * Both names currently share the same short centered style.
     */
    public static void showErrorToast(String msg) { showShortToast(msg); }

    public static void showNormalToast(String msg) { showShortToast(msg); }
}
