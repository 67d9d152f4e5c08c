// Stand-in for the dots indicator (com.tbuonomo.viewpagerdotsindicator): one dot per page of the attached
// ViewPager2, the current page's dot drawn full and wider.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Unlike the library's indicator, which reads dot size, colour, spacing and width from its XML
 * attributes, this one hands attrs only to LinearLayout and always draws 8 dp white dots, with the
 * selected one twice as wide.
 */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var pager: ViewPager2? = null
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    fun attachTo(viewPager2: ViewPager2) {
        pager = viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = refresh()
        })
        viewPager2.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = refresh()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
        })
        refresh()
    }

    private fun refresh() {
        val p = pager ?: return
        val count = p.adapter?.itemCount ?: 0
        while (childCount > count) removeViewAt(childCount - 1)
        while (childCount < count) addView(View(context))
        for (i in 0 until count) {
            val selected = i == p.currentItem
            getChildAt(i).apply {
                layoutParams = LayoutParams(if (selected) dotSize * 2 else dotSize, dotSize).apply { marginStart = dotSize / 2; marginEnd = dotSize / 2 }
                background = GradientDrawable().apply { cornerRadius = dotSize / 2f; setColor(if (selected) 0xFFFFFFFF.toInt() else 0x66FFFFFF) }
                setOnClickListener { p.currentItem = i }
            }
        }
    }
}
