/*
 * Loads one banner express ad into a caller-supplied FrameLayout and shows it once it has
 * rendered. The constructor runs init, which may stop at a device and clock gate. Otherwise init
 * creates the ad loader, sizes the slot from the screen width and the ad id, and calls loadAd.
 * ExpressLoadListener takes the first loaded ad, binds its interaction, dislike and download
 * listeners, and renders it. ExpressInteractionListener then swaps the rendered view into the
 * container. A failed load of one id falls back once to another id, and any other failure hides
 * the container.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.adsdk.AdManager;
import app.navigation.util.NaviUtils;
import app.util.LogUtils;
import app.util.ScreenUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerAdHelper {
    /**
     * Held weakly so the helper does not keep the activity alive; each use of get() here is
     * preceded by isActivityAlive.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Stays null when init returns at the gate, which is why hide checks it; loadAd and the
     * listeners assume it is set.
     */
    public FrameLayout container;
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    /**
     * Stamped just before render so the render callbacks can log the milliseconds elapsed since
     * the ad loaded.
     */
    public long loadTime = 0;
    /**
     * Set on the first download-progress callback and never cleared here.
     */
    public boolean downloadStarted = false;


    public BannerAdHelper(FragmentActivity activity, FrameLayout container, String adId) {
        init(activity, container, adId);
    }

    /**
     * Releases the SDK ad if one was loaded; the field still points at it afterwards.
     */
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    public void hide() {
        if (container != null && container.getVisibility() == View.VISIBLE)
            container.setVisibility(View.GONE);
    }

    /**
     * Attaches callbacks to a freshly loaded ad; the download listener is added only when the ad's
     * interaction type is a download.
     */
    public final void bindAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ExpressInteractionListener());
        setDislike(ad, false);

        //可选：下载回调监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new DownloadStatusListener());
    }

    /**
     * Public so the load-error fallback can call it again with another id; each call recreates the
     * loader, makes the container visible and starts a new request.
     */
    public final void init(FragmentActivity activity, FrameLayout container, String adId) {
        // 指定设备在截止时间前不展示广告
        if (NaviUtils.isOppoOrHuawei() && System.currentTimeMillis() < 1680080401000L) {
            LogUtils.logDebug("initAdsBannerHelper return, no play ad");
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        adNative = AdManager.getInstance().createAdNative(activity);
        this.container = container;
        container.setVisibility(View.VISIBLE);
        // Slot width is the full screen width converted to dp.
        int expressViewWidth = ScreenUtils.pxToDp(activity.getResources().getDisplayMetrics().widthPixels);
        // Height is the width times a factor chosen by ad id, e.g. 360 dp wide with 951512499
        // gives (int) 156.00… = 156; an unlisted id leaves the height at 0.
        int expressViewHeight = 0;
        if ("951512499".equals(adId)) {
            expressViewHeight = (int) (expressViewWidth * 0.43333333333333335);
        } else if ("951526611".equals(adId)) {
            expressViewHeight = (int) (expressViewWidth * 0.6666666666666666);
        } else if ("951500024".equals(adId)) {
            expressViewHeight = (int) (expressViewWidth * 0.8333333333333334);
        }

        loadAd(adId, expressViewWidth, expressViewHeight);

    }

    /**
     * Needs container and adNative from init. Clearing the container first drops any earlier
     * banner before exactly one ad is requested; the listener keeps the id so a failure can tell
     * which request failed.
     */
    public final void loadAd(String adId, int expressViewWidth, int expressViewHeight) {
        LogUtils.debug("loadExpressAd() called with: codeId = [" + adId + "], expressViewWidth = [" + expressViewWidth + "], expressViewHeight = [" + expressViewHeight + "]");
        container.removeAllViews();
        adNative.loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build(), new ExpressLoadListener(adId));
    }

    /**
     * True only when a reference exists, its activity has not been collected and it is not
     * finishing.
     */
    public final boolean isActivityAlive() {
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /**
     * The SDK's dislike dialog is bound to the activity, so binding is skipped once the activity
     * is gone.
     */
    public final void setDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (!isActivityAlive()) return;
        ad.setDislikeCallback(activityRef.get(), new DislikeCallback());
    }

    /**
     * Rendering is asynchronous; the result arrives in ExpressInteractionListener.
     */
    public final void renderAd() {
        if (expressAd != null) {
            expressAd.render();
        }
    }

    public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        @Override
        public void onAdClicked(View view, int type) {
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // A failed render is only logged; the container keeps what loadAd left, normally
            // nothing.
            LogUtils.error("ExpressView", "render fail:" + (System.currentTimeMillis() - loadTime));
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            LogUtils.error("ExpressView", "render suc:" + (System.currentTimeMillis() - loadTime));
            // Clearing before adding keeps at most one banner view in the container even if render
            // succeeds more than once.
            container.removeAllViews();
            container.addView(view);
        }
    }

    public class DownloadStatusListener implements TTAppDownloadListener {
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Flips once; later progress callbacks leave it true.
            if (!downloadStarted) {
                downloadStarted = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    }

    /**
     * Bound to one request's ad id so onError can choose the fallback.
     */
    public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        public final String adId;

        public ExpressLoadListener(String adId) {
            this.adId = adId;
        }

        @Override
        public void onError(int code, String message) {
            LogUtils.error("loadBannerExpressAd onError() called with: code = [" + code + "], message = [" + message + "]");
            // Only 951526611 falls back, retrying with 951512499 through init; if that request
            // fails too it takes the else branch and hides, so a failure chain retries at most
            // once.
            if ("951526611".equals(adId)) {
                //如果出错，选择二次请求
                if (!isActivityAlive()) return;
                // 请求一次广告
                LogUtils.logDebug("ad play error, ad replay");
                init(activityRef.get(), container, "951512499");
            } else {
                // Any other failure clears and hides the container so no empty space is left.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // An empty result is ignored, leaving the container as loadAd cleared it.
            if (ads == null || ads.size() == 0) {
                return;
            }
            // A result arriving after the activity finished is dropped before binding, since
            // dislike binding needs the activity.
            if (!isActivityAlive()) return;
            // Only one ad was requested, so the first is the one shown.
            expressAd = ads.get(0);
            // Rotation interval in milliseconds, here 30 s.
            expressAd.setSlideIntervalTime(30000);
            bindAd(expressAd);
            loadTime = System.currentTimeMillis();
            LogUtils.debug("loadBannerExpressAd onNativeExpressAdLoad() called with: ads = [" + ads + "]");
            renderAd();
        }
    }

    public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
        @Override
        public void onShow() {
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // Choosing a dislike reason removes the banner but leaves the container visible.
            container.removeAllViews();
        }

        @Override
        public void onCancel() {
        }
    }

}
