// Stand-in for com.tencent.android.tpush.XGPushRegisterResult (Tencent TPNS push SDK).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
