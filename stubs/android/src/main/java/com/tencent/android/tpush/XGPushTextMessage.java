// Stand-in for com.tencent.android.tpush.XGPushTextMessage (Tencent TPNS push SDK): a message's title, content
// and custom content (JSON text).
package com.tencent.android.tpush;

public class XGPushTextMessage extends PushMessage {
    public XGPushTextMessage(String title, String content, String customContent) {
        super(title, content, customContent);
    }
}
