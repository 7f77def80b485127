/*
 * Holds one pending splash-card ad in a lazily created singleton and shows it on an activity once
 * the ad SDK reports the card can show. setupSplash stores the ad, its view and the caller's
 * callback, then registers a SplashCardHandler on the ad. onSplashCardReadyToShow marks the
 * manager ready and calls attachToActivity, which wraps the view in a FrameLayout on the window's
 * decor view and shows the card there. On close, the handler hides and resets that wrapper, calls
 * onFinish and clears the stored ad and views. The ad, callback and activity are held through
 * SoftReferences, so any of them may read as null once collected.
 */
package app.navigation.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.ImageLoader;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;
import java.util.Objects;

public class SplashAdManager {

    /**
     * volatile, together with the double-checked lock in getInstance, lets other threads see a
     * fully constructed instance.
     */
    public static volatile SplashAdManager instance;

    /**
     * Set true only through setReady, which the card handler calls; setupSplash resets it, but
     * clear does not.
     */
    public boolean ready = false;
    public SoftReference<CSJSplashAd> splashAd;
    public View splashView;
    public ViewGroup splashContainer;
    public SplashCardHandler cardListener;
    public SoftReference<SplashCallback> callback;

    public SplashAdManager() {
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    public final CSJSplashAd getSplashAd() {
        return splashAd != null ? splashAd.get() : null;
    }

    /**
     * Calls the callback's onStart, resets the card view through ImageLoader, nests it full-size
     * in a new FrameLayout added full-size to adContainer, and asks the ad to show its card inside
     * that wrapper, which is then returned.
     */
    public final ViewGroup addSplashCardView(View cardView, ViewGroup adContainer, Activity activity) {
        if (callback != null && callback.get() != null) {
            callback.get().onStart();
        }
        ImageLoader.resetView(cardView);

        ViewGroup wrapper = new FrameLayout(cardView.getContext());
        wrapper.addView(cardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(wrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        showSplashCardView(wrapper, activity);

        return wrapper;
    }

    public final void attachSplashView(View view, ViewGroup adContainer, Activity activity) {
        splashContainer = addSplashCardView(view, adContainer, activity);
    }

    public void setupSplash(Activity activity, CSJSplashAd ad, View view, SplashCallback callback) {
        // These are reset before the argument check, so even a call with missing arguments clears
        // the ready flag and container left by an earlier ad.
        ready = false;
        splashContainer = null;

        if (activity == null || ad == null || view == null) {
            return;
        }

        splashAd = new SoftReference<>(ad);
        splashView = view;

        this.callback = new SoftReference<>(callback);
        // The handler is given the same callback object and holds it in its own SoftReference.
        cardListener = new SplashCardHandler(activity, ad, this.callback.get());
        ad.setSplashCardListener(cardListener);
    }

    public final void clear() {
        this.splashAd = null;
        this.splashView = null;
        this.splashContainer = null;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void attachToActivity(Activity activity) {
        // Needs readiness plus a stored ad and view. The decor view is used as the container, so
        // the card covers the whole window.
        if (!isReady() || activity == null || splashAd == null || splashView == null) {
            return;
        }

        attachSplashView(this.splashView, (ViewGroup) activity.getWindow().getDecorView(), activity);
        if (cardListener == null) {
            return;
        }
        // The handler keeps the wrapper so that onSplashCardClose can hide it.
        cardListener.setCardView(splashContainer);
    }

    public final void showSplashCardView(ViewGroup adContainer, Activity activity) {
        // Reads the ad through the singleton rather than through this; they are the same object
        // when the manager was obtained from getInstance.
        CSJSplashAd ad = getInstance().getSplashAd();
        if (ad == null) {
            return;
        }
        ad.showSplashCardView(adContainer, activity);
    }

    public interface SplashCallback {
        void onStart();

        void onFinish();
    }

    public static class SplashCardHandler implements CSJSplashAd.SplashCardListener {
        public final SoftReference<SplashCallback> callbackRef;
        public final SoftReference<Activity> activityRef;
        public SoftReference<View> cardView;

        public SplashCardHandler(Activity activity, CSJSplashAd ad, SplashCallback callback) {
            activityRef = new SoftReference<>(activity);
            SoftReference<CSJSplashAd> splashAd = new SoftReference<>(ad);
            callbackRef = new SoftReference<>(callback);
        }

        public void setCardView(View cardView) {
            this.cardView = new SoftReference<>(cardView);
        }

        @Override
        public void onSplashCardClick() {
        }

        @Override
        public void onSplashCardClose() {
            Objects.requireNonNull(getInstance());
            // Hides and resets the wrapper if it is still reachable, calls onFinish, then drops
            // the stored ad and views from the singleton.
            if (cardView != null && cardView.get() != null) {
                cardView.get().setVisibility(View.GONE);
                ImageLoader.resetView(cardView.get());
            }
            if (callbackRef.get() != null) {
                callbackRef.get().onFinish();
            }
            getInstance().clear();
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd ad) {
            // Readiness is set just before attaching, so the check passes. attachToActivity still
            // returns early if the ad or view was cleared or the activity reference was collected.
            getInstance().setReady(true);
            if (getInstance().isReady()) {
                getInstance().attachToActivity(this.activityRef.get());
            }
        }
    }
}
