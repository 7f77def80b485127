// Stand-in for the Pangle/CSJ ad SDK's AdSlot (an ad request description) with the builder calls the app makes.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int adCount = 1;
    public float expressViewWidth;
    public float expressViewHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        /**
         * Unlike the real Pangle builder, this stub drops the deep-link flag, load type and
         * orientation.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
