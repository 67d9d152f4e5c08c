/*
 * Drives the shoe-picking dialog under Robolectric. `confirm` builds a dialog, wires its callback,
 * feeds it the selected shoe and the list, and shows it through XPopup. It then moves the pager if
 * a page is given, clicks confirm and returns what the callback received. The test expects the
 * opening page to report the selected shoe and mark that list entry selected. It expects page 2,
 * one past the two shoes, to report null.
 */
package cool.dingstock.running.ui.gear.choose

import android.app.Activity
import com.lxj.xpopup.XPopup
import cool.dingstock.running.data.model.gear.GearEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shoe chooser opens on the chosen shoe and reports the page's shoe on confirm, or none on the add page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChooseShoesDialogTest {
    /**
     * Only the id varies between shoes; it also feeds the two name fields, so entries differ only
     * by id.
     */
    private fun shoe(id: String) = GearEntity(id, null, "shoe $id", 0f, 500000f, 1000f, "u", false, "name $id", null, "b", 0)

    private fun confirm(activity: Activity, selected: GearEntity?, list: List<GearEntity>, page: Int? = null): GearEntity? {
        // Starts from a sentinel shoe, so a callback that never fires returns id "unset" rather
        // than null, which is the add page's answer.
        var picked: GearEntity? = shoe("unset")
        val dialog = ChooseShoesDialog(activity)
        dialog.setupCallback { picked = it }
        dialog.setupTipsNeedShow(true)
        dialog.setupData(selected, list)
        XPopup.Builder(activity).asCustom(dialog).show()
        // Smooth scrolling is off so the pager is on the given page before the click; with no page
        // the dialog stays where it opened.
        page?.let { dialog.binding.rvList.setCurrentItem(it, false) }
        dialog.binding.tvConfirm.performClick()
        return picked
    }

    @Test
    fun confirmReportsCurrentShoeOrNoneOnAddPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = listOf(shoe("1"), shoe("2"))
        assertEquals("2", confirm(activity, shoe("2"), list)?.id)
        assertEquals(true, list[1].selected)
        assertNull(confirm(activity, list[1], list, page = 2))
    }
}
