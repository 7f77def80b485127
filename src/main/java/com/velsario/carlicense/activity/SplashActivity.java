/*
 * Runs the launch screen: it gates first runs behind a privacy page, prepares the camera marker
 * data, optionally shows a splash ad, and then opens the main tab screen. onCreate starts three
 * network requests, one of two ad paths (locally cached ad images or the third-party splash SDK),
 * and a pool-thread LocalDataLoader. That loader fills the shared MapMarkerUtil.cameraData and
 * chains either a Room database rebuild or a server diff sync. Results reach the main thread as
 * MainHandler messages, which update the countdown text and the flags canGoByCamera, sSkipAllowed
 * and stateHandleData. Every exit path funnels into goToMainActivity, which opens the main screen
 * at most once.
 */
package com.velsario.carlicense.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import app.adsdk.AdManager;
import app.data.repo.CameraPositionRepository;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import app.navigation.util.NaviUtils;
import app.navigation.util.SplashAdManager;
import app.net.ApiClient;
import app.net.ListResponseCallback;
import app.net.SingleResponseCallback;
import app.task.ResultCallback;
import app.task.ThreadPool;
import user.UserManager;
import app.util.CommonUtils;
import app.util.CrashUtils;
import app.util.FileUtils;
import app.util.GoodsJumper;
import app.util.LogUtils;
import app.util.MapMarkerUtil;
import app.util.PrefsUtil;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.AdInfoBean;
import com.velsario.carlicense.bean.AppGoods;
import com.velsario.carlicense.bean.CameraItemBean;
import com.velsario.carlicense.bean.InitConfigBean;
import com.velsario.carlicense.bean.TrafficCameraItemBean;
import com.velsario.carlicense.database.AppRoomDatabase;
import com.velsario.carlicense.database.entity.CameraPosition;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.message.PushAgent;

import net.elrarix.NetworkResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SplashActivity extends BaseActivity {
    /**
     * Ad slot code ID passed to AdSlot.Builder in loadSplashAd; it selects which splash placement
     * the SDK requests.
     */
    public String adCodeId = "YOUR_SPLASH_AD_CODE_ID";
    public TextView countdownText; //倒计时 秒数
    public TTAdNative adNative;
    public FrameLayout adContainer;
    public ContentLoadingProgressBar loadingBar;
    public ImageView skipImage;
    /**
     * Set true by scheduleSkip, MSG_SKIP, the skip click and the ad close path; goToMainActivity
     * does nothing while it is false, and MSG_NETWORK_ERROR resets it to false.
     */
    public boolean canGoByCamera = false;
    /**
     * 倒计时（秒）
     */
    public int countdownSeconds = 7;
    /**
     * 是否已经跳转 进入主界面
     */
    public boolean hasEnteredMain = false;
    /**
     * Read from preferences on the loader thread; -1 means no level is stored. isVipLevelValid
     * treats 0 to 8 as VIP, which shortens the skip delay in the MSG_CAMERA_UPDATE_UNKNOWN branch.
     */
    public int vipSourceLevel = -1;
    public CSJSplashAd splashAd;
    /**
     * True once showAdIfNeeded decides to show the locally cached ad images; onCreate then does
     * not start the SDK splash ad.
     */
    public boolean isShowingMyAd = false;
    public long startTimeMillis; //开始时间戳

    /**
     * Counts finished ad image downloads; AdImageDownloadCallback saves the ad config only when
     * this reaches the number of image URLs.
     */
    public int adImageSuccessCount = 0; //记录广告图片下载成功数量
    /**
     * These four ad targets come either from the ad server response or lazily from preferences in
     * AdClickListener; together they decide what a tap on the own ad does.
     */
    public String adApkUrl = null;
    public String adWebUrl = null;
    public String adPkgName = null; //广告app包名
    public AppGoods adGoods = null;
    /**
     * Set by MSG_ENTER_HOME when it arrives while stateHandleData is 1; MSG_SERVER_DATA_OK then
     * sends MSG_ENTER_HOME at once instead of after 6 seconds.
     */
    public boolean canSkipByUpdateTime = false;
    public Handler mainHandler = new MainHandler(Looper.getMainLooper());
    /**
     * Static, so the value outlives this activity instance; goToMainActivity refuses to navigate
     * until a handler branch sets it true, and the 100% insert-progress message sets it back to
     * false.
     */
    public static boolean sSkipAllowed;
    /**
     * Default delay for enterMainAfterDelay; showAdIfNeeded raises it to 5000 ms so the cached ad
     * images get longer on screen.
     */
    public long skipDelayMillis = 3300;
    public boolean hasVip = false;
    /**
     * Appended to the camera list only when it is parsed from the bundled raw resource in
     * readCamerasData.
     */
    public ArrayList<CameraItemBean> extraCameras = new ArrayList<>();
    /**
     * Checked before each row insert in CameraInsertTask; while it is true the insert runs to the
     * end and then starts the server sync.
     */
    public boolean insertEnable = true;
    /**
     * 0 before the server sync finishes and set to MSG_HANDLE_DATA (2) by MSG_SERVER_DATA_OK;
     * MSG_ENTER_HOME compares it with MSG_UPDATE_OK (1).
     */
    public int stateHandleData = 0;

    /**
     * Clears every pending handler message and Runnable, so delayed MSG_SKIP, countdown ticks and
     * AdImageLoader posts cannot touch views after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        mainHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Startup order: privacy gate, push start-up stats, layout, launch counter, then the config,
     * latest-cameras and ad requests. The local camera load goes last on a pool thread.
     * BaseApplication.sessionCount is assigned before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseApplication.sessionCount = 1;

        super.onCreate(savedInstanceState);

        // Until the LaunchFirst flag is true, the privacy page is shown instead and this activity
        // finishes before any layout or network work.
        boolean perm = PrefsUtil.getBoolean("LaunchFirst", false);
        if (!perm) {
            Intent intent = new Intent(this, PrivacyPageActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // 创建推送类的实例。
        PushAgent mPushAgent = PushAgent.getInstance(SplashActivity.this);
        // 应用启动数据统计。
        mPushAgent.onAppStart();

        StatusBarUtils.setStatusBarDarkText(this);
        setContentView(R.layout.activity_splash);
        // startTimes is the count before this launch; showAdIfNeeded receives it, so the first
        // launch passes 0.
        int startTimes = PrefsUtil.getInt("times_start_app", 0);
        PrefsUtil.putInt("times_start_app", startTimes + 1);
        initViews();
        loadInitConfig();
        requestLatestCameras();
        showAdIfNeeded(startTimes);
        String chan = UserManager.channel;
        // On certain devices or one channel, and before a fixed epoch-millisecond cutoff, the SDK
        // splash ad is not requested; it is also skipped when the own cached ad is showing.
        boolean sdkNeedWaitToShowAd = (NaviUtils.isOppoOrHuawei() || "vivo".equals(chan))
                && (System.currentTimeMillis() < 1680080401000L);
        if (!sdkNeedWaitToShowAd && !isShowingMyAd) {
            initAdNative();
        }
        // The camera data load and the VIP level read run off the main thread; everything they
        // trigger reports back through mainHandler.
        ThreadPool.getInstance().execute(new LocalDataLoader());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 广告下架：清空本地广告配置，若正在展示自有广告则改为加载开屏广告
     */
    public final void showAdOffShelves() {
        // Zero expiry makes showAdIfNeeded's "now < expiry" test fail on the next launch, so the
        // cached images stop being shown; saveAdConfig also resets the click and show counters.
        saveAdConfig(0L, null, null, null, null);
        // If the own ad is already on screen it is swapped for the SDK splash ad in the same
        // container.
        if (isShowingMyAd) {
            skipImage.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            initAdNative();
        }
        LogUtils.logDebug("adOffShelves called isShowMyAd:" + isShowingMyAd);
    }

    public final void initAdNative() {
        adNative = AdManager.getInstance().createAdNative(this);
        loadSplashAd();
    }

    /**
     * Folder in the app cache that holds the downloaded own-ad images; showAdIfNeeded only shows
     * an ad when this folder has files, and AdInfoCallback empties it before each new download.
     */
    public final File getAdImageDir() {
        return new File(BaseApplication.getInstance().getCacheDir().getAbsolutePath()
                + File.separator + "ads" + File.separator + "images");
    }

    @Override
    public void onResume() {
        startTimeMillis = System.currentTimeMillis();
        super.onResume();
    }

    /**
     * Synchronized, and guarded by hasEnteredMain, because the ad close, ad failure, timer and
     * skip-click paths can all call this; only the first call that also finds camera data loaded
     * starts MainTabActivity.
     */
    public final synchronized void goToMainActivity() {
        LogUtils.logDebug("goToMainActivity called canGoByCamera:" + canGoByCamera + "; isEntered:" + hasEnteredMain);

        // Until a handler branch allows skipping, calls from ad callbacks are ignored; a later
        // MSG_SKIP or click retries the navigation.
        if (!sSkipAllowed) {
            return;
        }

        if (canGoByCamera) {
            if (MapMarkerUtil.cameraData != null && MapMarkerUtil.cameraData.getData() != null
                    && !hasEnteredMain) {
                hasEnteredMain = true;
                Intent intent = new Intent(SplashActivity.this, MainTabActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * Fetches the remote init config and copies four booleans into preferences for other screens;
     * a null response or null data leaves the stored values unchanged.
     */
    public final void loadInitConfig() {
        ApiClient.get("config/init_config.json", null, new SingleResponseCallback<InitConfigBean>() {
            @Override
            public void onResponse2(BaseResponse<InitConfigBean> baseResponse) {
                LogUtils.error("Alder", "init_config.json onResponse");
                if (baseResponse != null && baseResponse.getData() != null
                        && baseResponse.getData() != null) {
                    PrefsUtil.putBoolean("limitTimeNoAds", baseResponse.getData().isLimitTimeNoAds());
                    PrefsUtil.putBoolean("isShowAdSwitch", baseResponse.getData().isShowAdSwitch());
                    LogUtils.error("Alder", "baseResponse.getData().isShowAdSwitch() = " + baseResponse.getData().isShowAdSwitch());
                    PrefsUtil.putBoolean("showAlipayEntry", baseResponse.getData().isShowAlipayEntry());
                    PrefsUtil.putBoolean("playAudioWhenNavi", baseResponse.getData().isPlayAudioWhenNavi());
                }
            }
        });
    }

    /**
     * 采用handler延迟跳转主界面
     */
    public final void enterMainAfterDelay() {
        // Uses skipDelayMillis, which is 3300 ms by default and 5000 ms when the own ad is shown.
        scheduleSkip(skipDelayMillis);
    }

    /**
     * Marks navigation as allowed by camera state, queues MSG_SKIP after the delay, and makes the
     * countdown text a skip button that navigates at once.
     */
    public final void scheduleSkip(long delay) {
        loadingBar.hide();
        canGoByCamera = true;
        mainHandler.sendEmptyMessageDelayed(MainHandler.MSG_SKIP, delay);
        countdownText.setOnClickListener(new SkipClickListener());
    }

    /**
     * Finds the splash views and tints the loading spinner with MULTIPLY. The own-ad image stays
     * hidden until showAdIfNeeded decides to show it, and tapping it is handled by
     * AdClickListener.
     */
    public final void initViews() {
        adContainer = findViewById(R.id.ad_container);
        countdownText = findViewById(R.id.countdown_text);
        loadingBar = findViewById(R.id.loading_bar);
        Drawable indDrawable = loadingBar.getIndeterminateDrawable();
        int color = ContextCompat.getColor(this, R.color.journey_pink);
        indDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        skipImage = findViewById(R.id.skipImage);
        skipImage.setOnClickListener(new AdClickListener());
        skipImage.setVisibility(View.GONE);
    }

    /**
     * A stored level from 0 to 8 counts as VIP; -1, the default when nothing is stored, does not.
     */
    public final boolean isVipLevelValid() {
        return vipSourceLevel >= 0 && vipSourceLevel < 9;
    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd() {
        // The listener handles ad show, click and close events; SplashAdLoadCallback attaches it
        // once the ad renders.
        SplashAdListener splashAdListener = new SplashAdListener(this, hasVip);

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        int[] displaySize = ScreenUtils.getScreenSizePx(this);
        // The requested ad height is the screen height minus the nav bar dimen, so the ad leaves
        // room for the bottom bar; both sizes are then converted from px to dp for the slot.
        int heightPx = displaySize[1] - BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.height_nav_bar);
        if (LogUtils.enabled) {
            LogUtils.logDebug("getDisplayContentPx, width:" + displaySize[0] + ", height:" + displaySize[1]);
            LogUtils.logDebug("getStatusBarHeight:" + StatusBarUtils.getStatusBarHeight());
            LogUtils.logDebug("UiUtils.getHeightPx:" + ScreenUtils.getUsableScreenHeight(this));
            LogUtils.logDebug("UiUtils.hasNotchScreen:" + ScreenUtils.hasNotch(this));
            LogUtils.logDebug("UiUtils.hasVirtualNaviBar:" + ScreenUtils.hasNavigationBar(this));
            LogUtils.logDebug("UiUtils.getVirtualBarHeight:" + ScreenUtils.getNavigationBarHeight(this));
            LogUtils.logDebug("UiUtils.getScreenHeight():" + ScreenUtils.getScreenHeight());
            LogUtils.logDebug("UiUtils.getScreenWidth():" + ScreenUtils.getScreenWidth());
            LogUtils.logDebug("UiUtils.getRealHeight():" + ScreenUtils.getRealScreenHeight(this));

            int[] contentSize = ScreenUtils.getScreenSizePx(this);
            LogUtils.logDebug("getDisplayContentPx width:" + contentSize[0] + " height:" + contentSize[1]);
        }
        int expectWidth = ScreenUtils.pxToDp(displaySize[0]);
        int expectHeight = ScreenUtils.pxToDp(heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setExpressViewAcceptedSize(expectWidth, expectHeight)
                .build();

        // 4000 is the load timeout passed to the SDK; load or render failure routes to
        // goToMainActivity.
        adNative.loadSplashAd(adSlot, new SplashAdLoadCallback(splashAdListener), 4000);
    }

    /**
     * 读取内置的摄像头数据，
     * 根据版本号来判断是否使用内置的
     */
    public final void readCamerasData() {
        // Runs on the pool thread from LocalDataLoader, so its MapMarkerUtil writes happen off the
        // main thread; UI effects go through mainHandler messages.
        LogUtils.logDebug("[readCamerasData called] 读取本地的摄像头数据");
        // The three display switches are stored as ints, with 1 meaning on; the first two default
        // to on and onlyPeak defaults to off.
        MapMarkerUtil.waiSwitch = PrefsUtil.getInt("state_camera_wai_switch", 1) == 1;
        MapMarkerUtil.peakSwitch = PrefsUtil.getInt("state_camera_peak_switch", 1) == 1;
        MapMarkerUtil.onlyPeakSwitch = PrefsUtil.getInt("state_camera_only_peak_switch", 0) == 1;
        String camerasJsonText = FileUtils.readTextFile("cameras.json");

        boolean updateFromApkJson = false;
        int currVersionCode = CommonUtils.getVersionCode(BaseApplication.getInstance());
        int storedVerCode = PrefsUtil.getInt("version_code");
        // A changed app version forces a rebuild from the bundled raw JSON and allows 32 seconds
        // before the fallback MSG_SKIP; an unchanged version allows 16 seconds. The fallback lets
        // the user leave even if syncing stalls.
        if (storedVerCode != currVersionCode) {
            mainHandler.sendEmptyMessageDelayed(MainHandler.MSG_SKIP, 32 * 1000);
            updateFromApkJson = true;
        } else {
            mainHandler.sendEmptyMessageDelayed(MainHandler.MSG_SKIP, 16 * 1000);
        }
        // The cached cameras.json is used only when it is non-empty and the version is unchanged;
        // otherwise the bundled raw resource is read.
        if (!TextUtils.isEmpty(camerasJsonText) && !updateFromApkJson) {
            MapMarkerUtil.cameraData = JSON.parseObject(camerasJsonText, TrafficCameraItemBean.class);
        } else {
            InputStream inputStream = BaseApplication.getInstance().getResources().openRawResource(R.raw.cameras);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            // 读取出错时继续读取
            while (true) {
                try {
                    while ((line = bufReader.readLine()) != null) {
                        builder.append(line);
                    }
                } catch (IOException e) {
                    LogUtils.logException(e);
                    continue;
                } catch (Exception e) {
                    LogUtils.logException(e);
                    continue;
                }
                break;
            }
            try {
                bufReader.close();
            } catch (IOException e) {
                LogUtils.logException(e);
            }
            String jsonText = builder.toString();
            // Storing the version code here means the next launch with the same version takes the
            // cached-file path.
            PrefsUtil.putInt("version_code", currVersionCode);
            MapMarkerUtil.cameraData = JSON.parseObject(jsonText, TrafficCameraItemBean.class);
            MapMarkerUtil.cameraData.getData().addAll(extraCameras);
        }

        // Type 99 entries are dropped before the data timestamp is stored and before either sync
        // path uses the list.
        removeHiddenCameras();
        PrefsUtil.putLong("cameras_data_millis", MapMarkerUtil.cameraData.getMillis());
        LogUtils.logDebug("updateFromApkJson:" + updateFromApkJson + " cameras_data_millis: " + MapMarkerUtil.cameraData.getMillis());
        // Bundled data means the database must be rebuilt: clear it, insert everything, then sync
        // with the server. Cached data goes straight to the server diff sync.
        if (updateFromApkJson) {
            CameraPositionRepository.deleteAll2(new DatabaseClearedCallback());
        } else {
            requestCamerasData();
        }
    }

    /**
     * Removes every entry whose display content matches, not just the first; the iterator's remove
     * avoids ConcurrentModificationException while walking the list. Null content is a no-op.
     */
    public final void removeCameraByContent(String content) {
        if (content == null) {
            return;
        }
        List<CameraItemBean> itemBeans = MapMarkerUtil.cameraData.getData();
        Iterator<CameraItemBean> iterator = itemBeans.iterator();
        while (iterator.hasNext()) {
            CameraItemBean aBean = iterator.next();
            if (content.equals(aBean.getDisplayContent())) {
                iterator.remove();
            }
        }
    }

    /**
     * Walks from the end so removing index i does not shift the entries still to be checked; for
     * example, with types [99, 99] both are removed, where a forward loop would skip the second.
     */
    public final void removeHiddenCameras() {
        if (MapMarkerUtil.cameraData.getData() != null) {
            List<CameraItemBean> itemBeans = MapMarkerUtil.cameraData.getData();
            int size = itemBeans.size();
            if (size > 0) {
                for (int i = size - 1; i >= 0; i--) {
                    CameraItemBean itemBean = itemBeans.get(i);
                    if (itemBean.getType() == 99) {
                        itemBeans.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Sends the stored data timestamp and the app version so the server can return only changes
     * since that timestamp; results arrive in CamerasDataCallback.
     */
    public final void requestCamerasData() {
        LogUtils.logDebug("[reqCamerasData called] 请求网络摄像头数据");
        int currVersionCode = CommonUtils.getVersionCode(BaseApplication.getInstance());
        long cameraDataMillis = PrefsUtil.getLong("cameras_data_millis");
        LogUtils.logDebug("reqCamerasData cameras_data_millis: " + MapMarkerUtil.cameraData.getMillis());
        ApiClient.getListDecrypted("jingche/cameras_data?millis=" + cameraDataMillis + "&version=" + currVersionCode,
                null,
                new CamerasDataCallback(cameraDataMillis));
    }

    /**
     * 下载广告推荐app
     */
    public final void downloadAdApk() {
        // Ensures the download folder exists before starting the download; the file is first
        // written as ad_temp.apk and ApkDownloadCallback renames it after a size check.
        String downloadDir = FileUtils.getStorageDirectory() + File.separator + "JingChe" + File.separator + "download";
        File dirObj = new File(downloadDir);
        if (dirObj.exists() || dirObj.mkdirs()) {
            OkGo.<File>get(adApkUrl)
                    .execute(new ApkDownloadCallback(downloadDir, "ad_temp.apk", downloadDir));
        } else {
            CrashUtils.postException("广告apk下载，创建本地目录fail", "ads");
        }
    }

    /**
     * The display contents in the response are added to MapMarkerUtil.hiddenContents; the camera
     * list itself is not changed here.
     */
    public final void requestLatestCameras() {
        ApiClient.getList("jingche/cameras_latest", null, new LatestCamerasCallback());
    }

    public final void showAdIfNeeded(int showCount) {
        // On one channel the own ad is skipped before a fixed epoch-millisecond cutoff or before
        // the 40th launch.
        if ("vivo".equals(UserManager.channel)) {
            long currMillis = System.currentTimeMillis();
            long wait31 = 1680080401000L;
            boolean isTimeOk = currMillis >= wait31;
            if ((!isTimeOk) || (showCount < 40)) {
                return;
            }
        }
        // No own ad and no ad request during the first ten launches; for example, showCount 9
        // returns here.
        if (showCount < 10) return;
        long adExpireTime = PrefsUtil.getLong("ad_splash_expire_millis");
        long millis=System.currentTimeMillis() ;
        // The cached ad is eligible only before its stored expiry; a missing or zero expiry makes
        // this false.
        boolean doQuery = millis < adExpireTime;
        int clicked = 0;
        String adFileName = null;
        if (doQuery) {
            clicked = PrefsUtil.getInt("ad_splash_clicked");
            if (clicked <= 0) {
                File imageDir = getAdImageDir();
                if (imageDir.exists()) {
                    File[] files = imageDir.listFiles();
                    int length = files.length;
                    if (length > 0) {
                        adFileName = files[0].getName();
                        int adShowTimes = PrefsUtil.getInt("ad_splash_times");
                        // Shows on every third eligible launch, while the count is below 10 (or
                        // 100 with logging on): counts 0, 3, 6 and 9 show the ad, which is four
                        // times per ad config.
                        if (adShowTimes % 3 == 0 && (adShowTimes < (LogUtils.enabled ? 100 : 10))) {
                            isShowingMyAd = true;
                            skipImage.setVisibility(View.VISIBLE);
                            adContainer.setVisibility(View.GONE);
                            skipDelayMillis = 5000;
                            for (int i = 0; i < length; i++) {
                                // Each image is loaded into the same ImageView 3300 ms after the
                                // previous one, so three files appear at 0, 3300 and 6600 ms.
                                mainHandler.postDelayed(new AdImageLoader(files[i]), i * 3300);
                            }
                        }
                        PrefsUtil.putInt("ad_splash_times", adShowTimes + 1);
                    }
                }
            }
        }

        // The server receives the current expiry, the click flag, the shown file name and the
        // stored shopping-app list; AdInfoCallback compares the reply's expiry with the one sent
        // here.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("millis", String.valueOf(adExpireTime));
        if (clicked > 0) {
            params.put("clicked", String.valueOf(clicked));
        }
        if (!TextUtils.isEmpty(adFileName)) {
            params.put("adFileName", adFileName);
        }
        String appsShopping = PrefsUtil.getString("pkg_shopping_apps");
        if (!TextUtils.isEmpty(appsShopping)) {
            params.put("appsShop", appsShopping);
        }
        params.put("channel", UserManager.channel);
        ApiClient.get("jingche/ad_splash", params, new AdInfoCallback(adExpireTime));
    }

    /**
     * Resets the click and show counters on every save, so a new ad config restarts the
     * every-third-launch schedule; a null AppGoods is stored as a null string.
     */
    public final void saveAdConfig(long expireMillis, String apkUrl, String adUrl, String pkgName, AppGoods adGoods) {
        PrefsUtil.putLong("ad_splash_expire_millis", expireMillis);
        PrefsUtil.putInt("ad_splash_clicked", 0);
        PrefsUtil.putInt("ad_splash_times", 0);
        PrefsUtil.putString("ad_splash_apk_url", apkUrl);
        PrefsUtil.putString("ad_apk_pkg_name", pkgName);
        PrefsUtil.putString("ad_my_web_url", adUrl);
        PrefsUtil.putString("ad_goods_id_json", adGoods == null ? null : JSON.toJSONString(adGoods));
    }

    /**
     * 广告相关
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {
        /**
         * Held weakly so an ad callback that arrives after the activity is gone does not keep it
         * alive; showAdToast then gets null and returns.
         */
        public WeakReference<Activity> activityRef;

        public SplashAdListener(Activity activity, boolean hasVip) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            LogUtils.debug("onSplashAdClick 开屏广告点击");
            // Once the user opens the ad, the pending timed skip is cancelled so the splash is not
            // replaced while the ad is in front.
            mainHandler.removeMessages(MainHandler.MSG_SKIP);
        }

        /**
         * @param closeType 关闭类型：1-点击跳过，2-倒计时结束，3-点击跳转
         */
        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            if (closeType == 1) {
                showAdToast(activityRef.get(), "开屏广告点击跳过 ");
            } else if (closeType == 2) {
                showAdToast(activityRef.get(), "开屏广告点击倒计时结束");
            } else if (closeType == 3) {
                showAdToast(activityRef.get(), "点击跳转");
            }

            // 这里处理开屏广告数据没有回到之前需要做的操作
            if (canGoByCamera) {
                goToMainActivity();
            } else {
                ToastUtils.showStyledShortToast("正在检测更新摄像头数据...");
            }
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            LogUtils.debug("onAdShow");
            showAdToast(activityRef.get(), "开屏广告展示");
        }

        /**
         * Despite its name, this only logs the tip, and only when the context is still alive and
         * the text is non-empty.
         */
        public final void showAdToast(Context context, String tip) {
            if (context == null) {
                return;
            }
            if (!TextUtils.isEmpty(tip)) {
                LogUtils.debug(tip);
            }
        }

    }

    /**
     * Post-increment: returns the count before the increment, so callers that need the new value
     * read the field afterwards, as AdImageDownloadCallback does.
     */
    public static int incrementAdImageCount(SplashActivity activity) {
        return activity.adImageSuccessCount++;
    }

    /**
     * Post-decrement, like incrementAdImageCount: it returns the value before the decrement.
     */
    public static int decrementCountdown(SplashActivity activity) {
        return activity.countdownSeconds--;
    }

    public class MainHandler extends Handler {
        /**
         * Several codes share values: MSG_ENTER_HOME and MSG_UPDATE_OK are both 1, and
         * MSG_CAMERA_UPDATE_UNKNOWN and MSG_HANDLE_DATA are both 2. MSG_UPDATE_OK and
         * MSG_HANDLE_DATA are compared with and stored in stateHandleData rather than sent as
         * messages. Code 123 reports insert progress.
         */
        private static final int MSG_ENTER_HOME = 1;

        private static final int MSG_CAMERA_UPDATE_UNKNOWN = 2;
        private static final int MSG_NETWORK_ERROR = 4;
        private static final int MSG_SKIP = 16;
        private static final int MSG_COUNTDOWN_TIME = 5;
        private static final int MSG_UPDATE_OK = 1;
        private static final int MSG_HANDLE_DATA = 2;
        private static final int MSG_SERVER_DATA_OK = 200;

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ENTER_HOME) {
                LogUtils.logDebug("msg 1 called, stateHandleData:" + stateHandleData + ";");
                // stateHandleData is 0 before the server merge and 2 after it; any value other
                // than 1 allows skipping and starts the delayed skip.
                if (stateHandleData != MSG_UPDATE_OK) {
                    countdownText.setText("摄像头有新增并更新完成    跳过>");
                    sSkipAllowed = true;
                    enterMainAfterDelay();
                } else {
                    LogUtils.logDebug("正在处理合并数据 增删改查");
                    canSkipByUpdateTime = true;
                }
            } else if (msg.what == MSG_SKIP) {
                canGoByCamera = true;
                goToMainActivity();
            } else if (msg.what == MSG_NETWORK_ERROR) { //请求摄像头数据失败
                // A failed camera sync stops navigation, shakes and reddens the screen, and starts
                // a 1-second countdown. A forced MSG_SKIP fires after 6 seconds.
                canGoByCamera = false;
                loadingBar.hide();
                // CycleInterpolator(6) over 600 ms moves the text back and forth by 20 px six
                // times, ending where it started.
                countdownText.animate().translationX(20)
                        .setInterpolator(new CycleInterpolator(6))
                        .setDuration(600).start();
                countdownText.setText("请检查网络，更新摄像头数据错误！" + countdownSeconds);
                ViewGroup container = findViewById(R.id.splash_container);
                container.setBackgroundColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.bgColorRed));
                mainHandler.sendEmptyMessageDelayed(MSG_SKIP, 6000);
                mainHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TIME, 1000);
                sSkipAllowed = true;
            } else if (msg.what == MSG_COUNTDOWN_TIME) {
                // countdownSeconds starts at 7, so ticks show 6 and 5 with the network error text,
                // then from 4 downward the "restart later" text. If the count reaches 0, the
                // pending skip is replaced by an immediate one.
                countdownSeconds--;
                if (countdownSeconds < 5) {
                    countdownText.setText("建议检查网络后重启app.   " + countdownSeconds + "s后进入主页");
                } else {
                    countdownText.setText("请检查网络，更新摄像头数据错误！" + countdownSeconds);
                }
                // The tick re-posts itself each second until onDestroy clears the handler.
                mainHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN_TIME, 1000);
                if (countdownSeconds <= 0) {
                    mainHandler.removeMessages(MSG_SKIP);
                    mainHandler.sendEmptyMessage(MSG_SKIP);
                    sSkipAllowed = true;
                }
            } else if (msg.what == MSG_SERVER_DATA_OK) {
                // The server response travels in msg.obj so that its timestamp can become the
                // cached data timestamp once the diff has been applied.
                if (msg.obj instanceof BaseResponse) {
                    LogUtils.logDebug("CODE_UPDATE_SERVER_DATA_FINISH msg.obj:" + msg.obj);
                    BaseResponse<List<CameraItemBean>> baseRsp = (BaseResponse<List<CameraItemBean>>) msg.obj;
                    MapMarkerUtil.cameraData.setMillis(baseRsp.getMillis());
                    // The merged list is written back to cameras.json, so the next launch with the
                    // same version reads the updated data instead of the bundled file.
                    String jsonText = JSON.toJSONString(MapMarkerUtil.cameraData);
                    FileUtils.writeTextFile("cameras.json", jsonText);
                    PrefsUtil.putLong("cameras_data_millis", baseRsp.getMillis());

                    // update 合并完成
                    stateHandleData = MSG_HANDLE_DATA;
                    LogUtils.logDebug("stateHandleData = " + MSG_HANDLE_DATA + "; canSkipByUpdateTime:" + canSkipByUpdateTime);
                    // If MSG_ENTER_HOME has already arrived during the merge, it is resent at
                    // once; otherwise it comes after 6 seconds.
                    if (canSkipByUpdateTime) {
                        mainHandler.sendEmptyMessage(MSG_ENTER_HOME);
                    } else {
                        mainHandler.sendEmptyMessageDelayed(MSG_ENTER_HOME, 6000);
                    }
                }
            } else if (msg.what == MSG_CAMERA_UPDATE_UNKNOWN) {
                countdownText.setText("摄像头数据无变化    ");
                // arg1 of 1 or a VIP level picks the short skip paths; VIP users wait 100 ms once
                // they have seen the splash at least twice today, otherwise 400 ms.
                boolean vipOk = isVipLevelValid();
                if (msg.arg1 != 1 && !vipOk) {
                    enterMainAfterDelay();
                    countdownText.append("跳过>");
                } else {
                    if (vipOk) {
                        countdownText.append("您是VIP自动快速跳过");
                        int dayShowTimes = PrefsUtil.getInt("day_splash_times");
                        if (dayShowTimes >= 2) {
                            scheduleSkip(100);
                        } else {
                            scheduleSkip(400);
                        }
                    } else {
                        countdownText.append("跳过>");
                        scheduleSkip(2300);
                    }
                }
                sSkipAllowed = true;
            } else if (msg.what == 123) {
                countdownText.setText("初始化本地摄像头数据(仅1次)..." + msg.arg1 + "%");
                // At 100% the progress text is replaced after 100 ms, and skipping is blocked
                // again until the following server sync reports.
                if (msg.arg1 >= 100) {
                    countdownText.postDelayed(new CheckingTextTask(), 100);
                    sSkipAllowed = false;
                }
            }
        }

        /**
         * Posted by the 100% progress message so the final percentage shows briefly before this
         * status text replaces it.
         */
        public class CheckingTextTask implements Runnable {
            @Override
            public void run() {
                countdownText.setText("正在检测更新摄像头数据...");
            }
        }
    }

    /**
     * Attached to the countdown text by scheduleSkip, so taps before that point do nothing.
     */
    public class SkipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            canGoByCamera = true;
            goToMainActivity();
        }
    }

    /**
     * Tap handler for the own-ad image. In priority order it tries the stored package name, a
     * goods jump, an APK download after a storage permission, then the web URL. It always records
     * the click, which blocks the own ad on later launches until a new config resets the counter.
     */
    public class AdClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Fields are filled from the ad server response when the ad is unchanged; otherwise
            // they are read back from the preferences written by saveAdConfig.
            if (TextUtils.isEmpty(adPkgName)) {
                adPkgName = PrefsUtil.getString("ad_apk_pkg_name");
            }
            if (!TextUtils.isEmpty(adPkgName)) {
                CommonUtils.launchApp(adPkgName);
            } else {
                if (TextUtils.isEmpty(adApkUrl)) {
                    adApkUrl = PrefsUtil.getString("ad_splash_apk_url");
                }
                if (TextUtils.isEmpty(adWebUrl)) {
                    adWebUrl = PrefsUtil.getString("ad_my_web_url");
                }
                if (adGoods == null) {
                    String goodsJson = PrefsUtil.getString("ad_goods_id_json");
                    if (!TextUtils.isEmpty(goodsJson)) {
                        try {
                            adGoods = JSON.parseObject(goodsJson, AppGoods.class);
                        } catch (Exception e) {
                            LogUtils.logException(e);
                        }
                    }
                }
                if (!GoodsJumper.jump(adGoods)) {
                    if (TextUtils.isEmpty(adApkUrl)) {
                        if (!TextUtils.isEmpty(adWebUrl)) {
                            CommonUtils.openUrl(SplashActivity.this, adWebUrl);
                        } else {
                            ToastUtils.showErrorToast("发生错误，web url 为空");
                        }
                    } else {
                        XXPermissions permissions = XXPermissions.with(SplashActivity.this);
                        permissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                        permissions.request(new StoragePermissionCallback());
                    }
                }
            }
            PrefsUtil.putInt("ad_splash_clicked", 1);
        }

        /**
         * Only a granted permission starts the download; a denial does nothing.
         */
        public class StoragePermissionCallback implements OnPermissionCallback {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                ToastUtils.showNormalToast("安装包后台下载中...");
                downloadAdApk();
            }
        }
    }

    /**
     * Each instance loads one cached image file into skipImage; the Glide request uses the
     * application context and runs only while the activity is not finishing.
     */
    public class AdImageLoader implements Runnable {
        public final File imageFile;

        public AdImageLoader(File imageFile) {
            this.imageFile = imageFile;
        }

        @Override
        public void run() {
            if (SplashActivity.this != null && !SplashActivity.this.isFinishing()) {
                Glide.with(BaseApplication.getInstance()).load(imageFile)
                        .into(skipImage);
            }
        }
    }

    /**
     * Pool-thread entry for local data: VIP level first, then the camera load, so isVipLevelValid
     * sees the stored level once camera messages arrive.
     */
    public class LocalDataLoader implements Runnable {
        @Override
        public void run() {
            vipSourceLevel = PrefsUtil.getInt("vip_source_level", -1);
            readCamerasData();
        }
    }

    public class AdInfoCallback extends SingleResponseCallback<AdInfoBean> {
        /**
         * The expiry that showAdIfNeeded sent; it is compared with the reply's expiry to tell an
         * unchanged ad from a new one.
         */
        public final long expireMillis;

        public AdInfoCallback(long expireMillis) {
            super();
            this.expireMillis = expireMillis;
        }

        @Override
        public void onResponse2(BaseResponse<AdInfoBean> data) {
            if (data.getCode() == 0) {
                // Same expiry means the same ad: its targets are kept only in memory and the
                // cached images stay.
                if (data.getData() != null && expireMillis == data.getData().getExpireMillis()) {
                    adApkUrl = data.getData().getApkUrl();
                    adWebUrl = data.getData().getAdUrl();
                    adPkgName = data.getData().getApkPkgName();
                    adGoods = data.getData().getAppGoods();

                    LogUtils.logDebug("广告相同，不需要更新数据");
                    return;
                }

                // A changed ad while an old one was stored first clears the old config, and if the
                // old ad is showing it is swapped for the SDK ad.
                if (expireMillis > 0) {
                    showAdOffShelves();
                }

                // The image folder is emptied or created before downloading, so only files from
                // the new ad remain; if the folder cannot be created, nothing is downloaded.
                File adImageDir = getAdImageDir();
                if (adImageDir.exists()) {
                    File[] files = adImageDir.listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                } else {
                    if (!adImageDir.mkdirs()) {
                        CrashUtils.postException("ad athAdObj.mkdirs error", "ads");
                        LogUtils.error("ad athAdObj.mkdirs error");
                        return;
                    }
                }

                if (data.getData() != null && data.getData().getImgsUrl() != null) {
                    ArrayList<String> imgsUrl = data.getData().getImgsUrl();
                    int listSize = imgsUrl.size();
                    String targetDir = adImageDir.getAbsolutePath();
                    for (String adImgUrl : imgsUrl) {
                        String targetName = CommonUtils.getFileName(adImgUrl);
                        // Each image is downloaded under a "temp" prefix and renamed on success,
                        // so a partial download never appears under its final name.
                        OkGo.<File>get(adImgUrl)
                                .execute(new AdImageDownloadCallback(targetDir, "temp" + targetName,
                                        targetDir, targetName, listSize, data));
                    }
                }

            } else if (expireMillis > 0) {
                showAdOffShelves();
            } else if (data.getCode() < -1) {
                showAdOffShelves();
            }
        }

        /**
         * Stores where the finished file goes and how many images the ad has; the ad config is
         * saved only after the last image arrives, so showAdIfNeeded never sees a partly
         * downloaded ad.
         */
        public class AdImageDownloadCallback extends FileCallback {
            public final String targetDir;
            public final String targetName;
            public final int totalCount;
            public final BaseResponse data;

            public AdImageDownloadCallback(String dir, String tempName, String targetDir, String targetName,
                                    int totalCount, BaseResponse data) {
                super(dir, tempName);
                this.targetDir = targetDir;
                this.targetName = targetName;
                this.totalCount = totalCount;
                this.data = data;
            }

            @Override
            public void onSuccess(NetworkResult<File> value) {
                File downloadedFile = value.getValue();
                LogUtils.debug("onResponse() called with: respFileIn =  path:" + downloadedFile.getAbsolutePath()
                        + "; rspFile.length():" + downloadedFile.length());

                if (downloadedFile.exists()) {
                    long length = downloadedFile.length();
                    // Files of 32 bytes or less are not counted and not renamed, so one such image
                    // keeps the count below the total and the new config is not saved.
                    if (length > 32) {
                        File localFile = new File(targetDir, targetName);
                        if (localFile.exists()) {
                            localFile.delete();
                        }
                        downloadedFile.renameTo(localFile);
                        incrementAdImageCount(SplashActivity.this);
                        LogUtils.logDebug("ad images download success countAdDlSuccess:" + adImageSuccessCount
                                + ";;; targetFile:" + localFile.getAbsolutePath());
                        if (adImageSuccessCount >= totalCount) {
                            saveAdConfig(((AdInfoBean) data.getData()).getExpireMillis(),
                                    ((AdInfoBean) data.getData()).getApkUrl(),
                                    ((AdInfoBean) data.getData()).getAdUrl(),
                                    ((AdInfoBean) data.getData()).getApkPkgName(),
                                    ((AdInfoBean) data.getData()).getAppGoods());
                        }
                    }
                }
            }
        }
    }

    /**
     * Bridges SDK load and render results to this activity: load and render failures go straight
     * to goToMainActivity, while a rendered ad is shown in adContainer and handed to
     * SplashAdManager.
     */
    public class SplashAdLoadCallback implements TTAdNative.CSJSplashAdListener {
        public final CSJSplashAd.SplashAdListener adListener;

        public SplashAdLoadCallback(CSJSplashAd.SplashAdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onSplashLoadSuccess() {
            LogUtils.debug("onSplashLoadSuccess() called");
        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            // 开屏广告加载失败
            LogUtils.error("onSplashLoadFail() called with" + ", csjAdError:" + (csjAdError == null ? "null" : (csjAdError.getCode() + "/" + csjAdError.getMsg())));
            goToMainActivity();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            LogUtils.debug("onSplashRenderSuccess() called with: csjSplashAd = [" + csjSplashAd + "]");

            // A render callback without an ad object is ignored; goToMainActivity is not called on
            // this path.
            if (csjSplashAd == null) {
                return;
            }

            // 开屏广告渲染成功
            if (adContainer == null || SplashActivity.this == null || SplashActivity.this.isFinishing()) {
                goToMainActivity();
                return;
            }

            splashAd = csjSplashAd;
            csjSplashAd.showSplashView(adContainer);
            splashAd.setSplashAdListener(adListener);
            // Download-type ads get a listener that logs download progress.
            if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                splashAd.setDownloadListener(new DownloadStatusListener());
            }
            SplashAdManager.getInstance().setupSplash(SplashActivity.this,
                    splashAd, splashAd.getSplashView(), new AdShowFinishCallback());
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            // 开屏广告渲染失败
            LogUtils.error("onSplashRenderFail() called with: csjSplashAd = [" + csjSplashAd + "], csjAdError = [" + csjAdError + "]");
            goToMainActivity();
        }

        /**
         * When SplashAdManager reports the ad finished, the ad views are removed before
         * navigating.
         */
        public class AdShowFinishCallback implements SplashAdManager.SplashCallback {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
                goToMainActivity();
            }
        }
    }

    /**
     * Collects display contents from the latest-cameras list into MapMarkerUtil.hiddenContents; a
     * null response or list adds nothing.
     */
    public class LatestCamerasCallback extends ListResponseCallback<CameraItemBean> {
        @Override
        public void onListResponse(BaseResponse<List<CameraItemBean>> data) {
            if (data != null && data.getData() != null) {
                for (CameraItemBean camera : data.getData()) {
                    MapMarkerUtil.hiddenContents.add(camera.getDisplayContent());
                }
            }
        }
    }

    /**
     * Handles the finished ad APK download: a file over 10240 bytes is renamed to app_from_ad.apk
     * and installed; otherwise the ad web URL is opened instead, when one is set.
     */
    public class ApkDownloadCallback extends FileCallback {
        public final String apkTargetDir;

        public ApkDownloadCallback(String dir, String fileName, String apkTargetDir) {
            super(dir, fileName);
            this.apkTargetDir = apkTargetDir;
        }

        @Override
        public void onSuccess(NetworkResult<File> value) {
            File file = value.getValue();
            LogUtils.debug("onResponse() called with: response =  path:" + file.getAbsolutePath()
                    + "; rspFile.length():" + file.length());
            if (file.exists()) {
                long length = file.length();
                // Anything up to 10 KB is treated as not an APK and deleted; for example, a
                // 500-byte error page falls back to the web URL.
                if (length > 10240) {
                    File apkFile = new File(apkTargetDir, "app_from_ad.apk");
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    file.renameTo(apkFile);
                    CommonUtils.installApk(SplashActivity.this, apkFile);
                } else {
                    file.delete();
                    if (TextUtils.isEmpty(adWebUrl)) {
                        return;
                    }
                    CommonUtils.openUrl(SplashActivity.this, adWebUrl);
                }
            } else {
                if (TextUtils.isEmpty(adWebUrl)) {
                    return;
                }
                CommonUtils.openUrl(SplashActivity.this, adWebUrl);
            }
        }
    }

    public class DownloadStatusListener implements TTAppDownloadListener {
        /**
         * Makes the "downloading" log appear once per listener, even though progress callbacks
         * repeat.
         */
        public boolean hasShow = false;

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!hasShow) {
                LogUtils.debug("下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.debug("下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.debug("下载失败...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            LogUtils.debug("安装完成...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            LogUtils.debug("下载完成...");
        }
    }

    /**
     * Called after the camera table has been cleared on a version change; it checks whether the
     * table is empty before inserting.
     */
    public class DatabaseClearedCallback implements ResultCallback {
        @Override
        public void onResult(Object data) {
            LogUtils.logDebug("删除sqlite里面数据，重新插入数据");
            // db clear 完成
            reloadCameraDatabase();
        }
    }

    /**
     * Loads one row to test whether the table is empty; CameraPositionCallback inserts only when
     * no row is found.
     */
    public final void reloadCameraDatabase() {
        CameraPositionRepository.loadOneData(new CameraPositionCallback());
    }

    /**
     * An empty table starts a full insert of the in-memory list on the thread pool; a non-null row
     * leaves the chain here, and the delayed MSG_SKIP from readCamerasData remains the way to the
     * main screen.
     */
    public class CameraPositionCallback implements ResultCallback<CameraPosition> {
        @Override
        public void onResult(CameraPosition posData) {
            if (posData == null) {
                LogUtils.logDebug("CameraPosition data=null 开始插入数据");
                ThreadPool.getInstance().execute(new CameraInsertTask(MapMarkerUtil.cameraData.getData().size()));
            }
        }

        /**
         * Copies the list size at creation and inserts one Room row per camera; because the loop
         * runs to the size taken at start, entries added later are not inserted here.
         */
        public class CameraInsertTask implements Runnable {
            public final int count;

            public CameraInsertTask(int count) {
                super();
                this.count = count;
            }

            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    CameraItemBean itemVo = MapMarkerUtil.cameraData.getData().get(i);
                    CameraPosition posItem = new CameraPosition(itemVo.getCameraId(),
                            itemVo.getDisplayContent(), 0, itemVo.getLat(), itemVo.getLng(),
                            itemVo.getCreateTime(), itemVo.getText(), itemVo.getText(), itemVo.getType());
                    if (insertEnable) {
                        // Progress is sent every 100 rows from row 100 on; with 5000 cameras, row
                        // 100 reports 100*100/5000 = 2% and row 2500 reports 50%.
                        if (i % 100 == 0 && i > 30) {
                            Message message = Message.obtain();
                            message.what = 123;
                            message.arg1 = i * 100 / count;
                            mainHandler.sendMessage(message);
                        }
                        AppRoomDatabase.getInstance(BaseApplication.getInstance())
                                .cameraPositionDao().insert(posItem);
                    } else {
                        break;
                    }
                }
                // A completed insert sends 100%, which blocks skipping, and then starts the server
                // diff sync, whose result allows skipping again.
                if (insertEnable) {
                    Message message = Message.obtain();
                    message.what = 123;
                    message.arg1 = 100;
                    mainHandler.sendMessage(message);
                    LogUtils.logDebug("insertData() execed success");
                    requestCamerasData();
                } else {
                    LogUtils.logDebug("insertData() 中断 insertEnable:" + insertEnable);
                }
            }

        }
    }

    /**
     * 服务器上摄像头具体数据
     */
    public class CamerasDataCallback extends ListResponseCallback<CameraItemBean> {
        /**
         * The data timestamp that was sent with the request.
         */
        public final long millis;

        public CamerasDataCallback(long millis) {
            super();
            this.millis = millis;
        }

        @Override
        public void onListResponse(BaseResponse<List<CameraItemBean>> data) {
            // The sync task is run directly on the callback's thread, not on the thread pool; it
            // reads the response's list size first.
            new CameraSyncTask(data.getData().size(), data).run();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Any request failure is reported to the handler, which shows the network error screen
            // and its countdown.
            mainHandler.sendEmptyMessage(MainHandler.MSG_NETWORK_ERROR);
        }

        /**
         * Applies the server's camera diff to both the Room table and the in-memory list, then
         * posts the response to the handler. It makes two passes: action 2 rows are deleted first
         * and reinserted in the second pass, so action 2 acts as a replace.
         */
        public class CameraSyncTask implements Runnable {
            public final int count;
            public final BaseResponse<List<CameraItemBean>> response;

            public CameraSyncTask(int count, BaseResponse<List<CameraItemBean>> response) {
                super();
                this.count = count;
                this.response = response;
            }

            @Override
            public void run() {
                int currCameraCount = MapMarkerUtil.cameraData.getData().size();
                for (int i = 0; i < count; i++) {
                    CameraItemBean item = response.getData().get(i);
                    if (item.getAction() == 2) {
                        AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao()
                                .deleteByExtLink(item.getDisplayContent());
                        removeCameraByContent(item.getDisplayContent());
                    }
                }
                for (int i = 0; i < count; i++) {
                    CameraItemBean itemVo = response.getData().get(i);
                    boolean insert = false;
                    // Action 0 updates every row with matching display content, or inserts the
                    // camera when no row matches; action -1 deletes it from both stores.
                    if (itemVo.getAction() == 0) {
                        // add找到并修改，可能没找到
                        List<CameraPosition> itemsFinded = AppRoomDatabase.getInstance(BaseApplication.getInstance())
                                .cameraPositionDao().getFindExtList(itemVo.getDisplayContent());
                        if (itemsFinded == null || itemsFinded.size() <= 0) {
                            LogUtils.logDebug("data action insert server item:" + itemVo);
                            insert = true;
                        } else {
                            for (CameraPosition updateItem : itemsFinded) {
                                if (LogUtils.enabled) {
                                    LogUtils.logDebug("data action update find updateItem: " + updateItem
                                            + "; server item:" + itemVo);
                                }
                                updateItem.setLat(itemVo.getLat());
                                updateItem.setLng(itemVo.getLng());
                                // The "(ADD)" marker on a stored image URL is kept across updates
                                // by appending it to the new text.
                                if (updateItem.getImageUrl().contains("(ADD)")) {
                                    updateItem.setImageUrl(itemVo.getText() + "(ADD)");
                                } else {
                                    updateItem.setImageUrl(itemVo.getText());
                                }
                                updateItem.setType(itemVo.getType());
                                updateItem.setLabel(itemVo.getDisplayContent());
                                updateItem.setDescription(itemVo.getText());
                                AppRoomDatabase.getInstance(BaseApplication.getInstance())
                                        .cameraPositionDao().update(updateItem);
                            }
                        }
                    } else if (itemVo.getAction() == 2) {
                        LogUtils.logDebug("data action insert2 server item:" + itemVo);
                        insert = true;
                    } else if (itemVo.getAction() == -1) {
                        LogUtils.logDebug("data action delete server item:" + itemVo);
                        String textContent = itemVo.getDisplayContent();
                        removeCameraByContent(textContent);
                        AppRoomDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao()
                                .deleteByExtLink(textContent);
                    }

                    if (insert) {
                        CameraPosition posItem = new CameraPosition(itemVo.getCameraId(),
                                itemVo.getDisplayContent(), 0, itemVo.getLat(), itemVo.getLng(),
                                itemVo.getCreateTime(), itemVo.getText(), itemVo.getText(), itemVo.getType());
                        AppRoomDatabase.getInstance(BaseApplication.getInstance())
                                .cameraPositionDao().insert(posItem);

                        // The new camera is added to the in-memory list too, so the cameras.json
                        // written by MSG_SERVER_DATA_OK matches the database.
                        MapMarkerUtil.cameraData.getData().add(itemVo);
                    }
                }
                // Posting the response tells the main thread that the merge is done; that handler
                // saves the file and the new timestamp and then schedules MSG_ENTER_HOME.
                Message message = Message.obtain();
                message.what = MainHandler.MSG_SERVER_DATA_OK;
                message.obj = response;
                mainHandler.sendMessage(message);
            }
        }

    }
}
