/*
 * A segmented tab control: a row of equal-width SegmentIconItemView children inside
 * segmentContent, with an indicator view that slides under the selected one. Styling comes from
 * DcSegmentController XML attributes, read once in init and passed to each item when it is
 * created. setupData builds the items, keyed by their label as tag, and sizes the indicator after
 * layout through post. selectedItem animates the indicator, updates each child's selected state
 * and reports to onSelectedListener. currentSelected is shared state: it is both the start point
 * of the animation and the slot where the indicator is placed.
 */
package cool.dingstock.running.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.view.children
import cool.dingstock.running.R
import cool.dingstock.running.databinding.DcViewSegmentControlBinding

@Keep
class SegmentControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val view: View =
        LayoutInflater.from(context).inflate(
            R.layout.dc_view_segment_control,
            this,
            true
        )
    private val binding: DcViewSegmentControlBinding = DcViewSegmentControlBinding.bind(view)
    /**
     * Index of the highlighted item. executeAnimator reads it as the start position, so it must
     * change only after the animation has started.
     */
    private var currentSelected: Int = 0
    private var textColorNormalRes: Int = 0
    private var textColorSelectedRes: Int = 0
    private var textSizeNormal = 14f
    private var textSizeSelected = 14f
    private var indicatorBg = 0
    private var indicatorPadding = 3f
    var onSelectedListener: OnSelectedListener? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DcSegmentController,
            0,
            0
        ).apply {
            // recycle runs in finally, so the TypedArray is released even if a lookup throws; it
            // must not be read afterwards.
            try {
                textColorNormalRes =
                    getResourceId(R.styleable.DcSegmentController_segment_text_normal_color, R.color.text_1)
                textColorSelectedRes =
                    getResourceId(R.styleable.DcSegmentController_segment_text_selected_color, R.color.text_2)
                textSizeNormal =
                    getDimension(R.styleable.DcSegmentController_segment_text_normal_size, 14f)
                textSizeSelected =
                    getDimension(R.styleable.DcSegmentController_segment_text_selected_size, 14f)
                indicatorBg = getResourceId(
                    R.styleable.DcSegmentController_segment_text_normal_color,
                    R.drawable.shape_ffffff_r6
                )
                indicatorPadding =
                    getDimension(R.styleable.DcSegmentController_segment_indicator_padding, 2f)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Slides the indicator from the current slot to pos, using an integer slot width of
     * width/totalCount. For example, with width 300, 3 items, a move from 0 to 2 and padding 3, it
     * goes from 0f to 200 - 3*2 = 194f.
     */
    private fun executeAnimator(pos: Int, totalCount: Int) {
        val singleWidth = width / totalCount
        ObjectAnimator.ofFloat(
            binding.indicator, "translationX",
            (singleWidth * currentSelected).toFloat(),
            (singleWidth * pos).toFloat() - indicatorPadding * Math.abs(pos - currentSelected)
        ).start()
    }

    fun selectedItem(pos: Int) {
        // With no items there is no slot width to compute, and this check also keeps
        // executeAnimator from dividing by zero.
        if (binding.segmentContent.childCount == 0) return
        // Tapping the item that is already selected reports a reselection and skips the animation.
        if (currentSelected == pos) {
            onSelectedListener?.onReSelected(pos)
            return
        }
        // This must run before currentSelected is updated, because the animation starts from the
        // old slot.
        executeAnimator(pos, binding.segmentContent.childCount)
        currentSelected = pos
        binding.segmentContent.children.forEachIndexed { index, view ->
            view.isSelected = index == currentSelected
        }
        onSelectedListener?.onControllerSelected(pos)
    }

    fun setupData(datas: List<String>, defaultPosition: Int = 0 ) {
        // An empty list leaves the view untouched and fires no callback.
        if (datas.isEmpty()) return
        // This is deferred until after layout so that measuredWidth, measuredHeight and width are
        // known. By the time it runs, currentSelected already holds defaultPosition from below.
        post {
            val pxPadding = indicatorPadding.toPixel(context).toInt()
            // The indicator width is the available width minus one padding per item, divided
            // evenly. For example, with measuredWidth 300, no view padding, 3 items and pxPadding
            // 6: (300 - 18 + 1) / 3 = 94.
            val calculate =
                (measuredWidth - datas.size * pxPadding + 1 - paddingLeft - paddingRight) / datas.size
            binding.indicator.setBackgroundResource(indicatorBg)
            val layoutParams =
                FrameLayout.LayoutParams(calculate, measuredHeight - pxPadding * 2).apply {
                    topMargin = pxPadding
                    marginStart = pxPadding
                }
            binding.indicator.layoutParams = layoutParams
            binding.indicator.translationX = (width / datas.size * currentSelected).toFloat()
        }
       // Only items created in this call take their isSelected from this value; items that already
       // exist keep their current state.
       currentSelected= defaultPosition
        // Items are looked up by their label tag, so a label already present, from an earlier call
        // or a duplicate in datas, is not added again. Its click listener keeps the index it was
        // created with.
        datas.forEachIndexed { index, str ->
            val view = binding.segmentContent.findViewWithTag<View?>(str)
            if (view == null) {
                val itemView =
                    SegmentIconItemView(context).apply {
                        setupData(str)
                        updateStyle(
                            textSizeNormal,
                            textSizeSelected,
                            textColorNormalRes,
                            textColorSelectedRes
                        )
                        isSelected = index == currentSelected
                    }
                itemView.tag = str
                // -1 is MATCH_PARENT, and a weight of 1 gives every item an equal share of the
                // row.
                LinearLayout.LayoutParams(-1, -1).apply {
                    gravity = Gravity.CENTER
                    weight = 1f
                }.let {
                    binding.segmentContent.addView(itemView, it)
                }
                itemView.setOnClickListener {
                    selectedItem(index)
                }
            }
        }
        // This fires right away, before the posted indicator sizing runs, even when
        // defaultPosition matches the previous selection.
        onSelectedListener?.onControllerSelected(defaultPosition)
    }

    fun setupDataWithIcon() {

    }

    interface OnSelectedListener {
        fun onControllerSelected(pos: Int)
        fun onReSelected(pos: Int)
    }
}
