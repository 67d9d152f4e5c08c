// Stand-in for BannerViewPager's BannerViewHolder (com.zhpan.bannerview): the holder of one page.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
