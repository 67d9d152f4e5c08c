/*
 * Shows the image strings passed in the "imageList" extra in two ViewPager2s: a foreground pager
 * of covers and a background pager of blurred copies, both given the same list. onCreate copies
 * the extra, switches to full screen, styles the foreground pager and hands both pagers to
 * BaseLinkPageChangeListener. Adapters are attached last, and only when the list is non-empty.
 */
package cool.dingstock.running.ui.workout.pre

import android.os.Bundle
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.drakeet.multitype.MultiTypeAdapter

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.databinding.ActivityImagePreBinding
import cool.dingstock.running.ui.mine.BaseLinkPageChangeListener

import kotlin.math.abs

/**
 * Spaces pages itemMargin apart with peekWidth left free on each side. It combines a page
 * transformer, padding on the inner RecyclerView and a single item decoration.
 */
fun ViewPager2.updateItemMargin(itemMargin: Int, peekWidth: Int) {
    setPageTransformer { page, position ->
        val offSet: Float = -(2 * itemMargin + peekWidth) * position
        if (position < -1) {
            page.translationX = offSet
        } else if (position <= 1) {
            // [-1,1]
            val scaleFactor = ActivityImagePre.MIN_SCALE.coerceAtLeast(1 - abs(position * 0.15f))
            val alphaFactor = ActivityImagePre.MIN_ALPHA.coerceAtLeast(1 - abs(position * 0.4f))
            page.translationX = offSet
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.alpha = alphaFactor
        } else {
            page.translationX = offSet
        }
    }
    //修正前后两个留白区域
    (getChildAt(0) as RecyclerView).apply {
        setPadding(peekWidth, 0, peekWidth, 0)
        clipToPadding = false
    }
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // The first item gets no left gap and the last no right gap, so margins appear only
            // between pages.
            if (itemPosition != 0) {
                outRect.left = itemMargin
            }
            if (itemPosition != state.itemCount - 1) {
                outRect.right = itemMargin;
            }
        }
    }
    // Clearing existing decorations keeps repeated calls from stacking the margin twice.
    while ((getChildAt(0) as RecyclerView).itemDecorationCount > 0) {
        (getChildAt(0) as RecyclerView).removeItemDecorationAt(0)
    }
    (getChildAt(0) as RecyclerView).addItemDecoration(itemDecoration)
}

/**
 * MultiTypeAdapter is already a RecyclerView.Adapter, so this only returns it under that type.
 */
fun MultiTypeAdapter.toViewPager2Adapter(): RecyclerView.Adapter<*> {
    return this
}

class ActivityImagePre : BaseActivity<ActivityImagePreBinding>() {
    companion object {
        /**
         * Values are in dp and are converted to pixels in setupView.
         */
        const val ITEM_MARGIN = 20
        const val PEEK_WIDTH = 0
        const val MIN_SCALE = 1.0f
        const val MIN_ALPHA = 1.0f
    }

    override val binding: ActivityImagePreBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityImagePreBinding.inflate(layoutInflater)
    }

    private val listAdapter=MultiTypeAdapter()
    private val bgAdapter=MultiTypeAdapter()
    private val imageList=ArrayList<String>()

    private fun setupData() {
        // With no images, neither pager gets an adapter.
        if (imageList.isEmpty())
            return
        listAdapter.items = imageList
        listAdapter.register(String::class.java, ImageCoverItemBinder())
        binding.viewpager.adapter=listAdapter.toViewPager2Adapter()

        bgAdapter.items = imageList
        bgAdapter.register(String::class.java, ImageBgItemBinder())
        binding.vpBg.adapter=bgAdapter
    }


    private fun setupView() {
        binding.viewpager.apply {
            updateItemMargin(dpToPx(ITEM_MARGIN,this@ActivityImagePre),dpToPx(PEEK_WIDTH,this@ActivityImagePre))
            // Up to three pages on each side stay attached, so transformed neighbours are laid out
            // before a swipe reaches them.
            offscreenPageLimit = 3
        }
        BaseLinkPageChangeListener(binding.viewpager,binding.vpBg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before setupData, which returns early if nothing was added.
        intent.extras?.let {
            it.getStringArrayList("imageList")?.let {list->
                imageList.addAll(list)
            }
        }
        fullScreen(this)
        setupView()
        setupData()
    }
}
