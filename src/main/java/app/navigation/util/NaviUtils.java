/*
 * Static helpers for the navigation screens. They turn distances, durations, ratios and
 * coordinates into display strings, test latitude/longitude pairs against each other, build the
 * car-restriction and safety-tip texts, and start activities through Intents. findPointIndex,
 * calcAngleFactor and indexOfMin work as one chain to find which route segment a point lies on.
 * The class keeps no state of its own, but several helpers read values from PrefsUtil or
 * UserManager.brand. The activity launchers only pack extras under keys such as "key_type" for the
 * target activity to read.
 */
package app.navigation.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.util.AnalyticsUtils;
import app.util.CommonUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ScreenUtils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.velsario.carlicense.R;
import com.amap.api.navi.model.NaviLatLng;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.activity.CameraDetailActivity;
import com.velsario.carlicense.activity.LoginActivity;
import com.velsario.carlicense.activity.MyWebViewActivity;
import com.velsario.carlicense.activity.VipCenterActivity;
import com.velsario.carlicense.activity.WebViewActivity;
import com.velsario.carlicense.bean.JingCarLimitBean;
import com.velsario.carlicense.bean.PayWxBean;
import com.velsario.carlicense.utils.SpannableUtil;
import com.velsario.carlicense.wxapi.WXEntryActivity;

import user.UserManager;
import app.net.ApiClient;

import java.util.List;

public class NaviUtils {

    /**
     * Opens WebViewActivity with the URL under "TAG_URL" and the type under "key_type", then logs
     * a "GoWebUrl" analytics event labelled with the URL; startMyWebView does the same with
     * MyWebViewActivity.
     */
    public static void startWebView(Context context, String url, int type) {
        Intent webIntent = new Intent(context, WebViewActivity.class);
        webIntent.putExtra("TAG_URL", url);
        webIntent.putExtra("key_type", type);
        context.startActivity(webIntent);

        AnalyticsUtils.onEventWithLabel("GoWebUrl", url);
    }

    /**
     * Lengths of 1000 and above are divided by 1000, rounded to one decimal and given a kilometre
     * suffix; shorter ones keep the raw float with a metre suffix, so 500f prints as "500.0米"
     * through float-to-string concatenation.
     */
    public static String formatDistance(float length) {
        String unit = "米";
        // 单位转换
        if (!(length < 1000)) {
            length = length / 1000;
            unit = "公里";
            return CommonUtils.roundFloat(length, 1) + unit;
        } else {
            return length + unit;
        }
    }

    /**
     * There are three ranges: below 1000 prints whole metres, 1000 to 10000 prints kilometres
     * rounded to one decimal, and above 10000 prints kilometres by integer division. For example
     * 850 gives "850米", 2345 goes through roundFloat(2.345, 1), and 12345 gives "12公里" with the
     * remainder dropped.
     */
    public static String formatDistanceInt(int length) {
        String unit = "米";
        // 单位转换
        if (length > 10000) {
            // Integer division truncates, so 10999 becomes 10, not 11.
            length = length / 1000;
            unit = "公里";
            return length + unit;
        } else {
            if (length < 1000) {
                return length + unit;
            }

            // Multiplying by 1.0f forces float division, so the fractional part survives for
            // roundFloat.
            float distance = length * 1.0f / 1000.0f;

            unit = "公里";
            return CommonUtils.roundFloat(distance, 1) + unit;
        }
    }

    /**
     * Integer division truncates throughout. Under an hour gives whole minutes, so 59 seconds
     * yields "0分钟". From 3600 up it gives hours plus leftover minutes: 3660 gives "1小时1分", and
     * 7200 gives "2小时" because a zero minute part is left out.
     */
    public static String formatDuration(int second) {
        // 单位转换
        if (second < 3600) {
            return second / 60 + "分钟";
        } else {
            int hours = second / 3600;
            int minutes = second % 3600 / 60;
            if (minutes == 0) {
                return hours + "小时";
            } else {
                return hours + "小时" + minutes + "分";
            }
        }
    }

    /**
     * Releases the player once playback ends; playSound keeps no reference to its MediaPlayer and
     * relies on this listener to free it.
     */
    public static class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer player) {
            if (player != null) {
                player.release();
            }
        }

    }

    /**
     * Builds s+1 factors, one for each segment of the polyline start, list[0] … list[s-1], end,
     * and picks the segment with the lowest factor, which is the one the point most nearly lies
     * between. Factor index k covers the segment that ends at list[k] (or at end when k == s), and
     * the method returns k + 1. An empty list returns -1 without testing the direct start-to-end
     * segment.
     */
    public static int findPointIndex(NaviLatLng point, NaviLatLng start, NaviLatLng end, List<NaviLatLng> list) {
        int s = list.size();
        double[] factors = new double[s + 1];
        if (s > 0) {
            factors[0] = calcAngleFactor(point, start, list.get(0));
            for (int i = 1; i < s; i++) {
                factors[i] = calcAngleFactor(point, list.get(i - 1), list.get(i));
            }
            factors[s] = calcAngleFactor(point, list.get(s - 1), end);

            return indexOfMin(factors) + 1;
        } else {
            return -1;
        }
    }

    /**
     * 计算角度系数的关键方法
     */
    public static double calcAngleFactor(NaviLatLng point, NaviLatLng start, NaviLatLng end) {
        // a2, b2 and c2 are the squared distances point–start, point–end and start–end, computed
        // directly on degrees as if they were planar coordinates.
        double a2, b2, c2;
        a2 = (point.getLatitude() - start.getLatitude()) * (point.getLatitude() - start.getLatitude())
                + (point.getLongitude() - start.getLongitude()) * (point.getLongitude() - start.getLongitude());
        b2 = (point.getLatitude() - end.getLatitude()) * (point.getLatitude() - end.getLatitude())
                + (point.getLongitude() - end.getLongitude()) * (point.getLongitude() - end.getLongitude());
        c2 = (start.getLatitude() - end.getLatitude()) * (start.getLatitude() - end.getLatitude())
                + (start.getLongitude() - end.getLongitude()) * (start.getLongitude() - end.getLongitude());
        if (a2 == 0 || b2 == 0) {
            // A point on an endpoint lies on the segment, so it gets the lowest possible factor.
            return -4;
        }
        // By the law of cosines, a2 + b2 - c2 equals 2·|PA|·|PB|·cos θ, where θ is the angle at
        // the point, so this yields 4·cos²θ with the sign of cos θ, a value in [-4, 4]. A point
        // between the endpoints makes an obtuse angle and a negative value: for the midpoint, a2 =
        // 1, b2 = 1, c2 = 4 gives (-2)²/1/1·(-1) = -4. A point beyond either end gives a positive
        // value.
        double factor = (a2 + b2 - c2) * (a2 + b2 - c2) / a2 / b2 * (a2 + b2 - c2 < 0 ? -1 : 1);
        return factor;
    }

    /**
     * 返回最小点的索引值
     */
    public static int indexOfMin(double[] factors) {
        // Null or empty input gives -1.
        if (factors == null || factors.length == 0) {
            return -1;
        }
        int index = 0;
        double min = factors[0];
        // Compares each later element with the running minimum; the strict comparison keeps the
        // first index on ties, so {2, -4, -4} returns 1.
        for (int i = 0; i < factors.length - 1; i++) {
            if (min > factors[i + 1]) {
                min = factors[i + 1];
                index = i + 1;
            }
        }
        return index;
    }

    /**
     * The ratio is in hundredths: 300 gives "3", 250 gives "2.5" and 123 gives "1.23".
     * String.format uses the default locale, so the decimal separator can vary by device.
     */
    public static String formatRatio(int ratio) {
        if (ratio % 100 == 0) {
            return String.valueOf(ratio / 100);
        }
        if (ratio % 10 == 0) {
            return String.format("%.1f", ratio * 1.0f / 100);
        }

        return String.format("%.2f", ratio * 1.0f / 100);
    }

    /**
     * 0 and 1 map to the start and end labels; any other value is treated as an intermediate
     * point.
     */
    public static String getPointTypeName(int pointType) {
        if (pointType == 0) {
            return "起点";
        }
        if (pointType == 1) {
            return "终点";
        }
        return "位置点";
    }

    /**
     * Builds one line per entry (weekday, restricted digits, then the date or a today marker),
     * puts a summary for the saved plate in front, and appends a fixed rules text. A null list
     * returns null; an empty list still yields the saved-plate header and the rules text.
     */
    public static String buildCarLimitText(List<JingCarLimitBean> jingLimits) {
        StringBuilder carLimitText = new StringBuilder();
        if (jingLimits == null) {
            return null;
        }
        int len = jingLimits.size();
        // An entry is marked as today only when its getLimitedTime string equals this formatted
        // date exactly.
        String today = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日");
        JingCarLimitBean item;
        for (int i = 0; i < len; i++) {
            item = jingLimits.get(i);
            carLimitText.append(item.getLimitedWeek());
            carLimitText.append("   ");
            carLimitText.append(item.getLimitedNumber());
            if (today.equals(item.getLimitedTime())) {
                carLimitText.append(" " + "(今天)");
            } else {
                carLimitText.append(" " + "(" + item.getLimitedTime() + ")");
            }

            // The newline goes only between entries, so the last line has no trailing break before
            // the footer's own leading newlines.
            if (i < len - 1) {
                carLimitText.append("\n");
            }
        }

        String carNumbers = PrefsUtil.getString("last_car_numbers");
        String carNumberLastDigit = null;
        String inLimitWeek = null;
        String carLimitInfo = "";
        if (!TextUtils.isEmpty(carNumbers)) {
            // When the saved value starts with a digit, the whole string becomes the search key; a
            // leading letter maps to "0", matching the footer's rule that letter tail numbers
            // count as 0.
            if (Character.isDigit(carNumbers.charAt(0))) {
                carNumberLastDigit = carNumbers;
            } else {
                carNumberLastDigit = "0";
            }

            // Takes the first entry whose digit text contains the key, skipping entries with a
            // null number or weekday, and shortens "星期" to "周".
            for (int i = 0; i < len; i++) {
                item = jingLimits.get(i);
                if (item.getLimitedNumber() == null || item.getLimitedWeek() == null) {
                    continue;
                }
                if (item.getLimitedNumber().contains(carNumberLastDigit)) {
                    inLimitWeek = item.getLimitedWeek().replace("星期", "周").trim();
                    break;
                }
            }

            // Without a match the header shows only the plate; with one it also names the
            // restricted weekday. An empty saved value leaves the header empty.
            if (TextUtils.isEmpty(inLimitWeek)) {
                carLimitInfo = String.format("当前车牌尾号: %s\n\n", carNumbers);
            } else {
                carLimitInfo = String.format("当前车牌尾号: %s，每%s尾号限行。\n\n", carNumbers, inLimitWeek);
            }
        }

        // The header is inserted at position 0 after the loop, so it sits above the per-day lines.
        carLimitText.insert(0, carLimitInfo);

        carLimitText.append("\n\n外地车在尾号限行日，早7点至晚8点，五环主路以及五环内限行，每13周(约3个月)轮换一次，尾号为字母则按0执行。");
        return carLimitText.toString();
    }

    /**
     * 构建安全驾驶提示文本
     */
    public static SpannableStringBuilder buildTipSpannable(Context context, String tip) {
        int size = ScreenUtils.dpToPx(20.0f);
        Bitmap dayBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_map_marker);
        dayBitmap = Bitmap.createScaledBitmap(dayBitmap, size, size, true);

        ContextCompat.getColor(context, R.color.setting_radio_text_color_day_selector);
        ContextCompat.getColor(context, R.color.routing_preference_text_selector_night);

        SpannableUtil spannableUtil = new SpannableUtil();
        // The optional tip comes first, followed by the fixed safety reminder; a null or empty tip
        // leaves only the reminder.
        if (!TextUtils.isEmpty(tip)) {
            spannableUtil.append(tip);
        }
        spannableUtil.append("驾车外出，请注意驾驶安全，快乐出行，安全回家，您是家人最重要的牵挂。");
        return spannableUtil.build();
    }

    public static String getPrivacyPolicyUrl() {
        String privacyUrl;
        // Xiaomi devices get a separate policy page. The current time is appended as a query
        // string, so each call returns a distinct URL.
        if ("xiaomi".equals(UserManager.brand)) {
            privacyUrl = ApiClient.baseUrl + "jingche/privacy_policy_xiaomi.html?" + System.currentTimeMillis();
        } else {
            privacyUrl = ApiClient.baseUrl + "jingche/privacy_policy.html?" + System.currentTimeMillis();
        }

        return privacyUrl;
    }

    public static boolean isDaytimeHour(int currentHour) {
        // Strict bounds mean hours 8 through 22 count as daytime; 7 and 23 do not.
        if (currentHour > 7 && currentHour < 23) {
            return true;
        }
        return false;
    }

    public static boolean isLocationEnabled(Context context) {

        // A null context returns false before the system service is fetched; otherwise the result
        // is true if either the GPS or the network provider is enabled.
        if (context == null) return false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsOpen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetOpen = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        LogUtils.logDebug("isGpsOpen gps:" + isGpsOpen + ";;; network:" + isNetOpen);

        return isGpsOpen || isNetOpen;
    }

    public static boolean isNearPosition(NaviLatLng position0, NaviLatLng position1) {
        if (position0 == null || position1 == null) {
            return false;
        }

        // Sum of the absolute latitude and longitude differences in degrees (a Manhattan
        // distance). Values below 0.014 count as near, so 0.01 + 0.003 = 0.013 passes.
        double differ = Math.abs(position0.getLatitude() - position1.getLatitude())
                + Math.abs(position0.getLongitude() - position1.getLongitude());

        LogUtils.logDebug("[isNearPosition called] differ:" + differ);

        if (differ < 0.014) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOppoOrHuawei() {
        if ("oppo".equals(UserManager.brand)) {
            return true;
        } else if ("huawei".equals(UserManager.brand)) {
            return true;
        }

        return false;
    }

    public static boolean isSamePosition(NaviLatLng position0, NaviLatLng position1) {
        if (position0 == null || position1 == null) {
            return false;
        }

        double latDiffer = Math.abs(position0.getLatitude() - position1.getLatitude());
        LogUtils.logDebug("[isSame2Position called] latDiffer:" + latDiffer + ";;; ");
        // Each axis must differ by less than 0.00016 degrees. The latitude test returns early, so
        // longitude is only computed once latitude already matches.
        if (latDiffer >= 0.00016) {
            return false;
        }
        double lngDiffer = Math.abs(position0.getLongitude() - position1.getLongitude());

        LogUtils.logDebug("[isSame2Position called] lngDiffer:" + lngDiffer + ";");

        if (lngDiffer < 0.00016) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same degree-based Manhattan metric as isNearPosition, but for LatLng and with no
     * null check, so neither argument may be null.
     */
    public static double manhattanDistance(LatLng one, LatLng two) {
        return Math.abs(one.latitude - two.latitude) + Math.abs(one.longitude - two.longitude);
    }

    public static String formatLatLng(NaviLatLng latLng) {
        if (latLng != null) {
            // Rounds both coordinates to seven decimals and joins them with a comma; a null point
            // gives null.
            return CommonUtils.roundDouble(latLng.getLatitude(), 7) + "," + CommonUtils.roundDouble(latLng.getLongitude(), 7);
        }
        return null;
    }

    public static boolean isSameMarker(Marker marker0, Marker marker1) {
        // marker0 must be non-null. Apart from equality, two markers also count as the same when
        // both coordinates differ by less than 1e-14 degrees, which means effectively identical
        // positions.
        if (marker0.equals(marker1)) {
            return true;
        }

        if (Math.abs(marker0.getPosition().latitude - marker1.getPosition().latitude) < (1e-14)
                && Math.abs(marker0.getPosition().longitude - marker1.getPosition().longitude) < (1e-14)) {
            return true;
        }
        return false;
    }

    public static void startCameraDetail(Context context, String key_id, String key_text, int key_type, String camera_type_text) {
        Intent detailIntent = new Intent(context, CameraDetailActivity.class);
        detailIntent.putExtra("key_id", key_id);
        detailIntent.putExtra("key_text", key_text);
        detailIntent.putExtra("key_type", key_type);
        detailIntent.putExtra("camera_type_text", camera_type_text);
        context.startActivity(detailIntent);
    }

    public static void playSound(boolean ring) {
        // true plays the horn clip and false the ready clip.
        int resId = ring ? R.raw.engine_start_horn : R.raw.engine_start_ready;

        // The player is created against the application context and is not kept here;
        // PlayerCompletionListener releases it when the clip ends.
        MediaPlayer soundPlayer = MediaPlayer.create(BaseApplication.getInstance(), resId);
        soundPlayer.start();
        soundPlayer.setOnCompletionListener(new PlayerCompletionListener());
    }

    public static void startMyWebView(Context context, String url, int type) {
        Intent webIntent = new Intent(context, MyWebViewActivity.class);
        webIntent.putExtra("TAG_URL", url);
        webIntent.putExtra("key_type", type);
        context.startActivity(webIntent);

        AnalyticsUtils.onEventWithLabel("GoWebUrl", url);
    }

    /**
     * Does the same as startMyWebView, adding the title under "key_text".
     */
    public static void startMyWebViewWithText(Context context, String url, int type, String title) {
        Intent webIntent = new Intent(context, MyWebViewActivity.class);
        webIntent.putExtra("TAG_URL", url);
        webIntent.putExtra("key_type", type);
        webIntent.putExtra("key_text", title);
        context.startActivity(webIntent);

        AnalyticsUtils.onEventWithLabel("GoWebUrl", url);
    }

    public static void startVipOrLogin(Context context, String source) {
        startVipOrLoginWithType(context, source, 0);
    }

    public static void startVipOrLoginWithType(Context context, String source, int type) {
        Intent clickIntent;
        //登录成功跳到会员中心，否则要登录
        boolean isLogined = PrefsUtil.getBoolean("isUserLogin");
        if (!isLogined) {
            clickIntent = new Intent(context, LoginActivity.class);
        } else {
            clickIntent = new Intent(context, VipCenterActivity.class);
            clickIntent.putExtra("key_source", source);
            clickIntent.putExtra("key_type", type);
        }
        context.startActivity(clickIntent);
    }

    public static void startWxPay(Context context, int type, PayWxBean payObject) {
        // Passes the type and the pay object as extras to WXEntryActivity.
        Intent wxPayIntent = new Intent(context, WXEntryActivity.class);
        wxPayIntent.putExtra("key_type", type);
        wxPayIntent.putExtra("key_object", payObject);
        context.startActivity(wxPayIntent);
    }

}
