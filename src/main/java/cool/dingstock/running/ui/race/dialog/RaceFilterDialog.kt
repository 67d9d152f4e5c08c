/*
 * A bottom-sheet dialog that lists race filter options as grouped sections: each RaceFilterData
 * becomes a header showing its title, followed by its RaceFilterItem entries laid out in a
 * five-column grid. onViewCreated wires the close icon, sets the title, and attaches the adapter
 * along with a GroupedGridLayoutManager built on that same adapter. It then passes fixed data to
 * setupData, which replaces the adapter's list and redraws every group. Each item's selected flag
 * is only read when binding; nothing here changes it on tap.
 */
package cool.dingstock.running.ui.race.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager

import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseBottomDialogFragment
import cool.dingstock.running.data.model.race.RaceFilterData
import cool.dingstock.running.data.model.race.RaceFilterItem
import cool.dingstock.running.databinding.RaceDialogFilterBinding
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

/**
 * 比赛分类
 */
class RaceFilterDialog() : BaseBottomDialogFragment(R.layout.race_dialog_filter) {

    /**
     * Created with RaceDialogFilterBinding::bind, so it needs the fragment's view and is first
     * read inside onViewCreated.
     */
    private val binding by viewBindingFragment(RaceDialogFilterBinding::bind)

    /**
     * Lazy because RaceFilterAdapter's constructor calls requireContext(), which throws if the
     * fragment is not attached yet; creating it at field initialisation would run too early.
     */
    private val raceFilterAdapter by lazy { RaceFilterAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconClose.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = "筛选"
        binding.rvList.adapter = raceFilterAdapter
        // Five columns, so the four children of each group sit on one row. The manager is given
        // the adapter so it can tell headers from children when assigning spans.
        val layoutManager = GroupedGridLayoutManager(context, 5, raceFilterAdapter)
        binding.rvList.layoutManager = layoutManager
        // Two groups of four options each; the first option in each group is flagged selected, so
        // it binds with isSelected true.
        raceFilterAdapter.setupData(
            listOf(
                RaceFilterData(
                    "赛事类型",
                    false,
                    listOf(
                        RaceFilterItem("5KM", true),
                        RaceFilterItem("10KM"),
                        RaceFilterItem("半马"),
                        RaceFilterItem("全马"),

                        )
                ),
                RaceFilterData(
                    "赛事地点",
                    false,
                    listOf(
                        RaceFilterItem("成都", true),
                        RaceFilterItem("深圳"),
                        RaceFilterItem("伤害"),
                        RaceFilterItem("广州"),

                        )
                )
            )
        )
    }

    inner class RaceFilterAdapter : GroupedRecyclerViewAdapter(requireContext()) {

        /**
         * Backing list for all positions; the grouped adapter's group and child indexes are read
         * straight from it, so it must only change through setupData.
         */
        private val filterData = mutableListOf<RaceFilterData>()

        override fun getGroupCount() = filterData.size

        override fun getChildrenCount(groupPosition: Int) =
            filterData[groupPosition].item.size

        override fun hasHeader(groupPosition: Int) = true

        /**
         * No group has a footer, so getFooterLayout's 0 and the empty onBindFooterViewHolder are
         * never used for a real view.
         */
        override fun hasFooter(groupPosition: Int) = false

        override fun getHeaderLayout(viewType: Int) = R.layout.race_layout_filter_header

        override fun getFooterLayout(viewType: Int) = 0

        override fun getChildLayout(viewType: Int) = R.layout.race_layout_filter_item

        override fun onBindChildViewHolder(
            holder: BaseViewHolder,
            groupPosition: Int,
            childPosition: Int
        ) {
            // The item@ label is needed because inside the TextView's apply a bare isSelected
            // would be the TextView's own property; this@item reaches the RaceFilterItem's flag.
            filterData[groupPosition].item[childPosition].apply item@{
                holder.itemView.findViewById<TextView>(R.id.tv_item).apply {
                    text = name
                    isSelected = this@item.isSelected
                }
            }
        }

        override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
            filterData[groupPosition].apply {
                holder.itemView.findViewById<TextView>(R.id.tv_header_title).apply {
                    text = groupTitle
                }
            }
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {

        }

        /**
         * Clears and then copies the entries so the adapter keeps its own list; with no diff
         * computed, notifyDataSetChanged rebinds every header and child.
         */
        fun setupData(list: List<RaceFilterData>) {
            filterData.clear()
            filterData.addAll(list)
            notifyDataSetChanged()
        }

    }
}
