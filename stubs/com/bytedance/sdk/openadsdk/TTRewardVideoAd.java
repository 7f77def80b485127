// Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd. The stand-in SDK never delivers one.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean valid, int type, Bundle bundle);

        void onSkippedVideo();
    }
}
