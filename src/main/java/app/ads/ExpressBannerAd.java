/*
 * Loads a banner express ad of a caller-given size into a FrameLayout as soon as it is
 * constructed, then renders and shows it. The constructor keeps a weak reference to the activity,
 * creates the ad loader and calls loadAd. ExpressLoadCallback takes the first returned ad, binds
 * its listeners and calls showAd. ExpressRenderListener makes the container visible and adds the
 * rendered view. Choosing a dislike reason or calling dismiss(true) hides the container and
 * destroys the ad, after which showAd only logs.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.adsdk.AdManager;
import app.util.LogUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

public class ExpressBannerAd {
    public WeakReference<Activity> activityRef;
    public TTAdNative adNative;
    public TTNativeExpressAd expressAd;
    public FrameLayout container;
    public long loadTime = 0;
    public boolean downloadStarted = false;

    /**
     * Order matters: createAdNative reads the activity back from activityRef, and loadAd needs
     * both adNative and container already set.
     */
    public ExpressBannerAd(Activity activity, FrameLayout container, int expressViewWidth, int expressViewHeight, String adId) {
        this.activityRef = new WeakReference<>(activity);
        this.container = container;
        createAdNative();
        loadAd(adId, expressViewWidth, expressViewHeight);
    }

    /**
     * Nulling the field after destroying makes repeated calls do nothing and makes showAd report
     * that no ad is loaded.
     */
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Download callbacks are attached only to download-type ads.
     */
    public final void bindAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ExpressRenderListener());
        setDislike(ad, false);
        //可选：下载回调监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return;
        ad.setDownloadListener(new ExpressDownloadListener());
    }

    public final void createAdNative() {
        adNative = AdManager.getInstance().createAdNative(activityRef.get());
    }

    public final boolean isActivityGone() {
        return activityRef == null || activityRef.get() == null || activityRef.get().isFinishing();
    }

    /**
     * Clears the container before asking for up to two ads; only the first one returned is used.
     */
    public final void loadAd(String adId, int expressViewWidth, int expressViewHeight) {
        container.removeAllViews();
        adNative.loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(adId)
                .setAdCount(2)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build(), new ExpressLoadCallback());
    }

    /**
     * false does nothing; true hides the container and then releases the ad.
     */
    public void dismiss(boolean dismissAd) {
        if (!dismissAd) return;
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        destroy();
    }

    /**
     * The render result arrives in ExpressRenderListener; before a load succeeds, or after
     * destroy, this only logs.
     */
    public void showAd() {
        LogUtils.logDebug("加载成功之后直接展示banner广告");
        if (expressAd != null) {
            expressAd.render();
        } else {
            LogUtils.debug("请先加载广告..");
        }
    }

    /**
     * Skipped once the activity is gone because the dislike dialog is bound to it.
     */
    public final void setDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (isActivityGone()) return;
        ad.setDislikeCallback(activityRef.get(), new ExpressDislikeListener());

    }

    public class ExpressLoadCallback implements TTAdNative.NativeExpressAdListener {
        @Override
        public void onError(int code, String message) {
            LogUtils.debug("onError() called with: code = [" + code + "], message = [" + message + "]");
            // A failed load clears the container but leaves its visibility unchanged.
            container.removeAllViews();
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // An empty result is ignored and nothing is shown.
            if (ads == null || ads.size() == 0) {
                return;
            }
            expressAd = ads.get(0);
            // Rotation interval in milliseconds, here 12 s per banner.
            expressAd.setSlideIntervalTime(12000);
            bindAd(expressAd);
            // Stamped before render so the render callbacks can log elapsed milliseconds.
            loadTime = System.currentTimeMillis();
            LogUtils.debug("onNativeExpressAdLoad() called with: ads = [" + ads + "]" + " load success!");
            showAd();
        }
    }

    public class ExpressRenderListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        @Override
        public void onAdClicked(View view, int type) {
            LogUtils.debug("广告被点击");
        }

        @Override
        public void onAdShow(View view, int type) {
            LogUtils.debug("广告展示");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            LogUtils.error("render fail:" + (System.currentTimeMillis() - loadTime));
            LogUtils.debug(msg + " code:" + code);
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            LogUtils.error("render suc:" + (System.currentTimeMillis() - loadTime));
            LogUtils.debug("渲染成功");
            // The container becomes visible only here, and the view is added without clearing,
            // relying on loadAd having emptied it.
            container.setVisibility(View.VISIBLE);
            container.addView(view);
        }
    }

    public class ExpressDownloadListener implements TTAppDownloadListener {
        @Override
        public void onIdle() {
            LogUtils.debug("点击开始下载");
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Logged once per instance, on the first progress callback.
            if (!downloadStarted) {
                downloadStarted = true;
                LogUtils.debug("下载中，点击暂停");
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.debug("下载暂停，点击继续");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.debug("下载失败，点击重新下载");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            LogUtils.debug("点击安装");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            LogUtils.debug("安装完成，点击图片打开");
        }
    }

    public class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
        @Override
        public void onShow() {
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            // Clears the view, then dismiss(true) hides the container and destroys the ad.
            container.removeAllViews();
            dismiss(true);

        }

        @Override
        public void onCancel() {
            LogUtils.debug("点击取消 ");
        }
    }
}
