/*
 * Controls how the status bar looks. setTranslucentStatusBar makes the bar transparent and lays
 * content under it, then adds or reuses a black overlay view of chosen alpha at the top of the
 * content frame. It can also push a given view down by the status bar height, once per view. The
 * height is read once from the system dimension and cached in a static field. Light or dark icons
 * are set through system UI flags plus two reflection-based vendor calls whose failures are
 * ignored.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.velsario.carlicense.BaseApplication;

import com.velsario.carlicense.R;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Cache for getStatusBarHeight, where 0 means not read yet; it is unsynchronized static state.
     */
    public static int statusBarHeight = 0;

    /**
     * Lets content draw under the status bar while keeping the layout stable when bars show or
     * hide.
     */
    public static int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void setTransparentStatusBar(Activity activity){
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    public static void setTranslucentStatusBar(Activity activity,int alpha, View customView) {

        // The bar is made transparent before the overlay is set, so the overlay's color is what
        // shows through.
        setTransparentStatusBar(activity);
        setStatusBarAlpha(activity, alpha);
        if(customView == null){
            return;
        }
        //修改用户自己的这个View的MarginTop，增加理由statusBarHeight的高度，
        //避免你添加的View从布局上面开始布局而被状态栏覆盖掉。
        Object tag = customView.getTag(-123);
        // The tag under key -123 marks a view that was already shifted, so repeat calls do not add
        // the height twice.
        if(tag != null && (boolean) tag){
            return;
        }
        // Assumes MarginLayoutParams; a top margin of 16 with a bar of 63 px becomes 79.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) customView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin+getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);

        customView.setTag(-123,true);
    }

    public static void setStatusBarAlpha(Activity activity, int alpha) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The overlay is looked up by its fixed ID, so each activity gets at most one, and later
        // calls reuse it.
        View view = contentView.findViewById(R.id.statusbarutil_translucent_view);
        if(view != null){
            if(view.getVisibility() ==View.GONE){
                view.setVisibility(View.VISIBLE);
            }
            // The alpha should be in 0 to 255 over black; 102 gives about 40 percent black.
            view.setBackgroundColor(Color.argb(alpha,0,0,0));
        }else{
            // Added as the last child of the content frame, so it draws on top of the activity's
            // layout at the top edge.
            contentView.addView(createStatusBarView(activity,alpha));
        }
    }
    public static View createStatusBarView(Activity activity, int alpha) {
        View statusBarView = new View(activity);
        // Full width and exactly the status bar height.
        LinearLayout.LayoutParams layoutParams  =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setBackgroundColor(Color.argb(alpha,0,0,0));
        statusBarView.setId(R.id.statusbarutil_translucent_view );
        return statusBarView;

    }

    public static int getStatusBarHeight() {
        if(statusBarHeight > 0){
            return statusBarHeight;
        }
        int result = 0;
        int resourceId = BaseApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension is not found, 0 is returned and the cache stays 0, so the lookup
        // runs again on the next call.
        if (resourceId != 0) {
            statusBarHeight = BaseApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
            return statusBarHeight;
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarWhiteText(Activity activity){
        setMiuiStatusBarDarkMode(activity, false);
        setMeizuStatusBarDarkMode(activity, false);
        // setSystemUiVisibility replaces the whole flag set, so this clears LIGHT_STATUS_BAR
        // (giving light icons) and also drops the LAYOUT_STABLE flag from systemUiFlags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarDarkText(Activity activity){
        setMiuiStatusBarDarkMode(activity, true);
        setMeizuStatusBarDarkMode(activity, true);
        // Adding LIGHT_STATUS_BAR asks the platform for dark status bar icons.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setMiuiStatusBarDarkMode(Activity activity, boolean darkmode){
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParamsClass);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Passing darkModeFlag as the mask means only that bit changes: it is set when
            // darkmode is true and cleared when false.
            setExtraFlags.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {

        }
    }

    public static void setMeizuStatusBarDarkMode(Activity activity, boolean darkmode){
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag field is static, hence the null receiver.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                // For example, flags 0b0100 with bit 0b0001 become 0b0101; the else branch clears
                // the same bit.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes take effect only once they are set back on the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {

        }
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean isFits){
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if(contentView.getChildCount() > 0){
            // The first child of the content frame is the activity's own layout root; the cast
            // assumes it is a ViewGroup.
            ViewGroup rootView = (ViewGroup)contentView.getChildAt(0);
            if(rootView != null){
                rootView.setFitsSystemWindows(isFits);
            }
        }
    }
}
