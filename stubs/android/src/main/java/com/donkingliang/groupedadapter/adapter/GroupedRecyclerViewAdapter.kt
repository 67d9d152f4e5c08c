// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.adapter): a flat RecyclerView list of
// groups, each an optional header, its children and an optional footer, counted afresh from the subclass.
package com.donkingliang.groupedadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.holder.BaseViewHolder

abstract class GroupedRecyclerViewAdapter(context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    @JvmField
    protected val mContext: Context = context

    abstract fun getGroupCount(): Int
    abstract fun getChildrenCount(groupPosition: Int): Int
    abstract fun hasHeader(groupPosition: Int): Boolean
    abstract fun hasFooter(groupPosition: Int): Boolean
    abstract fun getHeaderLayout(viewType: Int): Int
    abstract fun getFooterLayout(viewType: Int): Int
    abstract fun getChildLayout(viewType: Int): Int
    abstract fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int)
    abstract fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int)
    abstract fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int)

    private fun groupSize(group: Int) =
        (if (hasHeader(group)) 1 else 0) + getChildrenCount(group) + (if (hasFooter(group)) 1 else 0)

    override fun getItemCount() = (0 until getGroupCount()).sumOf { groupSize(it) }

    /** The adapter position of the group's first row (its header, when it has one). */
    fun getPositionForGroup(groupPosition: Int) = (0 until groupPosition).sumOf { groupSize(it) }

    /** Group, child index (-1 header, -2 footer) and row type of an adapter position. */
    private fun locate(position: Int): Triple<Int, Int, Int> {
        var p = position
        for (g in 0 until getGroupCount()) {
            val size = groupSize(g)
            if (p < size) {
                if (hasHeader(g)) { if (p == 0) return Triple(g, -1, TYPE_HEADER); p-- }
                val children = getChildrenCount(g)
                return if (p < children) Triple(g, p, TYPE_CHILD) else Triple(g, -2, TYPE_FOOTER)
            }
            p -= size
        }
        throw IndexOutOfBoundsException("position $position")
    }

    fun isHeader(position: Int) = locate(position).third == TYPE_HEADER

    fun isFooter(position: Int) = locate(position).third == TYPE_FOOTER

    override fun getItemViewType(position: Int) = locate(position).third

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = when (viewType) {
            TYPE_HEADER -> getHeaderLayout(viewType)
            TYPE_FOOTER -> getFooterLayout(viewType)
            else -> getChildLayout(viewType)
        }
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val (group, child, type) = locate(position)
        when (type) {
            TYPE_HEADER -> onBindHeaderViewHolder(holder, group)
            TYPE_FOOTER -> onBindFooterViewHolder(holder, group)
            else -> onBindChildViewHolder(holder, group, child)
        }
    }

    /** The group's children were removed (the subclass already counts them out); the list is redrawn. */
    fun notifyChildrenRemoved(groupPosition: Int) = notifyDataSetChanged()

    /** The group's children were inserted (the subclass already counts them in); the list is redrawn. */
    fun notifyChildrenInserted(groupPosition: Int) = notifyDataSetChanged()

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_CHILD = 3
    }
}
