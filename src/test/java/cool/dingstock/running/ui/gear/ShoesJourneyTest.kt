/*
 * Follows a shoe through the gear pages. Each activity is built by hand from the intent the
 * previous page started, which next(from) reads off the page's shadow. gears() filters the
 * server's gears array to the signed-in user under the state's lock. inUse() reads the in-use or
 * retired tab's list data from ShoesManageActivity's fragments. One test picks brand, series and
 * model and saves; one checks that keyword and photo searches open GearActivitySearchList with the
 * right extra; one seeds a gear on the server, then edits, retires and deletes it.
 */
package cool.dingstock.running.ui.gear

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.R
import cool.dingstock.running.Screens.clickAt
import cool.dingstock.running.Screens.opened
import cool.dingstock.running.Screens.waitFor
import cool.dingstock.running.ui.gear.manage.GearRetiredFragment
import cool.dingstock.running.ui.gear.manage.ShoesManageActivity
import cool.dingstock.running.ui.gear.search.GearActivitySearchList
import cool.dingstock.running.ui.profile.ProfileServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A shoe is added through brand → series → model (or a search), then edited, retired and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoesJourneyTest {
    /**
     * A getter, so each read goes to ProfileServer.server again.
     */
    private val server get() = ProfileServer.server

    private fun gears(mobile: String): List<JsonNode> = synchronized(server.state()) {
        val uid = ProfileServer.user(mobile)["id"].asText()
        // Users are matched by their server id, not by mobile. orEmpty covers a state with no
        // gears array yet.
        server.state()["gears"]?.filter { it["user"].asText() == uid }.orEmpty()
    }

    /**
     * Removes the started intent from the activity's shadow queue, so a second call returns the
     * one after it, or null.
     */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun addAShoeFromTheCatalogueAndFindItInUse() {
        val mobile = "13700001301"
        ProfileServer.signIn(mobile)
        val manage = Robolectric.buildActivity(ShoesManageActivity::class.java).setup().get()
        waitFor { manage.findViewById<View>(R.id.tv_retry) != null } // none in use yet: the empty view
        val brands = Robolectric.buildActivity(GearActivityChooseBrand::class.java).setup().get()
        waitFor { brands.brandAdapter.items.size == 3 }
        brands.binding.rvList.clickAt(0) // Nike
        val series = Robolectric.buildActivity(GearActivityChooseSeries::class.java, next(brands)).setup().get()
        waitFor { series.adapter.items.size == 2 }
        series.binding.rvList.clickAt(0) // Pegasus
        val models = Robolectric.buildActivity(GearActivitySearchResult::class.java, next(series)).setup().get()
        val list = models.binding.rvList
        waitFor { (list.adapter as MultiTypeAdapter).items.size == 2 }
        list.clickAt(0) // the newest, Pegasus 41
        val detail = Robolectric.buildActivity(GearActivityDetail::class.java, next(models)).setup().get()
        detail.binding.tvNickname.setText("比赛鞋")
        detail.binding.edtTargetDistance.setText("600")
        detail.binding.tvSave.performClick()
        waitFor { detail.isFinishing }
        // single fails if the save created more than one gear, or none.
        val gear = gears(mobile).single()
        assertEquals("gm2", gear["gearId"].asText())
        assertEquals("比赛鞋", gear["nickName"].asText())
        // The 600 entered is stored as 600000.0, a factor of 1000.
        assertEquals(600000.0, gear["targetMileage"].asDouble(), 0.1)
        waitFor { inUse(manage).size == 1 } // saving refreshes the open list, which shows it in place of the empty view
    }

    private fun inUse(manage: ShoesManageActivity, retired: Boolean = false): List<Any> {
        // Only fragments that have a view count, and the tab is chosen by the IS_RETIRED argument;
        // when none matches, the result is empty.
        val page = manage.supportFragmentManager.fragments.filterIsInstance<GearRetiredFragment>()
            .firstOrNull { it.arguments?.getBoolean("IS_RETIRED") == retired && it.view != null } ?: return emptyList()
        // An empty in-use list swaps its list for the empty view.
        return (page.requireView().findViewById<RecyclerView>(R.id.rv_list)?.adapter as BaseBinderAdapter?)?.data.orEmpty()
    }

    @Test
    fun keywordAndPhotoSearchesOpenTheirResults() {
        ProfileServer.signIn("13700001302")
        // Built straight from an intent carrying brandId gb2, skipping the brand page.
        val series = Robolectric.buildActivity(GearActivityChooseSeries::class.java, Intent().putExtra("brandId", "gb2")).setup().get()
        series.binding.searchView.binding.edtContent.setText("boston")
        series.binding.searchView.binding.edtContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val opened = opened(series, GearActivitySearchList::class.java)
        assertEquals("boston", opened.getStringExtra("keyword"))
        val results = Robolectric.buildActivity(GearActivitySearchList::class.java, opened).setup().get()
        waitFor { (results.binding.rvList.adapter as BaseBinderAdapter).data.size == 1 }

        // The shutter's photo comes back as a file path; the search uploads it and opens the list for it.
        val photo = File(series.cacheDir, "shoe.jpg").apply {
            // A real 40 by 40 JPEG is written, so the file exists on disk at the path handed back.
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        series.binding.layoutPhoto.performClick()
        val camera = shadowOf(series).nextStartedActivityForResult
        // Replying RESULT_OK with imageUri set to the file's path completes the request the photo
        // button made. The search must then start the list with the same path as image.
        shadowOf(series).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("imageUri", photo.absolutePath))
        assertEquals(photo.absolutePath, opened(series, GearActivitySearchList::class.java).getStringExtra("image"))
    }

    @Test
    fun editRetireAndDeleteAShoe() {
        val mobile = "13700001303"
        ProfileServer.signIn(mobile)
        // Seeds the gear straight into server state under its lock, so the manage page finds it
        // when it loads.
        synchronized(server.state()) {
            (server.state().withArray("gears") as ArrayNode).addObject()
                .put("id", "ug13").put("user", ProfileServer.user(mobile)["id"].asText()).put("gearId", "gm4").put("nickName", "旧鞋")
                .put("initialMileage", 0.0).put("targetMileage", 500000.0).put("retired", false).put("createdAt", System.currentTimeMillis())
        }
        val manage = Robolectric.buildActivity(ShoesManageActivity::class.java).setup().get()
        waitFor { inUse(manage).size == 1 }
        val page = manage.supportFragmentManager.fragments.filterIsInstance<GearRetiredFragment>().first { it.view != null }
        page.requireView().findViewById<RecyclerView>(R.id.rv_list).clickAt(0)
        val opened = next(manage)
        // The row opens the detail by the user gear id ug13, not by the catalogue id gm4.
        assertEquals("ug13", opened.getStringExtra("gearId"))

        var detail = Robolectric.buildActivity(GearActivityDetail::class.java, opened).setup().get()
        waitFor { detail.binding.tvNickname.text.toString() == "旧鞋" }
        detail.binding.tvNickname.setText("日常鞋")
        detail.binding.tvSave.performClick()
        waitFor { gears(mobile).single()["nickName"].asText() == "日常鞋" }
        // After the save reaches the server, the test waits another 500 ms so any reload the page
        // triggers can land before the field is checked.
        val settle = System.currentTimeMillis() + 500
        waitFor { System.currentTimeMillis() > settle }
        assertEquals("日常鞋", detail.binding.tvNickname.text.toString())

        detail.binding.layoutMore.performClick()
        detail.findViewById<View>(R.id.tv_retired).performClick()
        waitFor { detail.isFinishing }
        assertEquals(true, gears(mobile).single()["retired"].asBoolean())
        // Moving the pager to its second page lets the retired tab create its view, so
        // inUse(retired = true) can find it.
        manage.binding.vp2.currentItem = 1
        waitFor { inUse(manage).isEmpty() && inUse(manage, retired = true).size == 1 }

        // A fresh detail page from the same intent, since the first one finished after retiring.
        detail = Robolectric.buildActivity(GearActivityDetail::class.java, opened).setup().get()
        waitFor { detail.binding.tvNickname.text.toString() == "日常鞋" }
        detail.binding.layoutMore.performClick()
        detail.findViewById<View>(R.id.tv_delete).performClick()
        // Delete asks for confirmation in a dialog, and its confirm button is taken from the
        // latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { detail.isFinishing }
        // Deleting removes the entry from the server rather than flagging it.
        assertEquals(0, gears(mobile).size)
    }
}
