/*
 * Uses the manifest's own application, since there is no @Config override, so push registration at
 * start has already run when the test begins. show sends the notification-shown broadcast straight
 * to AppPushReceiver with the given custom JSON. It then idles the main looper so the receiver's
 * work finishes before the test checks what the open activity started.
 */
package cool.dingstock.running.push

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.tencent.android.tpush.XGPushBaseReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app registers for push at start; a shown notification marked persist opens its route over the open app. */
@RunWith(RobolectricTestRunner::class)
class AppPushReceiverTest {
    private fun show(activity: Activity, custom: String) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_SHOWED).setClass(app, AppPushReceiver::class.java)
            .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registersAndOpensPersistentNotifications() {
        // A non-empty token shows that registration ran during app start.
        assertTrue(PushManager.pushToken.isNotEmpty())
        val open = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With persist false the route is not opened, so nothing is started.
        show(open, """{"route":"https://running.dingstock.net/setting","persist":false}""")
        assertNull(shadowOf(open).nextStartedActivity)
        // The same route with persist true is started from the open activity.
        show(open, """{"route":"https://running.dingstock.net/setting","persist":true}""")
        assertEquals("cool.dingstock.running.ui.setting.SettingActivity", shadowOf(open).nextStartedActivity.component?.className)
    }
}
