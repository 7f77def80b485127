package app.adsdk;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holder of the ad SDK's manager (the Pangle demo's TTAdManagerHolder). Callers create their ad
 * loaders from it with createAdNative(Context).
 */
public class AdManager {

    public static TTAdManager getInstance() {
        return TTAdSdk.getAdManager();
    }

    public static TTAdManager get() {
        return getInstance();
    }
}
