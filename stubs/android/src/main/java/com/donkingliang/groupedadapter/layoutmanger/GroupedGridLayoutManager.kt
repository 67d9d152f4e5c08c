// Stand-in for GroupedRecyclerViewAdapter's GroupedGridLayoutManager (com.donkingliang.groupedadapter.layoutmanger):
// a grid whose group headers and footers take the whole row.
package com.donkingliang.groupedadapter.layoutmanger

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter

class GroupedGridLayoutManager(context: Context?, spanCount: Int, adapter: GroupedRecyclerViewAdapter) :
    GridLayoutManager(context, spanCount) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (adapter.isHeader(position) || adapter.isFooter(position)) spanCount else 1
        }
    }
}
