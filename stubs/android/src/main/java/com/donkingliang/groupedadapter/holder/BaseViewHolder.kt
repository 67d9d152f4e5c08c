// Stand-in for GroupedRecyclerViewAdapter's BaseViewHolder (com.donkingliang.groupedadapter.holder).
package com.donkingliang.groupedadapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * This only holds itemView; the library's get(id) and setText helpers are absent.
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
