// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview): inflates getLayoutId for each page and
// hands its item to bindData.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BannerViewHolder<T>>() {
    internal val data = ArrayList<T>()

    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BannerViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun getItemCount() = data.size

    /** Each page fills the pager, whatever size its layout asks for. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder<T> {
        val page = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        page.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(page)
    }

    override fun onBindViewHolder(holder: BannerViewHolder<T>, position: Int) {
        bindData(holder, data[position], position, data.size)
    }
}
