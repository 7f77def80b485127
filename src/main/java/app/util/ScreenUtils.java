/*
 * Static helpers that measure the screen, convert between dp and px with the application's
 * density, and detect the navigation bar and display notches. Vendor-specific probes go through
 * reflection, system properties or global settings, and each swallows its failures into 0 or
 * false. getUsableScreenHeight chains hideSystemUi, getRealScreenHeight, hasNotch and
 * StatusBarUtils.getStatusBarHeight. getNavigationBarHeight picks between
 * hasFullScreenGestureNavBar and hasNavigationBar according to isMiui.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.velsario.carlicense.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 获取屏幕尺寸和密度等信息的工具类
 */
public class ScreenUtils {


    /**
     * Adding 0.5 before the int cast rounds halves up for positive input: 10 dp at density 2.75 is
     * 27.5, which becomes 28. Negative input truncates toward zero instead.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);

    }

    /**
     * Divides and truncates without rounding, unlike pxToDp: 1080 by 2340 px at density 2.75 gives
     * 392 and 850. The order stays short side first.
     */
    public static int[] getScreenSizeDp(Activity context) {
        int[] screenSize = getScreenSizePx(context);
        float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return new int[] {
                (int) (screenSize[0] / density),
                (int) (screenSize[1] / density)
        };
    }

    /**
     * 获取屏幕尺寸，像素
     * index 0代表较短边,1代表较长边
     */
    public static int[] getScreenSizePx(Activity context) {

        // getMetrics on the default display reports the app's area, which can leave out system
        // bars. Square sizes take the else branch, which returns the same pair.
        DisplayMetrics metric = new DisplayMetrics();
        // 获取屏幕显示的像素
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 宽
        int width = metric.widthPixels;
        // 高
        int height = metric.heightPixels;

        if (width < height) {
            return new int[]{
                    width,
                    height
            };
        } else {
            return new int[]{
                    height,
                    width
            };
        }
    }

    /**
     * Calling this also hides the navigation bar and changes the window's flags as a side effect.
     * The result is the full real height, minus the status bar height only when a notch is
     * detected.
     */
    public static int getUsableScreenHeight(Activity activity) {
        hideSystemUi(activity);
        int screenHeight = getRealScreenHeight(activity);
        if (hasNotch(activity)) {
            int statusHeight = StatusBarUtils.getStatusBarHeight();
            screenHeight = screenHeight - statusHeight;
        }
        return screenHeight;
    }

    /**
     * 获取 虚拟按键的高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int result;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        Class displayClass = null;
        try {

            // Display.getRealMetrics is reached by reflection. Real height minus the app area
            // height, for example 2340 - 2210 = 130, is taken as the bar height, and any exception
            // makes it 0.
            displayClass = Class.forName("android.view.Display");
            Method getRealMetricsMethod = displayClass.getMethod("getRealMetrics", new Class[]{DisplayMetrics.class});
            getRealMetricsMethod.invoke(display, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int displayHeight = display.getHeight();
            result = realHeight - displayHeight;

        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }

        // On builds where isMiui is true, the gesture-navigation setting alone decides whether the
        // measured height or 0 is returned. Elsewhere hasNavigationBar decides.
        if(isMiui()){
            if(hasFullScreenGestureNavBar(activity)){
                return 0;
            }else{
                return result;
            }
        }else{
            if(hasNavigationBar(activity)){
                return result;
            }else{
                return 0;
            }
        }
    }

    /**
     * 是否有 虚拟按键
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Only heights are compared, so a bar that narrows the width, as on a side in landscape,
        // does not count.
        return realSize.y != size.y;
    }

    /**
     * 是否有 刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        // The checks short-circuit in this order. getSystemPropertyInt returns 0 whenever isMiui
        // is false, so that term can only be true on those builds.
        return hasDisplayCutout(activity)
                || getSystemPropertyInt("ro.miui.notch", activity) == 1
                || hasLegacyNotch(activity)
                || hasOppoNotch(activity)
                || hasVivoNotch(activity);
    }

    /**
     * 隐藏导航栏，内容布局延伸到系统栏下方
     */
    public static void hideSystemUi(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            View decorView = activity.getWindow().getDecorView();
            // The layout flags let content extend under the system bars. HIDE_NAVIGATION together
            // with IMMERSIVE hides the navigation bar until the user swipes it back.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前屏幕是否为 Display cutout
     */
    public static boolean hasDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // getRootWindowInsets is null until the decor view is attached to a window, so
                // calling this too early yields false.
                final WindowInsets windowInset = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = windowInset != null ? windowInset.getDisplayCutout() : null;
                if (displayCutout != null) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * MIUI hasFullScreenGestureNavBar
     */
    public static boolean hasFullScreenGestureNavBar(Context context) {
        // Reads a global setting and treats a missing key as 0, meaning no gesture bar.
        if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasOppoNotch(Context context) {
        // The input has only the lowercase token, so normalizeBrandName takes its lowercase
        // replace branch and returns the rewritten feature name.
        String featureString = normalizeBrandName("com.kllk.feature.screen.heteromorphism");
        return context.getPackageManager().hasSystemFeature(featureString);
    }

    public static boolean hasVivoNotch(Context context) {
        return false;
    }

    public static boolean hasLegacyNotch(Context context) {
        return false;
    }

    public static String normalizeBrandName(String orgBrandName) {
        // Uppercase is tried first and only one case is replaced. Input with neither token returns
        // "" rather than the input.
        if (TextUtils.isEmpty(orgBrandName)) {
            return "";
        } else {
            String result = "";
            if (orgBrandName.contains("KLLK")) {
                result = orgBrandName.replace("KLLK", "OPPO");
            } else if (orgBrandName.contains("kllk")) {
                result = orgBrandName.replace("kllk", "oppo");
            }
            return result;
        }
    }


    public static int getScreenHeight() {
        // Application resources give the app area in the current orientation, so height and width
        // swap on rotation.
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // Real metrics include system bar areas, so this can exceed getScreenHeight.
            display.getRealMetrics(realDisplayMetrics);
            return realDisplayMetrics.heightPixels;
        } else {
            return 0;
        }
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getAppScreenWidth(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }


    // 获取手机的系统参数
    public static int getSystemPropertyInt(String key, Activity activity) {
        if (isMiui()) {
            try {
                // SystemProperties.getInt is called through reflection with a default of 0.
                // Because the method is static, the receiver argument is ignored. The listed
                // exceptions fall through to the final return 0, and activity must not be null on
                // those builds.
                Class<?> c = activity.getClassLoader().loadClass("android.os.SystemProperties");
                Method get = c.getMethod("getInt", String.class, int.class);
                int ret = (int) get.invoke(c, new String(key), new Integer(0));
                return ret;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean isMiui() {
        try {
            // The result depends only on whether this class can be loaded. It is checked again on
            // every call, not cached.
            Class.forName("miui.os.Build");
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Rounds halves up like dpToPx: 130 px at density 2.75 is about 47.3, which becomes 47.
     */
    public static int pxToDp(float px) {
        return (int) (px / BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
