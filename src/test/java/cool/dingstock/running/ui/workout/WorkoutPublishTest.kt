/*
 * Opens a run's detail page through the router, then publishes it with text and one photo returned
 * from the picker. It reacts to the post and opens its album, reading the server record after each
 * step. Picker results are fed back through the activity's shadow, since no real picker runs.
 */
package cool.dingstock.running.ui.workout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.therouter.TheRouter
import cool.dingstock.running.Screens.row
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.model.ReactionItem
import cool.dingstock.running.ui.profile.ProfileServer.server
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import cool.dingstock.running.ui.record.Runs
import cool.dingstock.running.ui.record.texts
import cool.dingstock.running.ui.workout.pre.ActivityImagePre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Publishing: a run is posted with a photo from the picker, reacted to, and its photos open full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class WorkoutPublishTest {
    @Test
    fun postWithPhotoReactAndPreview() {
        val mobile = "13800000103"
        val id = Runs.upload(mobile, 1).single()
        val app = RuntimeEnvironment.getApplication()
        // The router records the started intent on the application, and the detail page is built
        // from that intent.
        TheRouter.build("workout/detail".toRoute()).withString("id", id).navigation(app)
        val detail = Robolectric.buildActivity(WorkoutDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { detail.binding.tvPageTitle.text.isNotEmpty() }

        // The publish layout shows the photo list; the test waits for it to lay out before reading
        // its first row.
        detail.binding.layoutPublish.performClick()
        val photos = detail.findViewById<RecyclerView>(ViewIds.rv_photos)
        Runs.idle()
        // Row 0 of the photo list is the choose-image cell; tapping it starts the system content
        // picker for a result.
        photos.row(0).findViewById<View>(ViewIds.layout_choose_image).performClick()
        val picker = shadowOf(detail).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A real 8 × 8 PNG in the cache folder, so the app can read and upload an actual image.
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker's answer is the file's URI, delivered as a successful result to the intent
        // the detail page started.
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        detail.findViewById<EditText>(ViewIds.edt_content).setText("雨中慢跑")
        detail.findViewById<View>(ViewIds.tv_publish).performClick()
        // Once the post is published, the post info view shows its text.
        waitFor { "雨中慢跑" in detail.binding.viewPostInfo.texts() }
        val stored = server.workouts(mobile).single()
        assertEquals("雨中慢跑", stored["content"].asText())
        // The server record holds the text and exactly one image.
        assertEquals(1, stored["images"].size())

        // The reaction is added through the post view itself; the server then lists one reactor
        // under that reaction.
        detail.binding.viewPostInfo.addNewReaction(ReactionItem("\uD83D\uDE03", 1, false))
        waitFor { server.workouts(mobile).single()["reactions"]?.get("\uD83D\uDE03")?.size() == 1 }

        detail.findViewById<View>(ViewIds.view_album).performClick()
        // The album starts the full-screen preview, whose pager has one page for the one photo.
        val preview = Robolectric.buildActivity(ActivityImagePre::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(1, preview.binding.viewpager.adapter?.itemCount)
    }
}
