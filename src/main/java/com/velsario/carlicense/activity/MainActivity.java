/*
 * Runs the main map screen. initData hands the map view's map to the view model, and the activity
 * forwards its lifecycle events to the MapView. A main-looper Handler plays a swinging rotation on
 * an icon, and onCreate may load a full-screen ad based on stored counters. A long press on a hint
 * text starts an admin route-marking flow: a server check of admin status and clock skew, then a
 * customer-id or remark dialog leading to uploadRouteUpdate. Shared state: routeMark from
 * onNewIntent, longClickCount gating error toasts, and animationCycles with cyclesAtPause steering
 * the animation loop.
 */
package com.velsario.carlicense.activity;

import android.app.Dialog;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.util.UserSessionManager;

import app.ads.FullScreenAdLoader;
import app.navigation.util.NaviUtils;
import app.net.ApiClient;
import app.net.SingleResponseCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.BR;
import com.velsario.carlicense.R;
import com.velsario.carlicense.bean.RouteMarkBean;
import com.velsario.carlicense.bean.TrafficDriveTimesBean;
import com.velsario.carlicense.bean.UserAccount;
import com.velsario.carlicense.databinding.ActivityMainBinding;
import com.velsario.carlicense.mvvm.BaseAppMVVMActivity;
import com.velsario.carlicense.okhttp.BaseResponse;
import com.velsario.carlicense.utils.SecurityUtil;
import com.velsario.carlicense.viewmodel.MainViewModel;

import user.UserManager;
import dialog.CommonDialog2;
import dialog.DialogHostFragment;
import listener.CameraActionListener;
import listener.InputListener;

import java.util.Date;
import java.util.Map;

public class MainActivity extends BaseAppMVVMActivity<ActivityMainBinding, MainViewModel> {
    public MapView mapView;
    /**
     * Incremented on every long press of the hint text, including the re-entry from
     * TimeSyncCallback; showErrorToast stays silent until this exceeds 3.
     */
    public int longClickCount;
    /**
     * Upper bound for repeated swings in the animation loop; onPause sets it back to 0.
     */
    public int cyclesAtPause = 0;
    /**
     * Incremented each time message 23 is handled and compared with cyclesAtPause to decide
     * between another swing and the return to rest.
     */
    public int animationCycles = 0;
    /**
     * Last RouteMarkBean received through onNewIntent; it stays null until then, and the admin
     * long-press flow branches on it.
     */
    public RouteMarkBean routeMark;
    public AMap aMap;
    /**
     * Bound to the main looper so handleMessage can start view animations directly.
     */
    public Handler handler = new RotateAnimationHandler(Looper.getMainLooper());

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mapView = binding.mapView;
        mapView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);
        // The MapView needs its lifecycle forwarded; this onCreate pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy forwarding further down.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        viewModel.setupMap(aMap);
        // 长按提示文字进入管理员路线标注
        binding.tvHint2.setOnLongClickListener(new AdminLongClickListener());
    }

    @Override
    public MainViewModel createViewModel() {
        viewModel = new MainViewModel();
        // mapView is only set in initData, so the map is attached here only if initData already
        // ran; initData attaches it in any case.
        if (mapView != null) {
            viewModel.setupMap(mapView.getMap());
        }
        // Message 21 starts the swing animation after one second, and message 1 also plays a
        // sound. If the key is absent, the first read yields false and the second yields true, so
        // only the animation runs; a stored false skips both.
        if (PrefsUtil.getBoolean("play_audio_start", false)) {
            handler.sendEmptyMessageDelayed(21, 1000);
            handler.sendEmptyMessageDelayed(1, 1000);
        } else if (PrefsUtil.getBoolean("play_audio_start", true)) {
            handler.sendEmptyMessageDelayed(21, 1000);
        }
        // Today's date is formatted as year-month-day and given the "updated" suffix for the
        // camera-data label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(new Date());
        viewModel.cameraDataLatestUpdateTime.set(dateString + "更新");
        return viewModel;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Type 16 simulates a tap on the real-time location view and skips the route-mark
        // handling.
        if (intent.getIntExtra("key_type", 0) == 16) {
            binding.tvStateRealTimeLoc.performClick();
            return;
        }
        Parcelable obj = intent.getParcelableExtra("key_object");
        // The instanceof test also rejects a missing extra, so a null object returns quietly.
        if (!(obj instanceof RouteMarkBean)) {
            return;
        }
        RouteMarkBean rm = (RouteMarkBean) obj;
        viewModel.applyRouteMark(rm);
        // Kept for the admin long-press flow, which reads its id, user id, waiAvoid and goAndBack
        // values.
        routeMark = rm;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.handlePickResult(requestCode, resultCode, data);
        } else {
            // Without a view model the pick result cannot be handled, so only a message from a
            // string resource is shown.
            ToastUtils.showShortToast(BaseApplication.getInstance().getString(2131820705));
        }
    }

    @Override
    public void onBackPressed() {
        if (viewModel == null) {
            super.onBackPressed();
            return;
        }
        // In real-time location mode, back only opens a confirm dialog and the activity stays
        // open; confirming calls relocate through ExitLocationCallback.
        if (viewModel.realTimeLocationFlag.get()) {
            CommonDialog2 dialog = new CommonDialog2(this);
            dialog.show();
            dialog.initLayout();
            dialog.setTexts(null, "确定退出实时定位模式吗？", "取消", "退出实时定位", true, true, true);
            dialog.setListener(new ExitLocationCallback());
            return;
        }
        super.onBackPressed();
        // The view model's onDestroy runs only on this normal back path, after the default
        // handling.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int levelNow = PrefsUtil.getInt("vip_source_level", -1);
        boolean startFiftyTimes = PrefsUtil.getInt("state_camera_switch_times", 0) > 2;
        // With a stored count above 2, a non-negative level returns without an ad or a counter
        // reset. Below -20, ad 1 loads with true. Otherwise ad 2 loads with an even-level flag: -4
        // gives true, -3 gives false because -3 % 2 is -1. The count is then written back as 2, so
        // this branch is skipped until the stored value exceeds 2 again.
        if (startFiftyTimes) {
            if (levelNow >= 0) {
                return;
            }
            if (levelNow < -20) {
                FullScreenAdLoader.getInstance().loadFullScreenAd(this, "YOUR_FULLSCREEN_AD_ID_1", true);
            } else if (levelNow < 0) {
                FullScreenAdLoader.getInstance().loadFullScreenAd(this, "YOUR_FULLSCREEN_AD_ID_2", levelNow % 2 == 0);
            }
            ToastUtils.showShortToast("摄像头显示已切换");
            PrefsUtil.putInt("state_camera_switch_times", 2);
            return;
        }
        // Example: 12 starts and 3 navigation entries give a difference of 9, above 6, and 12 % 3
        // is 0. Since 12 % 21 is not 0, ad 2 loads with true because 12 is even. At 21 starts with
        // no navigation entries, ad 1 loads instead.
        int aboveSixTimes = PrefsUtil.readInt("times_start_app");
        int historyTimes = PrefsUtil.readInt("times_enter_navi");
        if (levelNow < 0) {
            if ((aboveSixTimes - historyTimes) > 6 && (aboveSixTimes % 3) == 0) {
                if (aboveSixTimes % 21 == 0) {
                    FullScreenAdLoader.getInstance().loadFullScreenAd(this, "YOUR_FULLSCREEN_AD_ID_1", true);
                } else {
                    FullScreenAdLoader.getInstance().loadFullScreenAd(this, "YOUR_FULLSCREEN_AD_ID_2", (aboveSixTimes % 2) == 0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        LogUtils.logDebug("[MainActivity onDestroy called]");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("[MainActivity onResume called]");
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug("[MainActivity onPause called]");
        if (mapView != null) {
            mapView.onPause();
        }
        // Resetting the bound makes the next message 23 move on to 24, ending the swing with a
        // return to rest.
        cyclesAtPause = 0;
    }

    public class AdminLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(final View v) {
            // Only the hint text is handled; returning false lets other views keep their default
            // long-press behaviour.
            if (R.id.tv_hint2 != v.getId()) {
                return false;
            }
            longClickCount++;
            // 未校验过时，先向服务端确认管理员身份并核对本地时间
            if (PrefsUtil.getInt("admin_level", 0) == 0 && !(v.getTag(R.id.tv_title_content) instanceof String)) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("userId", UserManager.getCurrentUser().getUserId());
                params.put("millis", System.currentTimeMillis());
                params.put("userAutoId", UserManager.getCurrentUser().getId());
                // Returning here ends this press. The rest of the method runs only when
                // TimeSyncCallback tags the view and calls onLongClick again.
                ApiClient.postEncrypted("jingche/admin_is_route_maker", params, new TimeSyncCallback(v));
                return true;
            }
            // Outside the pending state, no route mark means there is nothing to edit, so only a
            // toast is shown.
            if (!UserSessionManager.getInstance().isPending() && routeMark == null) {
                ToastUtils.showLongToast("admin RouteMaked null");
                return true;
            }
            // Because && binds tighter than ||, this branch runs when the user is neither pending
            // nor admin, or there are 3 or more waypoints, or routeMark is null. The code after it
            // therefore runs only with a route mark, fewer than 3 waypoints, and a pending or
            // admin user.
            if (!UserSessionManager.getInstance().isPending() && !UserSessionManager.getInstance().isAdmin()
                    || viewModel.wayPoints.size() >= 3
                    || routeMark == null) {
                viewModel.isCollectedFlag.set(false);
                viewModel.currentPath = null;
                // The collected flag and current path are cleared before the start/end swap button
                // is clicked.
                binding.ivChangeStartEnd.performClick();
                String overviewDesc = viewModel.routeOverviewDesc.get();
                StringBuilder builder = new StringBuilder("如报 离摄像头近 警告，忽略即可。放大地图看，摄像头都不在路线上。");

                // A waiAvoid value of 0 adds the request to apply for the outer-ring entry permit
                // to the warning.
                boolean condition1 = (routeMark != null && 0 == routeMark.getWaiAvoid());
                if (condition1) {
                    builder.append("请办理六环外进京证！");
                }

                String warningText = builder.toString();
                String strRemark;
                // If the overview text differs from the no-camera hint, the remark is the full
                // warning. If it matches, the remark is only the permit request when waiAvoid is
                // 0, and null otherwise.
                if (!BaseApplication.getInstance().getString(R.string.hint_text_no_camera).equals(overviewDesc)) {
                    strRemark = warningText;
                } else if (routeMark == null || routeMark.getWaiAvoid() != 0) {
                    strRemark = null;
                } else {
                    strRemark = "请办理六环外进京证！";
                }
                // A route mark with an id opens the remark dialog; otherwise the dialog asks for
                // the customer id to upload routes for.
                if (routeMark != null && !TextUtils.isEmpty(routeMark.getId())) {
                    DialogHostFragment dialog = new DialogHostFragment(MainActivity.this);
                    dialog.show();
                    dialog.setContent("备注说明", strRemark, 0);
                    dialog.setInputListener(new RemarkInputCallback(dialog));
                } else {
                    DialogHostFragment dialog = new DialogHostFragment(MainActivity.this);
                    dialog.show();
                    dialog.setContent("请输入客户(车友)ID", null, 0);
                    dialog.setInputListener(new CustomerIdCallback(dialog));
                }
                return true;
            }
            // 途经点少于3个时拦截短信
            ToastUtils.showShortToast("拦截短信! 途经点少于3个！");
            Map<String, Object> map = new ArrayMap<>();
            map.put("id", routeMark.getId());
            map.put("userId", UserManager.getCurrentUser().getUserId());
            // The secret is the encrypted string userId_millis, carrying the current user and
            // time.
            map.put("secret", SecurityUtil.getInstance().encrypt(UserManager.getCurrentUser().getUserId() + "_" + System.currentTimeMillis()));
            ApiClient.postDecrypted("jingche/admin_make_route_update_updateuts", map, new SmsNoticeCallback());
            return true;
        }

        public class CustomerIdCallback implements InputListener {
            public final DialogHostFragment dialog;

            public CustomerIdCallback(DialogHostFragment dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onInput(String txt, boolean sure) {
                // TextUtils.isEmpty also treats null as empty, so a missing entry gets the same
                // toast.
                if (TextUtils.isEmpty(txt) || TextUtils.isEmpty(txt.trim())) {
                    ToastUtils.showShortToast("客户ID不能为空");
                    return;
                }
                // The id is trimmed, and a whitespace-only entry is rejected by the empty check.
                UserSessionManager.getInstance().uploadRoutes(txt.trim());
                dialog.dismiss();
            }
        }

        public class RemarkInputCallback implements InputListener {
            public DialogHostFragment dialog;

            public RemarkInputCallback(DialogHostFragment dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onInput(final String remark, boolean sure) {
                // The customer id comes from the route mark, not from the dialog; the entered text
                // is used only as the remark.
                final String userId = routeMark.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.showShortToast("Error, 客户ID不能为空");
                    return;
                }
                // In the pending state, the server is first asked whether another admin holds the
                // route update; otherwise the upload starts directly.
                if (UserSessionManager.getInstance().isPending()) {
                    Map<String, Object> params = new ArrayMap<>();
                    params.put("userId", UserManager.getCurrentUser().getUserId());
                    params.put("id", routeMark.getId());
                    ApiClient.postDecrypted("jingche/admin_make_route_get_updateuts", params, new UpdateTimeCallback(userId, remark));
                } else {
                    uploadRouteUpdate(userId, remark, dialog);
                }
            }

            public class UpdateTimeCallback extends SingleResponseCallback<TrafficDriveTimesBean> {
                public final String userId;
                public final String remark;

                public UpdateTimeCallback(String userId, String remark) {
                    this.userId = userId;
                    this.remark = remark;
                }

                @Override
                public void onResponse2(BaseResponse<TrafficDriveTimesBean> resp) {
                    // A null response or missing data ends silently, leaving the dialog open.
                    if (resp == null || resp.getData() == null) {
                        return;
                    }
                    // 满足以下条件以外：
                    // - 不存在其它人占用(可以使用)
                    // - 存在其它人占用时，是当前用户
                    if (!((0 == resp.getData().getUpdateUts()) || UserManager.getCurrentUser().getUserId().equals(String.valueOf(resp.getData().getUserId())))) {
                        ToastUtils.showShortToast("other admin is making route");
                        return;
                    }
                    ToastUtils.showShortToast("ok, is uploading");
                    uploadRouteUpdate(userId, remark, dialog);
                }
            }
        }

        public class TimeSyncCallback extends SingleResponseCallback<UserAccount> {
            public final View v;

            public TimeSyncCallback(View v) {
                this.v = v;
            }

            @Override
            public void onResponse2(BaseResponse<UserAccount> resp) {
                if (resp == null) {
                    return;
                }
                if (resp.getCode() == 0) {
                    long time = resp.getServerTime();
                    // Example: a skew of 30 minutes is 1,800,000 ms, below 3,600,000, so the check
                    // passes; a skew of 2 hours fails.
                    long span = Math.abs(time - System.currentTimeMillis());
                    if (span < 3_600_000L) {
                        // 标记已校验，再次触发长按
                        v.setTag(R.id.tv_title_content, "ok");
                        // The re-entry raises longClickCount again and skips the server check
                        // because the tag is now a String.
                        onLongClick(v);
                        return;
                    }
                    // Errors go through showErrorToast, so the first three presses produce no
                    // toast.
                    showErrorToast("本地时间与服务端相差太大");
                } else {
                    showErrorToast(resp.getMsg());
                }
            }
        }

        public class SmsNoticeCallback extends SingleResponseCallback {

            @Override
            public void onResponse2(BaseResponse resp) {
                // Code 0 means the server accepted the request to suppress the second SMS notice.
                if (resp.getCode() == 0) {
                    ToastUtils.showShortToast("已拦截短信二次通知");
                } else {
                    ToastUtils.showShortToast(resp.getMsg());
                }
            }
        }
    }

    /**
     * Shared by both remark paths. It starts the route upload for the customer, posts the remark,
     * route id and encrypted secret, then dismisses the dialog without waiting for the response.
     */
    public final void uploadRouteUpdate(String userId, String remark, Dialog dialog) {
        UserSessionManager.getInstance().uploadRoutes(userId);
        Map<String, Object> map = new ArrayMap<>();
        map.put("remark", remark);
        map.put("id", routeMark.getId());
        map.put("customerUid", userId);
        map.put("userId", UserManager.getCurrentUser().getUserId());
        map.put("secret", SecurityUtil.getInstance().encrypt(UserManager.getCurrentUser().getUserId() + "_" + System.currentTimeMillis()));
        ApiClient.postDecrypted("jingche/admin_make_route_update", map, new RouteMakeCallback());
        dialog.dismiss();
    }

    public class RouteMakeCallback extends SingleResponseCallback {
        @Override
        public void onResponse2(BaseResponse resp) {
            if (resp.getCode() != 0) {
                ToastUtils.showShortToast(resp.getMsg());
                return;
            }
            // A goAndBack value of 2 marks a round trip, so a reminder to plan the return route is
            // shown; other values end here.
            if (2 != routeMark.getGoAndBack()) {
                return;
            }
            CommonDialog2 dialog = new CommonDialog2(MainActivity.this);
            dialog.show();
            dialog.setContent(null, "本单是往返，别忘记规划返程哦~", null, "我知道了", false, true);
        }
    }

    public class ExitLocationCallback implements CameraActionListener {
        @Override
        public void onConfirm() {
            // Confirming leaves real-time location mode through relocate; cancelling does nothing,
            // so the mode stays on.
            viewModel.relocate();
        }

        @Override
        public void onCancel() {
        }
    }

    public final void showErrorToast(String message) {
        // With counts 1 to 3 nothing is shown; from the fourth press on, the message or a fallback
        // text appears.
        if (longClickCount <= 3) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLongToast(message);
        } else {
            ToastUtils.showLongToast("unknown error");
        }
    }

    public class RotateAnimationHandler extends Handler {
        public RotateAnimationHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            //准备动画
            final Animation rotate;
            // The steps chain by delays equal to each animation's duration. Message 21 swings 0 to
            // 60 over 380 ms, 22 swings 60 to -60 over 760 ms, and 23 swings back to 60. The loop
            // repeats from 22 while the incremented animationCycles stays within cyclesAtPause;
            // otherwise 24 returns to 0.
            switch (msg.what) {
                case 21:
                    rotate = new RotateAnimation(0, 60, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // setFillAfter keeps the icon at the end angle, so the next step starts from
                    // where this one stopped.
                    rotate.setFillAfter(true);
                    rotate.setDuration(380);
                    rotate.setRepeatCount(0);
                    binding.ivEnterSecond.startAnimation(rotate);
                    handler.sendEmptyMessageDelayed(22, 380);
                    break;
                case 22:
                    rotate = new RotateAnimation(60, -60, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setFillAfter(true);
                    rotate.setDuration(760);
                    rotate.setRepeatCount(0);
                    binding.ivEnterSecond.startAnimation(rotate);
                    handler.sendEmptyMessageDelayed(23, 760);
                    break;
                case 23:
                    rotate = new RotateAnimation(-60, 60, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setFillAfter(true);
                    rotate.setDuration(760);
                    rotate.setRepeatCount(0);
                    binding.ivEnterSecond.startAnimation(rotate);
                    if (++animationCycles <= cyclesAtPause) {
                        handler.sendEmptyMessageDelayed(22, 760);
                    } else {
                        handler.sendEmptyMessageDelayed(24, 760);
                    }
                    break;
                case 24:
                    rotate = new RotateAnimation(60, 0, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setFillAfter(true);
                    rotate.setDuration(380);
                    rotate.setRepeatCount(0);
                    binding.ivEnterSecond.startAnimation(rotate);
                    break;
                // The sound plays only once a view model exists; otherwise the message is dropped.
                case 1:
                    if (viewModel == null) {
                        return;
                    }
                    NaviUtils.playSound(true);
                    break;
                default:
                    break;
            }
        }
    }
}
