// Stand-in for com.tencent.android.tpush.XGPushShowedResult (Tencent TPNS push SDK): a message's title, content
// and custom content (JSON text).
package com.tencent.android.tpush;

public class XGPushShowedResult extends PushMessage {
    public XGPushShowedResult(String title, String content, String customContent) {
        super(title, content, customContent);
    }
}
