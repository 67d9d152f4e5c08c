/*
 * Creates a new platform Notification.Builder for the given context and notification channel id.
 */
package cool.dingstock.running.core.location.source;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationFactory {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
