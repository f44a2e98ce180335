// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it starts
// and never has an ad to show. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
