/*
 * Opens the create screen for a club and picks a cover through a gallery request, answered with a
 * generated file. It waits for the background to show that cover. It then opens the date sheet, a
 * DialogFragment tagged date, and toggles its switches, checking which rows show after each
 * toggle.
 */
package cool.dingstock.running.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import cool.dingstock.running.databinding.DialogDateChooseBinding
import cool.dingstock.running.databinding.ViewSplitImageViewBinding
import cool.dingstock.running.ui.activity.create.ActivityCreateActivity
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Creating an activity, its cover picked from the gallery shown as the page's background, its date chosen in the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityCreateTest {
    @Test
    fun pickACoverAndChooseTheDate() {
        Screens.start(null)
        val page = Screens.open("activity/create?clubId=c1") as ActivityCreateActivity

        page.binding.tvChooseBg.performClick()
        // The cover button starts a GET_CONTENT request for a result, and the recorded request is
        // answered below.
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val cover = File(RuntimeEnvironment.getApplication().cacheDir, "cover.png")
        // A 40 by 30 RGB PNG written to the cache dir serves as the picked image.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", cover)
        // Answered with RESULT_OK and the file's Uri as data, as a picker would answer.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        // The first child of bgView is bound as the split image view that holds the cover.
        val bg = ViewSplitImageViewBinding.bind(page.binding.bgView.getChildAt(0))
        // The image loads asynchronously, so the test waits until the original drawable is set.
        waitFor { bg.ivOrigin.drawable != null }

        page.binding.tvTime.performClick()
        // The fragment is shown asynchronously and its view exists only after that, so the test
        // waits before binding it.
        waitFor { page.supportFragmentManager.findFragmentByTag("date")?.view != null }
        val sheet = DialogDateChooseBinding.bind((page.supportFragmentManager.findFragmentByTag("date") as DialogFragment).requireView())
        sheet.switchEndDate.isChecked = true
        assertEquals(View.VISIBLE, sheet.llEndDateAndTime.visibility)
        // All-day is turned on while the end date is still on, and the start date field is then
        // hidden.
        sheet.switchAllDay.isChecked = true
        assertEquals(View.GONE, sheet.tvStartDate.visibility)
        // Turning the end date off hides its row again.
        sheet.switchEndDate.isChecked = false
        assertEquals(View.GONE, sheet.llEndDateAndTime.visibility)
    }
}
