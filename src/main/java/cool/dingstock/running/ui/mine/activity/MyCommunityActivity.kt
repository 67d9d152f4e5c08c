/*
 * Shows a screen listing items of one type as a paged carousel, with a second pager for
 * backgrounds and a horizontal category strip above. onCreate sets the type from the intent,
 * attaches LiveData observers, configures the views and only then asks the view model to refresh,
 * so the first results reach observers that are already attached. Each list result either shows
 * the empty layout or rebuilds both pager adapters from the same list. Category taps flip
 * selection and report the choice to the view model, which tracks the previous index. A ViewPager2
 * extension adds padding, margins and a transformer so neighbouring pages peek in from the sides.
 */
package cool.dingstock.running.ui.mine.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.databinding.AchievementItemLayoutCategoryBinding
import cool.dingstock.running.databinding.ActivityLayoutMyCommunityBinding
import cool.dingstock.running.ui.mine.BaseLinkPageChangeListener
import kotlin.math.abs

class MyCommunityActivity : BaseActivity<ActivityLayoutMyCommunityBinding>() {

    private val listAdapter = MultiTypeAdapter()
    private val bgAdapter = MultiTypeAdapter()
    private val viewModel: MyCommunityViewModel by viewModels()
    private val categoryAdapter = BaseBinderAdapter()

    /**
     * MIN_SCALE and MIN_ALPHA are 1f, and coerceAtLeast keeps the larger value, so scale and alpha
     * stay at 1 for every position; at position 0.5, 1 - 0.075 = 0.925 is raised to 1.
     */
    companion object {
        const val MIN_SCALE = 1f
        const val MIN_ALPHA = 1f
        // Both values are in dp and go through dpToPx before reaching updateItemMargin.
        const val PEEK_WIDTH = 10
        const val ITEM_MARGIN = 10
    }

    override val binding: ActivityLayoutMyCommunityBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLayoutMyCommunityBinding.inflate(layoutInflater)
    }

    private fun fetchData() {
        viewModel.refresh()
    }

    private fun observerDataChange() {
        viewModel.categoryLiveData.observe(this) {
            categoryAdapter.setNewInstance(it as MutableList<Any>)
        }
        viewModel.listResult.observe(this) {
            // An empty result hides both pagers and shows the empty layout with text built from
            // the category type; the return skips the adapter rebuild, so the old pages stay
            // attached but hidden.
            if(it.isEmpty()) {
                showEmpty("暂无${viewModel.getCategoryType()}", R.drawable.empty_club, R.drawable.svg_community_empty)
                binding.emptyLayout.visibility = View.VISIBLE
                binding.vpBg.visibility = View.GONE
                binding.viewpager.visibility = View.GONE
                return@observe
            }
            binding.vpBg.visibility = View.VISIBLE
            binding.viewpager.visibility = View.VISIBLE
            binding.emptyImageBg.visibility = View.GONE
            binding.emptyLayout.visibility = View.GONE
            listAdapter.items = it
            listAdapter.register(AttendItemData::class.java, CommunityItemBinder())
            binding.viewpager.adapter = listAdapter.toViewPager2Adapter()
            // A null bg becomes an empty string, so bgAdapter gets the same count and order as
            // listAdapter and page indices match between the two pagers.
            bgAdapter.items = it.map { item -> item.bg ?: "" }
            bgAdapter.register(String::class.java, ClubBgItemBinder())
            binding.vpBg.adapter = bgAdapter
        }
    }

    private fun setupView() {
        binding.rvCategory.apply {
            categoryAdapter.addItemBinder(AchievementCategory::class.java, CategoryItemBinder())
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the first category gets a 20dp left inset; every category gets an 8dp
                    // right gap.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = dpToPx(20, this@MyCommunityActivity)
                    }
                    outRect.right = dpToPx(8, this@MyCommunityActivity)
                }
            })
        }
        binding.viewpager.apply {
            updateItemMargin(dpToPx(ITEM_MARGIN, this@MyCommunityActivity), dpToPx(PEEK_WIDTH, this@MyCommunityActivity))
            // Keeps two pages on each side laid out, so peeking neighbours are already bound when
            // they come into view.
            offscreenPageLimit = 2
            BaseLinkPageChangeListener(this, binding.vpBg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "club" when the extra is absent.
        viewModel.updateType(intent.extras?.getString("type") ?: "club")
        fullScreen(this)
        observerDataChange()
        setupView()
        fetchData()
    }

    inner class CategoryItemBinder : QuickViewBindingItemBinder<AchievementCategory, AchievementItemLayoutCategoryBinding>() {
        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AchievementItemLayoutCategoryBinding {
            val binding = AchievementItemLayoutCategoryBinding.inflate(layoutInflater, parent, false)
            return binding
        }

        override fun convert(
            holder: BinderVBHolder<AchievementItemLayoutCategoryBinding>,
            data: AchievementCategory
        ) {
            holder.viewBinding.tvCategory.text = "${data.categoryName}(${data.count})"
            holder.viewBinding.tvCategory.isSelected = data.isSelected
            holder.itemView.setOnClickListener {
                // Retapping the selected item turns it off here, and the lastCategoryIndex branch
                // below clears the same item again, so it stays deselected while still being
                // passed to updateCategory.
                data.isSelected = !data.isSelected
                categoryAdapter.notifyItemChanged(holder.bindingAdapterPosition)
                // -1 means nothing was selected before, so there is no earlier item to clear.
                if (viewModel.lastCategoryIndex == -1) {
                    viewModel.updateCategory(holder.bindingAdapterPosition, data)
                    return@setOnClickListener
                }
                // Deselect the previously selected category
                (this.adapter.data[viewModel.lastCategoryIndex] as AchievementCategory).isSelected = false
                this.adapter.notifyItemChanged(viewModel.lastCategoryIndex)
                viewModel.updateCategory(holder.bindingAdapterPosition, data)
            }
        }

    }

    /**
     * The bg argument is not read; any exception raised while updating these views is swallowed.
     */
    fun showEmpty(text: String, bg: Int, icon: Int) {
        try {
            binding.emptyImageBg.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.ivEmpty.setImageResource(icon)
            binding.tvEmpty.text = text
        } catch (e: Exception) {
        }
    }

}

fun ViewPager2.updateItemMargin(itemMargin: Int, peekWidth: Int) {
    setPageTransformer { page, position ->
        val offset = position * -(2 * itemMargin + peekWidth)
        // Each page is shifted by position times -(2 * itemMargin + peekWidth); with a 30px margin
        // and a 30px peek, the page at position 1 moves by -90px.
        when {
            position < -1 -> {
                page.translationX = offset
            }
            position <= 1 -> {
                val scaleFactor = MyCommunityActivity.MIN_SCALE.coerceAtLeast(
                    1 - abs(0.15f * position)
                )
                val alphaFactor = MyCommunityActivity.MIN_ALPHA.coerceAtLeast(
                    1 - abs(0.4f * position)
                )
                page.translationX = offset
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.alpha = alphaFactor
            }
            else -> {
                page.translationX = offset
            }
        }
    }

    // ViewPager2's first child is its internal RecyclerView; padding equal to peekWidth on both
    // sides, with clipToPadding off, lets the neighbouring pages draw inside that padding.
    val recyclerView = getChildAt(0) as RecyclerView
    recyclerView.apply {
        val padding = peekWidth
        setPadding(padding, 0, padding, 0)
        clipToPadding = false
    }
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Only inner edges get itemMargin: the first page has no left offset and the last page
            // has no right offset.
            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                outRect.left = itemMargin
            }
            if (position != state.itemCount - 1) {
                outRect.right = itemMargin
            }
        }
    }
    // Clearing earlier decorations keeps margins from stacking if this extension runs more than
    // once on the same pager.
    while (recyclerView.itemDecorationCount > 0) {
        recyclerView.removeItemDecorationAt(0)
    }
    recyclerView.addItemDecoration(itemDecoration)
}

/**
 * MultiTypeAdapter is already a RecyclerView.Adapter, so it is returned unchanged for ViewPager2
 * to use.
 */
fun MultiTypeAdapter.toViewPager2Adapter(): RecyclerView.Adapter<*> {
    return this
}
