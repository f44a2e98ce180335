// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it starts
// and never has an ad to show. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
