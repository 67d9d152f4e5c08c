// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 of the adapter's pages that moves on to the
// next page every few seconds while its registered lifecycle is resumed.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private val next = object : Runnable {
        override fun run() {
            val count = pager.adapter?.itemCount ?: 0
            // After the last page this stub goes back to page 0 through the modulo, while
            // BannerViewPager with looping on (its default) keeps scrolling forward.
            if (count > 1) pager.currentItem = (pager.currentItem + 1) % count
            postDelayed(this, INTERVAL)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun registerLifecycleObserver(lifecycle: Lifecycle): BannerViewPager<T> {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = play(true)
            override fun onPause(owner: LifecycleOwner) = play(false)
            override fun onDestroy(owner: LifecycleOwner) = play(false)
        })
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) play(true)
        return this
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        this.adapter = adapter
        return this
    }

    fun create(): BannerViewPager<T> {
        pager.adapter = adapter
        return this
    }

    fun refreshData(list: List<T>?) {
        val a = adapter ?: return
        a.data.clear()
        list?.let { a.data.addAll(it) }
        if (pager.adapter !== a) pager.adapter = a
        a.notifyDataSetChanged()
    }

    private fun play(on: Boolean) {
        removeCallbacks(next)
        if (on) postDelayed(next, INTERVAL)
    }

    private companion object {
        /**
         * The interval is fixed at 3000 ms here and has no setter. BannerViewPager also defaults
         * to 3000 ms, but setInterval can change it.
         */
        const val INTERVAL = 3000L
    }
}
