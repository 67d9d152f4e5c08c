/*
 * Opens the about screen for a signed-in number, taps the email entry, and waits for a
 * DialogContactUs to appear as a layer in the content view. It then taps delete account and
 * confirms in the latest dialog. After the confirm, the user must be signed out and the screen
 * finishing.
 */
package cool.dingstock.running.ui.about

import android.view.ViewGroup
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.profile.ProfileServer
import cool.dingstock.running.ui.profile.ProfileServer.clickText
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The about page opens the contact-us QR sheet from the server's link, and deleting the account signs out. */
@RunWith(RobolectricTestRunner::class)
class ActivityAboutTest {
    @Test
    fun contactUsSheetAndDeleteAccount() {
        ProfileServer.signIn("13700000131")
        val page = Robolectric.buildActivity(ActivityAbout::class.java).setup().get()
        page.binding.viewEmail.performClick()
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        // The sheet is added only after the link comes back from the server, hence the wait rather
        // than a direct check.
        waitFor { (0 until content.childCount).any { content.getChildAt(it) is DialogContactUs } }

        page.binding.tvDeleteAccount.performClick()
        // Confirms by matching the button text inside the dialog's decor view.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "注销")
        assertFalse(UserManager.hasLogin())
        assertTrue(page.isFinishing)
    }
}
