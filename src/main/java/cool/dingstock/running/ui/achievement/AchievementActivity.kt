/*
 * Shows achievements as horizontal category chips above a ViewPager2 of achievement cards, with a
 * dots indicator and a detail block for the current card. onCreate wires the adapters first, then
 * the observers, then asks AchievementVM to refresh, so LiveData updates land in adapters that are
 * ready. Changing page fills the title, publisher and description. Tapping a chip toggles its
 * selection, clears the previously selected chip, and reports the tapped index to the view model.
 */
package cool.dingstock.running.ui.achievement

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.data.model.achievement.AchievementItemEntity
import cool.dingstock.running.databinding.AchievementItemLayoutCategoryBinding
import cool.dingstock.running.databinding.AchievementItemLayoutContentBinding
import cool.dingstock.running.databinding.ActivityAchievementBinding

class AchievementActivity : BaseActivity<ActivityAchievementBinding>() {

    override val binding: ActivityAchievementBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAchievementBinding.inflate(layoutInflater)
    }

    private val viewModel : AchievementVM by viewModels()
    // category adapter
    private val categoryAdapter = BaseBinderAdapter()
    private val achievementAdapter = BaseBinderAdapter()


    /**
     * Both observers are tied to this activity's lifecycle, so updates arrive only while it is
     * active.
     */
    private fun observeData() {
        // observe categories data
        viewModel.categoryLiveData.observe(this){
            categoryAdapter.setList(it)
        }
        // observe achievements data
        viewModel.list.observe(this){
            achievementAdapter.setList(it)
            // An empty list hides the content and the dots and shows the empty layout instead.
            if (it.isNotEmpty()){
                binding.layoutContent.isGone = false
                binding.layoutEmpty.isGone = true
                // The details start out showing the first item of each new list.
                selectedItem(it.first())
                // show dots indicator if necessary
                if (it.size > 1){
                    // With more than one item the dots are shown. With a single item they become
                    // invisible, keeping their space rather than collapsing.
                    binding.dotsIndicator.isGone = false
                }else{
                    binding.dotsIndicator.isInvisible = true
                }
            }else {
                binding.layoutEmpty.isGone = false
                binding.layoutContent.isGone = true
                binding.dotsIndicator.isInvisible = true
            }
        }
    }

    private fun refreshData() { viewModel.refresh() }

    /**
     * achievement is nullable, so a missing achievement leaves these fields without text.
     */
    private fun selectedItem(item: AchievementItemEntity){
        binding.tvAchieveTitle.text = item.achievement?.name
        binding.tvPublishBy.text = item.achievement?.publishedBy
        binding.tvDesc.text = item.achievement?.desc
    }

    private fun setupView(){


        // category adapter
        // add item binder
        categoryAdapter.addItemBinder(AchievementCategory::class.java, CategoryItemBinder())
        binding.rvCategory.adapter = categoryAdapter
        binding.rvCategory.layoutManager = LinearLayoutManager(binding.rvCategory.context, RecyclerView.HORIZONTAL, false)
        binding.rvCategory.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first chip gets a 20dp left inset and every chip gets 8dp on its right. For
                // example, three chips lay out as 20|A|8 B|8 C|8.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.left = 20.dpToPx(this@AchievementActivity)
                }
                outRect.right = 8.dpToPx(this@AchievementActivity)
            }
        })

        // achievement adapter
        achievementAdapter.addItemBinder(AchievementItemEntity::class.java, AchievementItemBinder())
        binding.vpContent.adapter = achievementAdapter
        // Keeps one page on each side of the current page created.
        binding.vpContent.offscreenPageLimit = 1
        binding.vpContent.overScrollMode = ViewPager2.OVER_SCROLL_NEVER
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The cast relies on the list holding only AchievementItemEntity, the only type
                // with a registered binder.
                selectedItem(achievementAdapter.data[position] as AchievementItemEntity)
            }
        })
        (binding.vpContent.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        // The indicator follows vpContent's pages.
        binding.dotsIndicator.attachTo(binding.vpContent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setupView()
        observeData()
        refreshData()
    }


    inner class CategoryItemBinder:
            QuickViewBindingItemBinder<AchievementCategory, AchievementItemLayoutCategoryBinding>(){
        override fun convert(
            holder: BinderVBHolder<AchievementItemLayoutCategoryBinding>,
            data: AchievementCategory
        ) {
            // Label format is name(count), for example "Running(5)".
            holder.viewBinding.tvCategory.text = data.categoryName + "(${data.count})"
            holder.viewBinding.tvCategory.isSelected = data.isSelected
            holder.itemView.setOnClickListener {
                // Toggles this chip, then rebinds it so the new selected state is drawn.
                data.isSelected = !data.isSelected
                categoryAdapter.notifyItemChanged(holder.bindingAdapterPosition)

                // An index of -1 means no chip was selected before. Otherwise the previous chip is
                // cleared, where adapter is the adapter this binder belongs to, namely
                // categoryAdapter. Example: lastCategoryIndex 2, tap chip 0 gives chip 0 selected
                // and chip 2 cleared. Tapping an already selected chip toggles it off and then
                // clears it again as the last item, so it ends up unselected.
                if (viewModel.lastCategoryIndex == -1){
                    viewModel.updateCategory(holder.bindingAdapterPosition, data)
                }else{
                    val lastItem = adapter.data[viewModel.lastCategoryIndex] as AchievementCategory
                    lastItem.isSelected = false
                    adapter.notifyItemChanged(viewModel.lastCategoryIndex)
                    viewModel.updateCategory(holder.bindingAdapterPosition, data)
                }
            }
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AchievementItemLayoutCategoryBinding {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return AchievementItemLayoutCategoryBinding.inflate(layoutInflater, parent, false)
        }
    }


    inner class AchievementItemBinder:
            QuickViewBindingItemBinder<AchievementItemEntity, AchievementItemLayoutContentBinding>(){
        override fun convert(
            holder: BinderVBHolder<AchievementItemLayoutContentBinding>,
            data: AchievementItemEntity
        ) {
            // Passes the possibly null achievement straight to the card view.
            holder.viewBinding.achievement.setupData(data.achievement)
        }

        override fun onCreateViewBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AchievementItemLayoutContentBinding {
            return AchievementItemLayoutContentBinding.inflate(layoutInflater, parent, false)
        }
    }

}
