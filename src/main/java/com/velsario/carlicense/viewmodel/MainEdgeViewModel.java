/*
 * A view model that registers as a navigation listener, shows a one-time disclaimer dialog,
 * follows a reward video ad through loading, playback and app download, and shows a dialog when
 * route planning fails. Each navigation callback and the four hook methods have empty bodies, so
 * they do nothing unless a subclass overrides them. The inner callback classes write the shared
 * fields disclaimerAgreed, rewardVideoCached, rewardVideoAd, downloading and failDialog, and call
 * the hooks. showDisclaimerIfNeeded and showFailDialog both read getFragmentActivity(), so they
 * need an attached activity.
 */
package com.velsario.carlicense.viewmodel;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.AnalyticsUtils;
import app.util.LogUtils;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import com.amap.api.navi.AMapNaviListener;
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
import com.velsario.carlicense.BaseApplication;
import com.velsario.carlicense.activity.VideoCourseActivity;
import com.velsario.carlicense.fragment.CommonDialogFragment;
import com.velsario.carlicense.fragment.DisclaimDialogFragment;
import com.velsario.carlicense.mvvm.BaseAppViewModel;
import com.velsario.carlicense.utils.SpannableUtil;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import listener.CameraActionListener;

public class MainEdgeViewModel extends BaseAppViewModel implements AMapNaviListener {
    /**
     * 记录是否已同意免责声明，防止重复弹窗
     */
    public boolean disclaimerAgreed = false;

    /**
     * Every navigation listener callback from here through updateIntervalCameraInfo has an empty
     * body, so navigation events passed to this object change no state and show nothing.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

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
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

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
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    /**
     * 切换手动导航路线
     */
    public void switchToManualRoute() {

    }

    /**
     * 释放激励视频
     */
    public void releaseRewardVideo() {
    }

    /**
     * Hook with an empty body; RewardInteractionCallback.onAdClose calls it with a fixed code id
     * and a count of 1.
     */
    public void onRewardResult(String codeId, int rewardCount) {

    }

    /**
     * Hook with an empty body; DisclaimerCallback.onConfirm calls it after setting
     * disclaimerAgreed and saving the preference.
     */
    public void onDisclaimerAgreed() {

    }

    /**
     * Returns true only when it has just shown the dialog. For example, with disclaimerAgreed
     * false and "disclaimer_dialog_show" unset (default 0), it shows the dialog and returns true;
     * if the preference is 1, or the user agreed earlier in this instance, it returns false and
     * shows nothing.
     */
    public final boolean showDisclaimerIfNeeded() {
        if (!this.disclaimerAgreed) {
            int shownFlag = PrefsUtil.getInt("disclaimer_dialog_show", 0);
            if (shownFlag == 0) {
                DisclaimDialogFragment disclaimerFragment = new DisclaimDialogFragment();
                disclaimerFragment.showSafely(getFragmentActivity().getSupportFragmentManager());
                // The listener is attached after showSafely, so the callback that records the
                // user's choice is set only once the dialog has been requested.
                disclaimerFragment.setListener(new DisclaimerCallback(disclaimerFragment));
                return true;
            }
        }
        return false;
    }

    /**
     * Set true on the first onDownloadActive progress event and back to false only by onIdle.
     */
    public boolean downloading = false;
    /**
     * Reset to false each time a new ad loads and set true by either onRewardVideoCached overload,
     * so it refers to the most recently loaded ad.
     */
    public boolean rewardVideoCached = false;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * While null, showFailDialog returns at once; both dialog buttons set it back to null, so it
     * must be assigned again before the next failure dialog can appear.
     */
    public CommonDialogFragment failDialog = null;

    public class RewardVideoCallback implements TTAdNative.RewardVideoAdListener {
        @Override
        public void onError(int code, String message) {
            LogUtils.error("Callback --> onError: " + code + ", " + message);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            LogUtils.logDebug("mTTAdNative Callback --> onRewardVideoAdLoad");
            // A newly loaded ad has not been cached yet, so the flag from the previous ad is
            // cleared before the new ad replaces it.
            rewardVideoCached = false;
            rewardVideoAd = ad;
            // With a null ad no listeners can be attached; rewardVideoAd is still overwritten with
            // null, which drops any earlier ad.
            if (rewardVideoAd == null) return;
            rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionCallback());
            rewardVideoAd.setDownloadListener(new DownloadCallback());
        }

        @Override
        public void onRewardVideoCached() {
            LogUtils.logDebug("Callback --> onRewardVideoCached");
            rewardVideoCached = true;
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            LogUtils.logDebug("mTTAdNative Callback --> onRewardVideoCached ttRewardVideoAd: " + ad);
            rewardVideoCached = true;
        }

        public class RewardInteractionCallback implements TTRewardVideoAd.RewardAdInteractionListener {
            @Override
            public void onAdShow() {
                LogUtils.logDebug("Callback --> rewardVideoAd show");
            }

            //广告点击
            @Override
            public void onAdVideoBarClick() {
                LogUtils.logDebug("Callback --> rewardVideoAd bar click");
            }

            //广告关闭
            @Override
            public void onAdClose() {
                // On close the ad is released first and then the reward hook runs with a count of
                // 1. This happens even if onRewardVerify or onRewardArrived never ran.
                LogUtils.logDebug("Callback --> rewardVideoAd close");
                releaseRewardVideo();
                onRewardResult("954500449", 1);
            }

            //广告播放完毕
            @Override
            public void onVideoComplete() {
                LogUtils.logDebug("Callback --> rewardVideoAd complete");
            }

            //广告播放错误
            @Override
            public void onVideoError() {
                LogUtils.logDebug("Callback --> rewardVideoAd error");
                // A playback error releases the ad but does not call onRewardResult, so no reward
                // is reported for a failed video.
                releaseRewardVideo();
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg) {
                LogUtils.logDebug("Callback --> onRewardVerify called" +
                        "verify:" + verify +
                        " amount:" + amount +
                        " name:" + name +
                        " errorCode:" + errorCode +
                        " errorMsg:" + errorMsg);
            }

            /**
             * 激励视频达到有效观看条件回调
             */
            @Override
            public void onRewardArrived(boolean valid, int type, Bundle bundle) {
                // The toast appears whatever the value of valid.
                ToastUtils.showStyledShortToast("右上角将现关闭按钮");
                LogUtils.logDebug("Callback --> onRewardArrived called" + "onRewardArrived() called with: b = [" + valid + "], i = [" + type + "], bundle = [" + bundle + "]");
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.logDebug("Callback --> rewardVideoAd has onSkippedVideo");
                ToastUtils.showLongToast("右上角马上出现关闭按钮");
            }
        }

        public class DownloadCallback implements TTAppDownloadListener {

            /**
             * totalBytes 下载包的总大小
             * currBytes 下载中的实时已下载大小
             * fileName 下载包名称
             * appName 下载包的应用名称
             *
             */
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.debug("onDownloadActive totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                // Only the first progress event changes the flag; later events during the same
                // download leave it true.
                if (!downloading) {
                    downloading = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.debug("onDownloadPaused totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.debug("onDownloadFailed totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                ToastUtils.showShortToast("下载失败，点击下载区域重新下载");
            }

            /**
             * appName app的名称
             *
             */
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.debug("onDownloadFinished totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                //取消通知
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NotificationManager notificationManager =
                                (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }
                    }
                }, 300);
            }

            /**
             * appName app的名称
             *
             */
            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.debug("onInstalled fileName=" + fileName + ",appName=" + appName);
                //取消通知
                NotificationManager notificationManager =
                        (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                // getSystemService can return null, so the cancel is skipped in that case rather
                // than throwing.
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
            }

            @Override
            public void onIdle() {
                // Idle marks the end of a download, so the next onDownloadActive sets downloading
                // again.
                downloading = false;
            }
        }
    }

    /**
     * Keeps a reference to the dialog so that onConfirm can read its checkbox state when the user
     * answers.
     */
    public class DisclaimerCallback implements CameraActionListener {
        public final DisclaimDialogFragment disclaimerFragment;

        public DisclaimerCallback(DisclaimDialogFragment disclaimerFragment) {
            this.disclaimerFragment = disclaimerFragment;
        }

        @Override
        public void onConfirm() {
            //同意
            disclaimerAgreed = true;
            // The choice is saved only when the box is checked. With the box unchecked, agreement
            // lasts only for this view model instance; a new instance starts with disclaimerAgreed
            // false, reads 0 from preferences and shows the dialog again.
            if (disclaimerFragment.isChecked()) {
                PrefsUtil.putInt("disclaimer_dialog_show", 1);
            }
            onDisclaimerAgreed();
            // Records "agree_always" when the box is checked and "agree_once" when it is not.
            AnalyticsUtils.onEventWithLabel("DisclaimerDialog", "agree_" + (disclaimerFragment.isChecked() ? "always" : "once"));
        }

        @Override
        public void onCancel() {
            //不同意
            disclaimerAgreed = false;
            AnalyticsUtils.onEventWithLabel("DisclaimerDialog", "disagree");
        }
    }

    /**
     * 因规划失败自动弹窗
     */
    public final void showFailDialog() {
        LogUtils.logDebug("showDialogAutoFail called");
        // Returns without showing anything when no dialog has been assigned.
        if (failDialog == null) return;
        // Also returns when the dialog is already on screen, so repeated planning failures do not
        // stack copies of it.
        if (failDialog.getDialog() != null && failDialog.getDialog().isShowing()) return;

        // showNow commits the fragment transaction immediately, so the configuration calls below
        // act on a dialog that has already been added.
        failDialog.showNow(getFragmentActivity().getSupportFragmentManager(), "tag2");

        LogUtils.logDebug("dialogAutoResult.showNow called 222");
        failDialog.hideBottomBar();
        failDialog.setDismissible(false);
        // Link movement is needed for the clickable " 视频教程" span from createTipText to respond to
        // taps.
        failDialog.enableLinkMovement();
        failDialog.setButtons("取 消", "手动规划", true);
        failDialog.setTitleAndMessage("路线规划失败", createTipText().build());
        failDialog.setListener(new CameraActionListener() {
            @Override
            public void onConfirm() {
                //手动规划
                switchToManualRoute();
                AnalyticsUtils.onEventWithLabel("ClickDialogFailBtns", "switchHand");
                // Clearing the field means later failures show nothing until a new dialog is
                // assigned.
                failDialog = null;
            }

            @Override
            public void onCancel() {
                //取消
                AnalyticsUtils.onEventWithLabel("ClickDialogFailBtns", "iKnow");
                failDialog = null;
            }
        });
    }

    /**
     * Builds the message body from three appended pieces; only the middle piece, " 视频教程", is
     * clickable.
     */
    public final SpannableUtil createTipText() {
        SpannableUtil tip = new SpannableUtil();
        tip.append("您可以尝试观看");
        tip.append(" 视频教程").setClickableSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The activity is read when the link is tapped, not when the text is built, so the
                // activity attached at tap time starts VideoCourseActivity.
                getFragmentActivity().startActivity(new Intent(getFragmentActivity(), VideoCourseActivity.class));
            }
        });
        tip.append(" 或 进行线路手动分段规划");
        return tip;
    }
}
