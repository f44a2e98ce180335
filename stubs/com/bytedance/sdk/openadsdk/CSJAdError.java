// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: it starts
// and never has an ad to show. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
