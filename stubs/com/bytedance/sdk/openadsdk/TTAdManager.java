// Stand-in for the Pangle/CSJ ad SDK's TTAdManager: hands out TTAdNative loaders that never fill an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
