/*
 * Requests a full-screen video ad for an activity and shows it as soon as its video is cached.
 * loadFullScreenAd works out the accepted size in dp, either 90% of the screen or the whole
 * screen, and hands the request to the SDK. FullScreenLoadListener keeps the activity for the
 * later show call. Only the cached callback that receives the ad shows anything; the other
 * callbacks only log.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;

import app.adsdk.AdManager;
import app.util.LogUtils;
import app.util.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velsario.carlicense.R;

public class FullScreenAdLoader {

    /**
     * Lazily created singleton guarded by a double-checked lock; it keeps no per-load state, so
     * each load stands alone.
     */
    public static FullScreenAdLoader instance;

    public static FullScreenAdLoader getInstance(){
        if (instance == null) {
            synchronized (FullScreenAdLoader.class) {
                if (instance == null) {
                    instance = new FullScreenAdLoader();
                }
            }
        }
        return instance;
    }
    /**
     * 加载全屏广告
     */
    public void loadFullScreenAd(FragmentActivity activity, String adId, boolean wholeFullscreen) {
        // The activity's simple class name tags every log line for this load.
        String simpleName = activity.getClass().getSimpleName();
        TTAdNative adNative = AdManager.getInstance().createAdNative(activity);
        LogUtils.debug(simpleName + " loadExpressAd() called with: codeId = [" + adId + "], isFullscreen = [" + wholeFullscreen + "]");
        //个性化模板广告需要传入期望广告view的宽、高，单位dp
        int dp30 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_30);
        int dp90 = 90;
        // Converts px to dp and takes 90%, multiplying before dividing to keep precision: a 1080
        // px width with dp30 = 90 px gives 1080*90*30/90/100 = 324 dp, which is 90% of 360 dp;
        // integer division drops fractions.
        int screenWidth = ScreenUtils.getScreenWidth() * 90 * 30 / dp30 / 100;
        int screenHeight = ScreenUtils.getScreenHeight() * dp90 * 30 / dp30 / 100;
        // A whole-screen request replaces both values with the screen size in dp from ScreenUtils.
        if (wholeFullscreen) {
            int[] screenSize = ScreenUtils.getScreenSizeDp(activity);
            screenWidth = screenSize[0];
            screenHeight = screenSize[1];
        }
        // Portrait, deep-link capable request; the listener holds a strong reference to the
        // activity until its callbacks run.
        adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                // 代码位ID
                .setCodeId(adId)
                // 设置期望封面大小
                .setExpressViewAcceptedSize(screenWidth, screenHeight)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build(), new FullScreenLoadListener(simpleName, activity));
    }

    public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {

        public final String tag;
        public final FragmentActivity activity;

        public FullScreenLoadListener(String tag, FragmentActivity activity) {
            this.tag = tag;
            this.activity = activity;
        }

        @Override
        public void onError(int code, String message) {
            LogUtils.error(tag + " mTTAdNative onError() called with: code = [" + code + "], message = [" + message + "]");
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // The ad is not shown here; showing waits until the video is cached.
            LogUtils.debug(tag + " onFullScreenVideoAdLoad() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");
        }

        @Override
        public void onFullScreenVideoCached() {
            LogUtils.debug(tag + " onFullScreenVideoCached() called");
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // Shows the ad on the stored activity with the GAME_GIFT_BONUS scene and a null scene
            // name, then attaches the interaction listener.
            LogUtils.debug(tag + " onFullScreenVideoCached() called with: ttFullScreenVideoAd = [" + ttFullScreenVideoAd + "]");
            // 展示广告
            ttFullScreenVideoAd.showFullScreenVideoAd(activity
                    , TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            //设置全屏广告交互监听
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener());
        }

        /**
         * All callbacks are empty, so closing, skipping or finishing the video triggers nothing
         * here.
         */
        public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

            @Override
            public void onAdShow() {
                // 视频广告显示回调
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

        }
    }
}
