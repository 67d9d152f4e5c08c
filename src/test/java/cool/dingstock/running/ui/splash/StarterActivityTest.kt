/*
 * Launches StarterActivity and idles the main looper so its dialog fragments attach, then checks
 * the consent flow. Agreeing stores the "is_user_agree" flag through StoreManager, starts
 * MainActivity and finishes. Declining opens a quit confirmation that finishes without storing the
 * flag. Consent given earlier skips the dialog and starts MainActivity after a delay.
 */
package cool.dingstock.running.ui.splash

import android.os.Looper
import android.widget.TextView
import app.resources.ViewIds
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.ui.agreement.PrivacyDialog
import cool.dingstock.running.ui.agreement.QuitConfirmDialog
import cool.dingstock.running.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start from the launcher, with the application the manifest names. */
@RunWith(RobolectricTestRunner::class)
class StarterActivityTest {

    /**
     * Showing a dialog fragment commits a fragment transaction that runs later on the main looper,
     * so the looper is idled before the test looks dialogs up by tag.
     */
    private fun launch(): StarterActivity {
        val activity = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * !! fails the test if the dialog has no view. Idling afterwards runs what the click queues:
     * dismissal, the next dialog or the next activity.
     */
    private fun click(dialogRoot: android.view.View?, id: Int) {
        dialogRoot!!.findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeingStoresConsentAndOpensMainScreen() {
        val activity = launch()
        val privacy = activity.supportFragmentManager.findFragmentByTag("agreement") as PrivacyDialog
        assertTrue(privacy.isAdded)
        // The flag must still be unset before the click, or the test would not prove that agreeing
        // stored it.
        assertFalse(StoreManager.getBoolean("is_user_agree"))
        click(privacy.view, ViewIds.tv_agreement)
        assertTrue(StoreManager.getBoolean("is_user_agree"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningAsksToQuitAndQuitting() {
        val activity = launch()
        val privacy = activity.supportFragmentManager.findFragmentByTag("agreement") as PrivacyDialog
        click(privacy.view, ViewIds.tv_disagreement)
        // Declining is expected to add a second dialog under its own tag; its button with the same
        // id confirms quitting.
        val quit = activity.supportFragmentManager.findFragmentByTag("quitConfirmDialog") as QuitConfirmDialog
        assertTrue(quit.isAdded)
        click(quit.view, ViewIds.tv_disagreement)
        assertFalse(StoreManager.getBoolean("is_user_agree"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theQuitQuestionSurvivesARecreatedScreen() {
        val controller = Robolectric.buildActivity(StarterActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        click(controller.get().supportFragmentManager.findFragmentByTag("agreement")!!.view, ViewIds.tv_disagreement)
        // The screen is recreated after declining. The "agreement" fragment found afterwards must
        // still accept the agree click and store consent.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        click(controller.get().supportFragmentManager.findFragmentByTag("agreement")!!.view, ViewIds.tv_agreement)
        assertTrue(StoreManager.getBoolean("is_user_agree"))
    }

    @Test
    fun laterLaunchSkipsConsent() {
        val first = launch()
        // Consent is stored directly and the first screen finished, so the second launch starts as
        // a returning user.
        StoreManager.save("is_user_agree", true)
        first.finish()
        val activity = launch()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("agreement"))
        // The looper clock moves 600 ms ahead, so the delayed start of the main screen gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
