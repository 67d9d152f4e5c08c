// Stand-in for com.tencent.android.tpush.XGPushBaseReceiver (Tencent TPNS push SDK). Hands a
// broadcast sent to the receiver on to its callbacks: action ACTION_TEXT_MESSAGE (a pass-through
// message), ACTION_NOTIFICATION_SHOWED or ACTION_NOTIFICATION_CLICKED, each with the extras
// EXTRA_TITLE, EXTRA_CONTENT and EXTRA_CUSTOM_CONTENT.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The register, unregister, tag, account and attribute callbacks are never called by this
 * onReceive, while the library's receiver also delivers those results; only the three message
 * actions are dispatched here, and any other action is dropped.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.xg.vip.action.NOTIFICATION_SHOWED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.tencent.android.xg.vip.action.NOTIFICATION_CLICKED";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String custom = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        switch (intent.getAction()) {
            case ACTION_TEXT_MESSAGE:
                onTextMessage(context, new XGPushTextMessage(title, content, custom));
                break;
            case ACTION_NOTIFICATION_SHOWED:
                onNotificationShowedResult(context, new XGPushShowedResult(title, content, custom));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClickedResult(context, new XGPushClickedResult(title, content, custom));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int code, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int code);

    public abstract void onSetTagResult(Context context, int code, String tag);

    public abstract void onDeleteTagResult(Context context, int code, String tag);

    public abstract void onQueryTagsResult(Context context, int code, String data, String operateName);

    public abstract void onSetAccountResult(Context context, int code, String account);

    public abstract void onSetAttributeResult(Context context, int code, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int code, String attribute);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);
}
