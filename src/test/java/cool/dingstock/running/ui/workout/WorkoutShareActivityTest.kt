/*
 * Opens a run's share page from its detail page, then saves and shares both cards. The saved
 * pictures are counted in the app's external pictures folder, and the chooser intents the page
 * starts are checked. Files are listed sorted by name, and each share also writes a file, so the
 * folder grows by one with every save or share.
 */
package cool.dingstock.running.ui.workout

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.therouter.TheRouter
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.record.Runs
import cool.dingstock.running.ui.workout.share.WorkoutShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The share page of a run's detail saves its card as a picture and hands it to the system share sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WorkoutShareActivityTest {
    @Test
    fun cardIsSavedAndShared() {
        val id = Runs.upload("13800000104", 1).single()
        Runs.addHeartRate(id) // the long card's sections need some data
        val app = RuntimeEnvironment.getApplication()
        TheRouter.build("workout/detail".toRoute()).withString("id", id).navigation(app)
        val detail = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { detail.binding.tvPageTitle.text.isNotEmpty() }
        detail.binding.ivShare.performClick()
        // The share page is built from the intent the detail page started when its share icon was
        // tapped.
        val share = Robolectric.buildActivity(WorkoutShareActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        Runs.idle()

        // Waits for the next activity the share page starts, checks that it is a chooser and
        // returns it. Each call takes a new started intent.
        val sheet = {
            var sent: Intent? = null
            waitFor { shadowOf(share).nextStartedActivity?.also { sent = it } != null }
            assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
            sent!!
        }
        // A lambda, so the folder is listed again on each call.
        val saved = { app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.sortedBy { it.name } }
        share.binding.layoutShareSave.performClick()
        waitFor { saved().size == 1 }
        share.binding.layoutShare.performClick()
        // The chooser wraps the share intent, and the picture's URI sits in that wrapped intent's
        // stream extra.
        val card = sheet().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(saved()[1].name, card.lastPathSegment) // the saved card, then the shared one
        // The first saved file decodes to a picture of non-zero height.
        assertTrue(BitmapFactory.decodeFile(saved()[0].path).height > 0)
        share.binding.vp.currentItem = 1 // the long card
        Runs.idle()
        share.binding.layoutShareSave.performClick()
        // Saving the long card adds the third file: one save and one share of the first card, then
        // this save.
        waitFor { saved().size == 3 }
        share.binding.layoutShareWechat.performClick() // the WeChat stand-in opens the share sheet too
        // This button's chooser carries its own title.
        assertEquals("分享到微信", sheet().getCharSequenceExtra(Intent.EXTRA_TITLE))
    }
}
