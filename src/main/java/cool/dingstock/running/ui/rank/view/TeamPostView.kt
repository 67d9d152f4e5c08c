/*
 * Shows a team's workout posts as a list inside a scrolling layout and fills it page by page.
 * Callers give the first page to setupData, register a page request with openLoadMore, and pass
 * each fetched page to loadMoreData. setupFounderId turns on removal in the post cell when the
 * signed-in user is the founder.
 */
package cool.dingstock.running.ui.rank.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.running.R
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.recyclerview.DrcAdapter
import cool.dingstock.running.data.model.WorkoutDetailEntity
import cool.dingstock.running.databinding.ViewTeamPostBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.profile.cell.UserPostCell
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout

class TeamPostView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConsecutiveScrollerLayout(context, attr, defStyleAttr) {

    /**
     * With this layout as the root, inflate attaches the layout to it and returns it, so the
     * binding below finds the inflated children.
     */
    private var view: View = inflate(context, R.layout.view_team_post, this)

    private val binding: ViewTeamPostBinding = ViewTeamPostBinding.bind(view)

    private val listAdapter = DrcAdapter()

    private var founderId: String = ""

    private var groupId: String = ""

    private var userPostCell = UserPostCell()

    init {
        // Every entry is drawn by this single cell instance, so later settings on it, such as
        // supportRemove, reach all rows.
        listAdapter.addItemBinder(
            WorkoutDetailEntity::class.java,
            userPostCell,
            null
        )
        binding.rvList.run {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearItemDecoration(
                    0, 0,
                    16.dpToPx(context)
                )
            )
        }
    }

    fun loadMoreData(list: List<WorkoutDetailEntity>?) {
        // The loading state is cleared before the page's outcome is reported.
        listAdapter.loadMoreComplete()
        // A null page (the request failed) is reported as a load-more failure and an empty page
        // ends paging; nothing is appended, so the list keeps its current items.
        if (list == null) {
            listAdapter.loadMoreModule.loadMoreFail()
            return
        }
        if (list.isEmpty()) {
            listAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        // Pages are appended to the current items; setupData replaces them instead.
        listAdapter.addData(list)
    }

    fun openLoadMore(action: () -> Unit) {
        listAdapter.loadMoreModule.apply {
            // Runs each time the adapter asks for another page; the reply should arrive through
            // loadMoreData.
            setOnLoadMoreListener {
                action.invoke()
            }
        }
    }

    fun setupData(list: List<WorkoutDetailEntity>) {
        listAdapter.setList(list)
    }

    fun setupFounderId(founder: String) {
        this.founderId = founder
        val user = UserManager.getUser()
        // With no signed-in user the comparison is false. Removal is only ever enabled here, never
        // turned off again.
        if (founder == user?.id) {
            userPostCell.supportRemove(true)
        }
    }

    fun setupGroupId(id: String) {
        this.groupId = id
    }
}
