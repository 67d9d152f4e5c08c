// Stand-in for com.tencent.captchasdk.TCaptchaDialog (Tencent captcha SDK). No captcha service
// exists here: the dialog shows one button; tapping it answers the listener with ret 0, the app id
// and a ticket and randstr made on the device, then closes. Cancelling (back, outside tap) closes
// it without an answer.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("安全验证");
        Button verify = new Button(getContext());
        verify.setText("完成验证");
        verify.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVerifyCallback(answer());
            }
            dismiss();
        });
        setContentView(verify);
    }

    private JSONObject answer() {
        JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("appid", appId);
            result.put("ticket", "t03" + UUID.randomUUID().toString().replace("-", ""));
            result.put("randstr", "@" + UUID.randomUUID().toString().substring(0, 8));
        } catch (JSONException ignored) {
        }
        return result;
    }
}
