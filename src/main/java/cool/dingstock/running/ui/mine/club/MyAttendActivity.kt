/*
 * Shows the user's clubs or activities as a peeking card carousel over a background image pager.
 * onCreate reads the type extra, sets the title, hands the type to AttendViewModel, then registers
 * observers and refreshes. Each observer either shows the empty state or fills the shared
 * listAdapter plus a parallel list of background URLs, one per card.
 */
package cool.dingstock.running.ui.mine.club

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.data.model.club.ClubActivityEntity
import cool.dingstock.running.databinding.ActivityMyAttendBinding
import cool.dingstock.running.ui.mine.BaseLinkPageChangeListener
import cool.dingstock.running.ui.mine.cell.ActivityItemBinder
import cool.dingstock.running.ui.mine.cell.ClubItemBinder
import app.resources.DrawableResources

/**
 * 我的参与
 * */
class MyAttendActivity : BaseActivity<ActivityMyAttendBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityMyAttendBinding.inflate(layoutInflater) }
    private val listAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val bgAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val viewModel: AttendViewModel by viewModels()

    companion object {
        // Both sizes are in dp and are converted to pixels in setupView before reaching
        // updateItemMargin.
        const val PEEK_WIDTH = 10 //预览宽
        const val ITEM_MARGIN = 10  //item间距
        // Because both floors are 1f, the transformer's coerceAtLeast always yields 1, so pages
        // keep full scale and opacity at every position.
        const val MIN_SCALE = 1f
        const val MIN_ALPHA = 1f
    }

    private fun fetchData() {
        viewModel.refresh()
    }


    private fun observerDataChange() {
        viewModel.clubResult.observe(this) { clubs ->
            if (clubs.isEmpty()) {
                showEmpty("暂无社群", DrawableResources.empty_club, DrawableResources.icon_svg_empty_clubs)
                return@observe
            }
            binding.emptyImageBg.visibility = View.GONE
            binding.emptyLayout.visibility = View.GONE
            // 列表
            listAdapter.items = clubs
            // Registration repeats on every emission, and the activity observer uses the same
            // listAdapter, so the latest result decides the cards shown.
            listAdapter.register(ClubEntity::class.java, ClubItemBinder())
            binding.viewpager.adapter = listAdapter.toViewPager2Adapter()

            // Null backgrounds become empty strings, so the background list keeps one entry per
            // card and both pagers share indices.
            val bgs = clubs.map { it.bg ?: "" }
            bgAdapter.items = bgs
            bgAdapter.register(String::class.java, ClubBgItemBinder())
            binding.vpBg.adapter = bgAdapter
        }
        viewModel.activityResult.observe(this) { clubs ->
            if (clubs.isEmpty()) {
                showEmpty("暂无活动", DrawableResources.empty_club, DrawableResources.icon_svg_empty_activities)
                return@observe
            }
            binding.emptyImageBg.visibility = View.GONE
            binding.emptyLayout.visibility = View.GONE
            // 列表
            listAdapter.items = clubs
            listAdapter.register(ClubActivityEntity::class.java, ActivityItemBinder())
            binding.viewpager.adapter = listAdapter.toViewPager2Adapter()

            val bgs = clubs.map { it.posterUrl ?: "" }
            bgAdapter.items = bgs
            bgAdapter.register(String::class.java, ClubBgItemBinder())
            binding.vpBg.adapter = bgAdapter
        }
    }


    private fun setupView() {
        binding.viewpager.updateItemMargin(
            ITEM_MARGIN.dpToPx(this),
            PEEK_WIDTH.dpToPx(this)
        )
        // Keeping three pages bound on each side lets the padded, peeking neighbours be laid out
        // and transformed.
        binding.viewpager.offscreenPageLimit = 3
        // The listener is not stored; it receives both pagers, so any linking works through what
        // it attaches to them.
        BaseLinkPageChangeListener(binding.viewpager, binding.vpBg)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to club; any other value shows the activity title.
        val type = intent.extras?.getString("type") ?: "club"
        binding.appBarView.binding.tvTitle.text = if (type == "club") "我的社群" else "我的活动"
        viewModel.updateType(type)
        fullScreen()
        observerDataChange()
        setupView()
        fetchData()
    }

    fun showEmpty(text: String, bg: Int, icon: Int) {
        // Shows the empty views with the given icon and text; any exception from the views is
        // caught and ignored.
        try {
            binding.emptyImageBg.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.ivEmpty.setImageResource(icon)
            binding.tvEmpty.text = text
        } catch (e: Exception) {
        }
    }
}
