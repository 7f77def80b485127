/*
 * Static helpers shared across the app: saving and clearing the user account, checking and
 * launching packages, turning times and durations into text, reading device and version data,
 * clipboard and keyboard handling, APK install and a WeChat customer-service request. The account
 * methods write the preference keys that clearUserAccount blanks and isLoggedInVip reads. The
 * WeChat and clear paths also update the in-memory account from UserManager. Many methods reach
 * the system through BaseApplication.getInstance(), so the application must exist before they run.
 * countInstalledApps caches its result in a public static field shared by the whole process.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.bean.UserAccount;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import androidx.core.app.ActivityCompat;
import user.UserManager;

public class CommonUtils {


    /**
     * 打开网页
     */
    public static void openUrl(FragmentActivity activity, String url) {
        // The URL goes to whichever app handles ACTION_VIEW. If no app does, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse( url));
        activity.startActivity(intent);
    }

    /**
     * 确保存在用户账户
     */
    public static void ensureUserAccount() {
        // UserManager.getInstance() can return null. Callers that dereference it, such as saveWxUserInfo and
        // clearUserAccount, need this to have run first.
        if (UserManager.getInstance() == null) {
            UserAccount userAccount = new UserAccount();
            UserManager.setUser(userAccount);
            //初始化 用户ID
            userAccount.setUserId("");
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserAccount(UserAccount userAccount) {
        // Null input leaves all preferences untouched.
        if (userAccount == null) {
            return;
        }

        String userId = userAccount.getUserId();
        PrefsUtil.putString("userId", userId);

        // The stored display name prefers the nickname and falls back to the account's userName
        // when the nickname is null or empty.
        String userName = "";
        if (!TextUtils.isEmpty(userAccount.getNickName())) {
            userName = userAccount.getNickName();
        } else {
            userName = userAccount.getUserName();
        }
        PrefsUtil.putString("userName", userName);
        PrefsUtil.putString("userHeadImageUrl", userAccount.getUserHeadImageUrl());

        PrefsUtil.putString("wxHeadimgurl", userAccount.getWxHeadImageUrl());
        PrefsUtil.putString("wxNickname", userAccount.getNickName());
        PrefsUtil.putString("wxOpenId", userAccount.getWxOpenId());
        // Concatenating with an empty string turns the sex value into text for the string
        // preference.
        PrefsUtil.putString("wxSex", "" + userAccount.getUserSex());

        // Login state comes from the id: an empty or null userId records the user as logged out,
        // and isLoggedInVip reads this flag.
        PrefsUtil.putBoolean("isUserLogin", !TextUtils.isEmpty(userId));
        PrefsUtil.putBoolean("syncCloudDataFlag", true);
    }

    /**
     * 保存用户登陆信息
     */
    public static void saveWxUserInfo(String wx_headimgurl, String wx_nickname, String wx_openid,
                                      String wx_sex, String wx_province, String wx_city, String wx_country) {
        // The WeChat nickname doubles as the general userName key, overwriting whatever
        // saveUserAccount stored there.
        PrefsUtil.putString("userName", wx_nickname);
        PrefsUtil.putString("wxHeadimgurl", wx_headimgurl);
        PrefsUtil.putString("wxNickname", wx_nickname);
        PrefsUtil.putString("wxOpenId", wx_openid);
        PrefsUtil.putString("wxSex", wx_sex);

        PrefsUtil.putString("wxProvince", wx_province);
        PrefsUtil.putString("wxCity", wx_city);
        PrefsUtil.putString("wxCountry", wx_country);

        // Here login state depends on the openid rather than a userId, so an empty openid marks
        // the user as logged out.
        PrefsUtil.putBoolean("isUserLogin", !TextUtils.isEmpty(wx_openid));

        UserManager.getInstance().setNickName(wx_nickname);
        UserManager.getInstance().setUserHeadImageUrl(wx_headimgurl);
        UserManager.getInstance().setAvatarUrl(wx_headimgurl);
        UserManager.getInstance().setWxPortraitUrl(wx_headimgurl);
        UserManager.getInstance().setWxHeadImageUrl(wx_headimgurl);
        UserManager.getInstance().setWxNickName(wx_nickname);
        UserManager.getInstance().setWxOpenId(wx_openid);
        // wx_sex must be a decimal integer string. Null or text such as "" makes parseInt throw
        // NumberFormatException, and by then all preferences and the other in-memory fields above
        // are already updated.
        UserManager.getInstance().setWxSex(Integer.parseInt(wx_sex));

        PrefsUtil.putBoolean("syncCloudDataFlag", true);
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAppInstalled(String packageName) {
        // Returns true only when getPackageInfo finds the package. An unknown name throws
        // NameNotFoundException, which is logged and yields false; the same happens with a missing
        // PackageManager or any other exception.
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        if (pm == null) {
            return false;
        }
        boolean installed = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_GIDS);
            if (packageInfo != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
        } catch (RuntimeException e) {
            LogUtils.logException(e);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return installed;
    }

    /**
     * 启动指定包名的应用
     */
    public static void launchApp(String packageName) {
        // getLaunchIntentForPackage gives null for a package that is absent or has no launcher
        // activity, and then nothing starts.
        Intent intent = BaseApplication.getInstance().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * 清理用户信息
     */
    public static void clearUserAccount() {
        // Only these preference keys are blanked, including wxOpenId. The userId preference keeps
        // the device's id, which user_insert needs, while the in-memory account below is reset in
        // full.
        PrefsUtil.putString("wxOpenId", "");
        PrefsUtil.putString("userName", "");
        PrefsUtil.putString("userHeadImageUrl", "");

        PrefsUtil.putString("wxHeadimgurl", "");
        PrefsUtil.putString("wxNickname", "");
        PrefsUtil.putString("wxSex", "");

        PrefsUtil.putString("wxProvince", "");
        PrefsUtil.putString("wxCity", "");
        PrefsUtil.putString("wxCountry", "");

        // Clearing both flags makes isLoggedInVip return false afterwards.
        PrefsUtil.putBoolean("isUserLogin", false);
        PrefsUtil.putBoolean("isUserVip", false);

        UserManager.getInstance().setUserId("");
        UserManager.getInstance().setUserName("");

        UserManager.getInstance().setNickName("");
        UserManager.getInstance().setUserHeadImageUrl("");
        UserManager.getInstance().setAvatarUrl("");

        UserManager.getInstance().setWxPortraitUrl("");
        UserManager.getInstance().setWxHeadImageUrl("");
        UserManager.getInstance().setWxNickName("");
        UserManager.getInstance().setWxOpenId("");
        UserManager.getInstance().setWxSex(0);
        UserManager.getInstance().setWxMillis(0);
        UserManager.getInstance().setVipStartMillis(0);
        UserManager.getInstance().setVipToMillis(0);
    }

    /**
     * 按指定格式格式化毫秒时间
     */
    public static String formatDate(long millis, String pattern) {
        // A new formatter is built on each call, in the default locale and time zone. An invalid
        // pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(new Date(millis));
    }

    /**
     * 安全转换
     */
    public static int parseIntSafe(String num) {
        // Null, empty, non-numeric or out-of-range text all return 0, for example "12a" or
        // "3000000000", so a failure can't be told apart from a real zero.
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            LogUtils.logException(e);
        }
        return 0;
    }

    /**
     * 复制到剪贴板
     */
    public static boolean copyToClipboard(Context context, String clipText) {
        // Returns false only when getting the clipboard or setting the clip throws. A null context
        // skips the copy and still returns true.
        if (context != null) {
            try {
                ClipboardManager cmb = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", clipText);
                cmb.setPrimaryClip(clipData);
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cache for countInstalledApps: -1 means not yet counted, and any value of 0 or more is
     * returned without querying again.
     */
    public static int installedAppCount = -1;

    /**
     * 计算安装的应用数量
     */
    public static int countInstalledApps() {
        if (installedAppCount >= 0) {
            return installedAppCount;
        }
        int count = 0;
        ArrayList<String> packageNames = new ArrayList<>();

        // The probed list holds 21 package names, so the count ranges from 0 to 21.
        packageNames.add("com.eg.android.AlipayGphone"); //支付宝
        packageNames.add("com.ss.android.ugc.aweme"); //抖音
        packageNames.add("com.smile.gifmaker"); //快手
        packageNames.add("com.ss.android.ugc.aweme.lite"); //抖音极速版
        packageNames.add("com.kuaishou.nebula"); //快手极速版
        packageNames.add("com.ss.android.article.news");
        packageNames.add("com.jingdong.app.mall"); //京东
        packageNames.add("com.taobao.taobao"); //淘宝
        packageNames.add("com.xunmeng.pinduoduo"); //拼多多
        packageNames.add("com.sankuai.meituan"); //美团
        packageNames.add("com.sankuai.meituan.takeoutnew"); //美团外卖
        packageNames.add("com.qiyi.video"); //爱奇艺
        packageNames.add("com.tencent.qqlive"); //腾讯视频
        packageNames.add("com.youku.phone"); //优酷
        packageNames.add("com.netease.cloudmusic"); //网易云音乐
        packageNames.add("com.tencent.qqmusic"); //QQ音乐
        packageNames.add("com.kugou.android"); //酷狗
        packageNames.add("com.autonavi.minimap"); //高德
        packageNames.add("com.baidu.BaiduMap"); //百度
        packageNames.add("com.UCMobile"); //uc
        packageNames.add("com.snda.wifilocating"); //wifi万能钥匙

        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        // Each missing package throws NameNotFoundException, which is logged and skipped without
        // stopping the loop.
        for (String packageName : packageNames) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName,
                        PackageManager.GET_GIDS);
                if (packageInfo != null) {
                    count += 1;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.logException(e);
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        // Storing the result makes later calls return it without rechecking, even if apps are
        // installed or removed in the meantime.
        installedAppCount = count;
        return count;
    }

    /**
     * 时间戳(秒) => yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimestamp(long timestampSecond) {
        String time = "";
        // The argument is in seconds, so it is multiplied by 1000 before building the Date.
        // Locale.CHINA fixes the formatting locale, while the time zone stays the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        time = sdf.format(new Date(timestampSecond * 1000));
        return time;
    }

    /**
     * 以现在时间为基准，推算指定毫秒时间，的过去时间
     */
    public static String formatRelativeDay(long millis) {
        // Under one day, the finer formatRelativeTime text is used. Otherwise whole elapsed days
        // are shown, with no upper limit: a time 50 hours ago gives 50 / 24 = 2, so "2天前".
        long diffMillis = System.currentTimeMillis() - millis;
        if (diffMillis < 24 * 3600_000) {
            return formatRelativeTime(millis);
        }
        return (diffMillis / (24 * 3600_000)) + "天前";
    }

    /**
     * 设备ID
     */
    public static String getDeviceId() {
        // Only reads the stored deviceId preference; this method neither generates nor saves it.
        return PrefsUtil.getString("deviceId");
    }

    /**
     * 返回文件名
     */
    public static String getFileName(String filePath) {
        // Keeps the text after the last separator, so "/sdcard/a.jpg" gives "a.jpg". "/a.jpg" has
        // its separator at index 0 and is returned whole, as are null and names without a
        // separator.
        if (filePath != null) {
            int start = filePath.lastIndexOf(File.separator);
            if (start > 0) {
                filePath = filePath.substring(start + 1);
            }
        }
        return filePath;

    }

    /**
     * 设备名
     */
    public static String getDeviceModel() {
        String settingValue = Settings.System.getString(
                BaseApplication.getInstance().getContentResolver(),
                "");
        // Brand, model and setting value are joined by '#' and then cut to the first 80
        // characters.
        String deviceModel = Build.BRAND + "#" + Build.MODEL + "#" + settingValue;
        if (deviceModel.length() > 80) {
            deviceModel = deviceModel.substring(0, 80);
        }
        return deviceModel;
    }

    /**
     * 时间格式化
     */
    public static String formatRelativeTime(long millis) {
        // Thresholds in milliseconds are checked in order. Under 3 minutes gives 刚刚; under an hour
        // gives whole minutes (10.5 minutes gives 10分钟前); under a day gives whole hours; under 7
        // days gives whole days; anything older gives the calendar date. A future millis gives a
        // negative difference and so also 刚刚.
        long diffMillis = System.currentTimeMillis() - millis;
        if (diffMillis < 3 * 60_000) {
            return "刚刚";
        } else if (diffMillis < 3600_000) {
            return (diffMillis / 60_000) + "分钟前";
        } else if (diffMillis < 24 * 3600_000) {
            return (diffMillis / 3600_000) + "小时前";
        } else if (diffMillis < 7 * 24 * 3600_000) {
            return (diffMillis / (24 * 3600_000)) + "天前";
        }
        return formatDate(millis, "yyyy-MM-dd");
    }

    /**
     * 设备标志
     */
    public static String getDeviceIdentity() {
        // Returns the same stored deviceId as getDeviceId, read through getStoredDeviceId.
        return getStoredDeviceId(false);
    }


    /**
     * 获取存储的设备号
     */
    public static String getStoredDeviceId(boolean ignoreSaved) {
        return PrefsUtil.getString("deviceId");
    }

    /**
     * 生成UUID
     */
    public static String generateUuid() {
        // A random UUID's text is 36 characters with four hyphens, so removing the hyphens leaves
        // exactly 32 hex characters, and the substring keeps them all.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        uuid = uuid.substring(0, 32);
        return uuid;
    }

    /**
     * 秒 => 时间
     */
    public static String formatDuration(int timeSeconds) {
        // Below one minute only seconds are shown, so 45 gives "45秒". Negative input also takes
        // this branch.
        if (timeSeconds < 60) {
            return timeSeconds + "秒";
        }
        StringBuilder sb = new StringBuilder();

        // Example: 3725 s gives day 0, hour 1, minute 2, second 5, so the result is "01时02分05";
        // 125 s gives "02分05".
        long day = timeSeconds / (24 * 3600); //换算为天
        long hour = timeSeconds % (24 * 3600) / 3600; //换算为小时
        long minute = timeSeconds % (3600) / 60; //换算为分钟
        long second = timeSeconds % 60; //换算为秒

        DecimalFormat format = new DecimalFormat("00");
        // The day count only selects the hour form and is not printed, so 90000 s (1 day 1 hour)
        // gives "01时00分00".
        if (day > 0 || hour > 0) {
            sb.append(format.format(hour)).append("时")
                    .append(format.format(minute)).append("分")
                    .append(format.format(second));
        } else {
            sb.append(format.format(minute)).append("分")
                    .append(format.format(second));
        }
        return sb.toString();
    }

    /**
     * 读取存储的UUID，没有则返回新生成的UUID
     */
    public static String getOrCreateUuid() {
        // A freshly generated UUID is returned but not saved under key_uuid, so while that key
        // stays empty every call returns a different value.
        String uuid = PrefsUtil.getString("key_uuid");

        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid();
        }
        return uuid;
    }

    /**
     * 返回版本号
     */
    public static int getVersionCode(Context context) {
        try {
            // Returns the int versionCode field of PackageInfo, or 0 if the package lookup fails.
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 返回版本名
     */
    public static String getVersionName() {
        try {
            // Returns the empty string if the app's own package can't be found.
            return BaseApplication.getInstance().
                    getPackageManager().getPackageInfo(
                            BaseApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
        }
        return "";
    }

    /**
     * 打开市场
     */
    public static void openMarket(String packageName) {
        try {
            // The market: scheme needs an installed store app. If there is none, startActivity
            // throws, and the user sees a toast instead.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast("您的手机没有安装Android应用市场");
            LogUtils.logException(e);
        }
    }

    /**
     * 隐藏输入法键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            // Hiding needs the window token of the focused view, so with nothing focused the
            // keyboard is left as it is.
            View v = activity.getCurrentFocus();
            if (v != null) {
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(),
                                0);
            }
        }
    }


    /**
     * 安装应用
     */
    public static void installApk(FragmentActivity activity, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Read permission on the content Uri lets the installer open the APK. setFlags replaces
        // any earlier flags, which is why NEW_TASK is added after it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority, built here as the package name plus ".fileprovider", must equal the
        // FileProvider declared in the manifest. A file outside the provider's configured paths
        // makes getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity,
                BaseApplication.getInstance().getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        // canRequestPackageInstalls exists from API 26. The permission request is asynchronous, so
        // the install intent below is started in the same call whether or not the user grants it.
        // 6666 is the request code that the activity's result callback receives.
        if (!activity.getPackageManager().canRequestPackageInstalls()) {
            // 请求安装未知来源应用的权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
        }
        // Starting only when some activity resolves the intent avoids ActivityNotFoundException on
        // devices without an installer.
        if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            activity.startActivity(intent);
        }

    }

    /**
     * 检查VIP
     */
    public static boolean isLoggedInVip() {
        // VIP status counts only while the user is also marked logged in. Both flags come from
        // preferences, not from UserManager.
        return PrefsUtil.getBoolean("isUserLogin") && PrefsUtil.getBoolean("isUserVip");
    }

    public static double roundDouble(double value, int scale) {
        // new BigDecimal(double) keeps the exact binary value, so halves that a double can't hold
        // exactly may round down. For example, roundDouble(1.005, 2) returns 1.0 because 1.005 is
        // stored slightly below that value. A negative scale rounds to tens, hundreds and so on.
        BigDecimal bd = new BigDecimal(value);
        BigDecimal rounded = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return rounded.doubleValue();
    }

    public static float roundFloat(float value, int scale) {
        // Uses the same rounding as roundDouble, with the float first converted exactly into the
        // BigDecimal.
        BigDecimal bd = new BigDecimal(value);
        BigDecimal rounded = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return rounded.floatValue();
    }

    /**
     * 打开客服
     */
    public static void openCustomerService(Context context) {
        // createWXAPI binds to WeChat through the given app id, and getWXAppSupportAPI reports the
        // API level that the installed WeChat supports.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        int wxSdkVersion = iwxapi.getWXAppSupportAPI();

        // The request is sent only when that level is at least this threshold. Below it, the
        // method returns without any message to the user.
        if (wxSdkVersion >= 0x2800073A) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; //企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; //客服URL
            // sendReq asks WeChat to open the customer-service chat for the given corp id and URL.
            iwxapi.sendReq(req);
        }
    }
}
