/*
 * Runs turn-by-turn GPS navigation on a full-screen AMap navigation view and records usage around
 * it. onCreate reads the route extra, builds the views, starts the AMapNavi engine and queues
 * delayed messages on NaviMessageHandler. The SDK then calls back into this activity, but only
 * cancel, init failure and arrival do any work. The voice button toggles engine speech and starts
 * the icon timers, and arrival sets arrived and decides adsPlayable. finish ties these together:
 * it restores speech, may post the ads event, clears pending messages and stores visit counters.
 */
package com.velsario.carlicense.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.net.ApiClient;
import app.net.SingleResponseCallback;
import app.util.AnalyticsUtils;
import app.util.CrashUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtils;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.RouteNaviBean;
import com.velsario.carlicense.bean.TrafficDriveTimesBean;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import user.UserManager;

public class RouteNaviActivity extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener, View.OnClickListener {

    /**
     * Comes from AMapNavi.getInstance and stays null when that call throws, which is why onDestroy
     * checks it.
     */
    public AMapNavi navi;
    public ImageView voiceButton;
    public ImageView voiceIcon;
    public View exitButton;
    public AMapNaviView naviView;
    /**
     * Start time of the session; finish subtracts it to get the stay in minutes, so the failure
     * path in onCreate also sets it before calling finish.
     */
    public long startMillis;

    //到达终点后据此决定是否通知播放广告
    public boolean adsPlayable = false;
    /**
     * Route metrics from the key_object extra; null when the extra is missing or of another type,
     * and then uploadDriveTimes sends only the user ids.
     */
    public RouteNaviBean routeBean;

    /**
     * Bound to the main looper, so every delayed message can touch views directly.
     */
    public Handler handler = new NaviMessageHandler(Looper.getMainLooper());

    public TextView hintView;

    @Override
    public void onBackPressed() {

        // Once the destination is reached, a single press leaves with no confirm step.
        if(arrived){
            super.onBackPressed();
            return;
        }

        // A second press within 2800 ms of the first leaves. Example: presses at 0 and 2000 ms
        // exit, while presses at 0 and 3000 ms show the hint twice.
        if ((System.currentTimeMillis() - lastBackPressMillis) > 2800) {
            lastBackPressMillis = System.currentTimeMillis();
            hintView.setText("再按一次退出导航");
            hintView.setVisibility(View.VISIBLE);

            // Hides the hint after 2400 ms, which is a little before the 2800 ms window closes.
            hintView.postDelayed(new HintHideTask(), 2400);

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Zero at start, so the first press always exceeds the window.
     */
    public long lastBackPressMillis;

    /**
     * Set only by onArriveDestination; it gates the back-press shortcut, the ads event and the
     * last_route_navi_millis write in finish.
     */
    public boolean arrived = false;

    /**
     * Posts the ads event only when all three hold: the destination is reached, updateAdsPlayable
     * allowed ads, and voice is still on.
     */
    public final void postAdsNaviSuccess() {
        if (arrived && adsPlayable && voiceOn) {
            LiveEventBus.get("ads_play_navi_success").post(null);
        }
    }

    /**
     * Posted both for the credit hint in onCreate and for the back-press hint; each run hides
     * whatever text the hint shows at that moment.
     */
    public class HintHideTask implements Runnable {
        @Override
        public void run() {
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {

        // Undoes a mute before leaving, so the engine speaks again on its next use; any exception
        // is only logged.
        if(!voiceOn){
            try {
                navi.startSpeak();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
        // Reads voiceOn as the user left it, because the restore above does not change that flag,
        // so a muted session posts nothing.
        postAdsNaviSuccess();

        // Drops the queued drive-times upload, button-style and icon messages, so none of them
        // runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);

        super.finish();

        LogUtils.logDebug("[RouteNaviActivity finish called]");
        long millis = System.currentTimeMillis() - startMillis;
        // Whole minutes by integer division: 3 min 59 s gives 3 and is not counted, while 4 min
        // gives 4 and is.
        long minutes = millis / (60 * 1000);
        if (minutes > 3) {
            int count = PrefsUtil.getInt("navi_suc_times") + 1;
            PrefsUtil.putInt("navi_suc_times", count);

            // A session of more than 3 minutes that did not arrive stores its end time; arrival
            // instead zeroes this key in onArriveDestination.
            if (!arrived) {
                PrefsUtil.putLong("last_route_navi_millis", System.currentTimeMillis());
            }
        }

        // Logs the minute count on every exit, short sessions included.
        AnalyticsUtils.onEventWithLabel("RouteNaviStay", String.valueOf(minutes));
    }

    public boolean voiceOn = true;

    @Override
    public void onClick(View v) {
        if (R.id.btn_voice == v.getId() || R.id.navi_exit == v.getId()) {

            // Cancelling the 3-minute message keeps the solid background set below, instead of
            // letting it switch to the transparent one later.
            handler.removeMessages(NaviMessageHandler.MSG_WHAT_CHANGE_BG_BTN);
            try {
                // The engine call comes first, so if it throws, the icons and voiceOn keep their
                // old state.
                if (voiceOn) {
                    navi.stopSpeak();
                    voiceButton.setImageResource(R.drawable.ic_voice_off);
                    voiceOn = false;
                    voiceIcon.setImageResource(R.drawable.ic_voice_off);
                } else {
                    navi.startSpeak();
                    voiceButton.setImageResource(R.drawable.ic_voice_on);
                    voiceOn = true;
                    voiceIcon.setImageResource(R.drawable.ic_voice_on);
                }

                voiceIcon.setVisibility(View.VISIBLE);

                // Removing first restarts the 1500 ms timer on every tap, so rapid taps keep the
                // icon visible until 1.5 s after the last one.
                handler.removeMessages(NaviMessageHandler.MSG_WHAT_HIDE_VOICE_ICON);
                handler.sendEmptyMessageDelayed(NaviMessageHandler.MSG_WHAT_HIDE_VOICE_ICON, 1500);

                voiceButton.setBackgroundResource(R.drawable.select_btn_solid_primary_circle);

            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }


    /**
     * Decision order: no config or a negative setting means no ads, and a setting of 2 means ads
     * for everyone. Otherwise only users without paid VIP qualify, and only when they have VIP
     * time left or the session was started manually and ran over 15 minutes (900000 ms). Example:
     * setting 1, a non-paying user with no VIP time, manual start, 20 minutes in gives true; at 10
     * minutes the value is left unchanged.
     */
    public final void updateAdsPlayable() {
        if (UserManager.config == null || UserManager.config.getAdsNaviSuc() < 0) {
            adsPlayable = false;
        } else if (UserManager.config.getAdsNaviSuc() == 2) {
            adsPlayable = true;
        } else if (!UserManager.getCurrentUser().obtainPayVip()) {
            // key_boolean marks an auto-started session; it defaults to false, which counts as a
            // manual start.
            boolean auto = getIntent().getBooleanExtra("key_boolean", false);
            long millis = System.currentTimeMillis() - startMillis;
            if (UserManager.getCurrentUser().fetchVipLeftMillis() > 0
                || (!auto && millis > (AlarmManager.INTERVAL_FIFTEEN_MINUTES))) {

                adsPlayable = true;
            }

        }
        LogUtils.logDebug("isPlayAdsNaviSucPre:" +adsPlayable);
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    /**
     * Cancel from the navigation view leaves through finish, so the exit bookkeeping runs.
     */
    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }


    @Override
    public void onInitNaviFailure() {
        // Only a toast; the screen stays open.
        ToastUtils.showShortToast("init navi Failed");
    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }




    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }


    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }




    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }


    @Override
    public void onArriveDestination() {
        // Engine callback that marks arrival, clears the unfinished-session stamp and settles
        // adsPlayable, all ahead of the later finish that reads them.
        LogUtils.logDebug("[onArriveDestination called]");
        arrived =true;

        PrefsUtil.putLong("last_route_navi_millis", 0);

        updateAdsPlayable();

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole navigation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        Parcelable parcelable = intent.getParcelableExtra("key_object");
        // Accepts the extra only when it is a RouteNaviBean; anything else leaves routeBean null.
        if (parcelable instanceof RouteNaviBean) {
            routeBean = (RouteNaviBean) parcelable;
        }

        StatusBarUtils.setTranslucentStatusBar(this, 255, null);
        StatusBarUtils.setStatusBarDarkText(this);

        setContentView(R.layout.activity_route_navi);

        hintView = findViewById(R.id.api_hint);
        // Map-service credit shown for 9.6 s on entry.
        hintView.setText("地图服务由由高德地图为您提供\n便捷出行，用高德");

        hintView.setVisibility(View.VISIBLE);
        hintView.postDelayed(new HintHideTask(), 9600);

        PrefsUtil.putBoolean("amap_navi_service", true);

        voiceIcon = findViewById(R.id.iv_voice_icon);

        voiceButton = findViewById(R.id.btn_voice);
        voiceButton.setOnClickListener(this);

        exitButton = findViewById(R.id.navi_exit);
        exitButton.setOnClickListener(this);

        naviView = findViewById(R.id.navi_view);
        // The map view needs the saved state and its lifecycle forwarded, which onResume, onPause
        // and onDestroy below also do.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        try {
            navi =  AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
            CrashUtils.postCaughtException(e, "amap");
            // Setting the start to now makes finish report zero minutes instead of the time since
            // the epoch.
            startMillis = System.currentTimeMillis();
            finish();
            return;
        }
        // Registering before startNavi lets this activity receive callbacks from the start of the
        // session.
        navi.addAMapNaviListener(this);
        navi.setUseInnerVoice(true);
        // GPS type follows real positioning rather than a simulated run.
        navi.startNavi(NaviType.GPS);

        startMillis = System.currentTimeMillis();

        // The drive-times upload fires after 5 s when logging is enabled and after 5 minutes
        // (300000 ms) otherwise; finish cancels it for shorter sessions.
        if (LogUtils.enabled) {
            handler.sendEmptyMessageDelayed(NaviMessageHandler.MSG_WHAT_ONE_DRIVE_TIMES_INSERT, 5000);
        } else {
            handler.sendEmptyMessageDelayed(NaviMessageHandler.MSG_WHAT_ONE_DRIVE_TIMES_INSERT, 300000);
        }

        // After 3 minutes the voice button drops its background, unless a tap has cancelled this
        // message first.
        handler.sendEmptyMessageDelayed(NaviMessageHandler.MSG_WHAT_CHANGE_BG_BTN, 180000);

        int naviTimes = PrefsUtil.getInt("times_enter_navi");
        // Pulse hint only on the first two entries: counts 0 and 1 qualify, 2 and up do not.
        if (naviTimes < 2) {
            handler.sendEmptyMessageDelayed(NaviMessageHandler.MSG_WHAT_UPDATE_BG_BTN_ONCE, 300);

        }

        PrefsUtil.putInt("times_enter_navi", naviTimes + 1);

        int orientation = getResources().getConfiguration().orientation;
        // Starting in landscape gets the same margins as rotating into landscape.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeMargins();
        }

    }

    public final void applyLandscapeMargins() {

        // Leaves the margins as they are when the button's parent is not a ConstraintLayout;
        // otherwise it sets 12 dp bottom and 70 dp right, which onConfigurationChanged reverses
        // for portrait.
        if (!(voiceButton.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) voiceButton.getLayoutParams();
        params.bottomMargin = ScreenUtils.dpToPx(12);

        params.rightMargin = ScreenUtils.dpToPx(70);
        voiceButton.setLayoutParams(params);
    }

    /**
     * 动态更改按钮动画
     */
    public final void pulseVoiceButton() {
        // Scales from 1.0 up to 1.8 and back. With a repeat count of 2, each animator plays three
        // times at 600 ms per pass, with both axes in step.
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(voiceButton, "scaleX",
            1.0f, 1.4f, 1.8f, 1.4f, 1.0f);
        scaleXAnimator.setRepeatCount(2);
        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(voiceButton, "scaleY",
                1.0f, 1.4f, 1.8f, 1.4f, 1.0f);
        scaleYAnimator.setRepeatCount(2);

        final AnimatorSet set = new AnimatorSet();

        set.playTogether(scaleXAnimator, scaleYAnimator);

        set.setDuration(600);
        set.start();
    }

    public final void uploadDriveTimes() {

        // Nothing is sent without a current user; route metrics are added only when a route was
        // passed in.
        if (UserManager.getCurrentUser() == null) {
            return;
        }

        Map<Object, Object> params = new ArrayMap<Object, Object>();
        params.put("userAutoId", UserManager.getCurrentUser().getId());
        params.put("userId", UserManager.getCurrentUser().getUserId());

        if (routeBean != null) {
            params.put("wayCount", routeBean.getWayCount());
            params.put("naviLength", routeBean.getNaviLength());
            params.put("naviTime", routeBean.getNaviTime());
        }

        ApiClient.postEncrypted("jingche/drive_times_insert", params, new DriveTimesCallback());

    }

    /**
     * Empty success handler: the server reply is not used.
     */
    public class DriveTimesCallback extends SingleResponseCallback<TrafficDriveTimesBean> {

        @Override
        public void onSuccess(BaseResponse<TrafficDriveTimesBean> response) {

        }
    }

    /**
     * Handles the four delayed messages queued by onCreate and onClick; finish removes all of
     * them.
     */
    public class NaviMessageHandler extends Handler {

        private static final int MSG_WHAT_ONE_DRIVE_TIMES_INSERT = 0;
        private static final int MSG_WHAT_CHANGE_BG_BTN = 1;
        private static final int MSG_WHAT_HIDE_VOICE_ICON = 2;
        private static final int MSG_WHAT_UPDATE_BG_BTN_ONCE = 3;

        public NaviMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_WHAT_ONE_DRIVE_TIMES_INSERT:

                    // Runs once per session after the delay: it uploads, resets the
                    // denied-permission tag, counts the session toward times_navi_five_minutes and
                    // logs the voice state at that moment.
                    uploadDriveTimes();
                    PrefsUtil.putInt("tag_denied_permission", 0);

                    PrefsUtil.putInt("times_navi_five_minutes", PrefsUtil.getInt("times_navi_five_minutes") + 1);

                    AnalyticsUtils.onEventWithLabel("NaviVoiceState", voiceOn ? "voice" : "mute");
                    break;

                case MSG_WHAT_UPDATE_BG_BTN_ONCE:
                    pulseVoiceButton();

                    break;

                case MSG_WHAT_CHANGE_BG_BTN:
                    // Switches to the flat transparent background three minutes in.
                    voiceButton.setBackgroundResource(R.drawable.select_btn_flat_transparent_circle);
                    break;

                case MSG_WHAT_HIDE_VOICE_ICON:
                    voiceIcon.setVisibility(View.GONE);

                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed before the engine is stopped and detached; navi is null when
        // getInstance failed.
        naviView.onDestroy();
        if(navi != null){
            navi.stopNavi();
            navi.removeAMapNaviListener(this);
        }

        LogUtils.logDebug("RouteNaviActivity onDestroy called");
    }

    @Override
    public void onResume() {
        super.onResume();
        naviView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        naviView.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyLandscapeMargins();
        } else {
            if (!(voiceButton.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
                return;
            }
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) voiceButton.getLayoutParams();
            // Portrait restores 21 dp bottom and 14 dp right margins.
            params.bottomMargin = ScreenUtils.dpToPx(21);
            params.rightMargin = ScreenUtils.dpToPx(14);
            voiceButton.setLayoutParams(params);
        }
    }
}
