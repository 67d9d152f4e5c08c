// Stand-in for com.tencent.android.tpush.XGPushClickedResult (Tencent TPNS push SDK): a message's title, content
// and custom content (JSON text).
package com.tencent.android.tpush;

public class XGPushClickedResult extends PushMessage {
    public XGPushClickedResult(String title, String content, String customContent) {
        super(title, content, customContent);
    }
}
