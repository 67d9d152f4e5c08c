/*
 * Walks the activity list, detail and sign-up screens against the stub server, reading its records
 * back through ProfileServer.user. The list's adapter data is read as ActivityItemEntity names,
 * and each filter tap is checked by what the list holds afterwards. Rows are clicked after the
 * list is laid out, and the sign-up dialog is found among the content view's layers. The last test
 * swaps the view model's repository for TestServer.offline so the next page fails.
 */
package cool.dingstock.running.ui.activity

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dingstock.running.TestServer
import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.databinding.DialogLayoutJoinActivityBinding
import cool.dingstock.running.ui.activity.detail.HomeActivityDetail
import cool.dingstock.running.ui.activity.list.ActivityListActivity
import cool.dingstock.running.ui.activity.list.ActivityListViewModel
import cool.dingstock.running.ui.competition.dialog.DialogJoinActivity
import cool.dingstock.running.ui.profile.ProfileServer.user
import cool.dingstock.running.ui.profile.ProfileServer.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The activity list and its status filter, an activity's page and signing up with name and mobile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityJourneyTest {

    /**
     * Casts every adapter item to ActivityItemEntity, so the list must hold only those.
     */
    private fun names(list: RecyclerView) = (list.adapter as BaseBinderAdapter).data.map { (it as ActivityItemEntity).name }

    @Test
    fun filterTheListOpenOneAndSignUp() {
        val mobile = "13700000091"
        Screens.start(mobile)
        val page = Screens.open("activity/list") as ActivityListActivity
        val list = page.binding.rvList
        // Five activities in all. The in-progress filter is clicked only once its tag is set.
        waitFor { names(list).size == 5 && page.binding.layoutFilterInprogress.tag != null }

        page.binding.layoutFilterInprogress.performClick()
        // The in-progress filter leaves one activity.
        waitFor { names(list) == listOf("西湖晨跑打卡") }
        page.binding.layoutFilterUpcoming.performClick()
        // The upcoming filter leaves three, and in-progress is no longer selected.
        waitFor { names(list).size == 3 }
        assertFalse(page.binding.layoutFilterInprogress.isSelected)

        // Rows get view holders only after layout. The row is found by its name's position in the
        // adapter data.
        Screens.layout(list)
        list.findViewHolderForAdapterPosition(names(list).indexOf("锦江绿道周三夜跑"))!!.itemView.performClick()
        val detail = Screens.next() as HomeActivityDetail
        waitFor { detail.binding.tvActivityTitle.text == "锦江绿道周三夜跑" }
        val button = detail.binding.btnBottom.binding.tvBtn
        assertEquals("报名参加", button.text)

        button.performClick()
        val content = detail.findViewById<ViewGroup>(android.R.id.content)
        val dialog = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<DialogJoinActivity>().single()
        // The form's views are bound from the dialog's popup view.
        val form = DialogLayoutJoinActivityBinding.bind(dialog.popupImplView)
        form.tvConfirm.performClick()
        // Confirming with the form still empty shows this toast instead of signing up.
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入姓名" }

        // The name is entered with surrounding spaces, and the stored record below holds it
        // trimmed.
        form.edtName.setText(" 林跑跑 ")
        form.edtIdentification.setText(mobile)
        form.tvConfirm.performClick()
        // Waits until the stub's record for this number lists activity a1.
        waitFor { user(mobile).path("activities").has("a1") }
        assertEquals("林跑跑", user(mobile)["activities"]["a1"]["name"].asText())
        // A completed sign-up closes the dialog.
        assertFalse(dialog.isShow)
    }

    @Test
    fun membersOnlyActivityRefusesOthers() {
        Screens.start("13700000092")
        val detail = Screens.open("activity/detail?activityId=a2") as HomeActivityDetail
        val button = detail.binding.btnBottom.binding.tvBtn
        // The text is set once the detail loads, and the button is disabled for this number.
        waitFor { button.text == "仅限跑团成员报名" }
        assertFalse(button.isEnabled)
    }

    @Test
    fun aQuickSecondFilterWinsAndAFailedNextPageOffersARetry() {
        Screens.start("13700000093")
        val page = Screens.open("activity/list") as ActivityListActivity
        val list = page.binding.rvList
        waitFor { names(list).size == 5 && page.binding.layoutFilterInprogress.tag != null }
        page.binding.layoutFilterInprogress.performClick()
        // The final three items show that the later upcoming request wins over the earlier
        // in-progress one.
        page.binding.layoutFilterUpcoming.performClick() // before the first filter's list has come
        waitFor { names(list).size == 3 }
        // Laying out shows the load-more footer, which asks for the next page. The stub's empty
        // page then sets the footer to End.
        Screens.layout(list) // the footer shows and asks for the next page, which is empty
        val footer = (list.adapter as BaseBinderAdapter).loadMoreModule
        waitFor { footer.loadMoreStatus == LoadMoreStatus.End }
        // ViewModelProvider(page) returns the page's own view model, so its page counter and
        // repository are the ones the list uses.
        val viewModel = ViewModelProvider(page)[ActivityListViewModel::class.java]
        // The count of 2 is the first page plus the empty next one.
        assertEquals(2, viewModel.listPage) // the list's page and that empty one, none skipped

        // Every request from the swapped repository fails, so reloading leaves the footer in Fail,
        // where it offers a retry.
        viewModel.repository = TestServer.offline()
        viewModel.loadPageList()
        waitFor { footer.loadMoreStatus == LoadMoreStatus.Fail }
    }
}
