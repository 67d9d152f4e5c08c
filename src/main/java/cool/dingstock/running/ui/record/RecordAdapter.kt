/*
 * A multi-type list adapter with paging that also holds the chosen period and the
 * distance-or-heat-map style for its rows to read.
 */
package cool.dingstock.running.ui.record

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecordAdapter() :
    BaseBinderAdapter(), LoadMoreModule {

    var periodType: PeriodType = PeriodType.year
        private set

    init {
        // Lets paging fire even when the first page does not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }

    fun loadMoreComplete() {
        loadMoreModule.loadMoreComplete()
    }

    fun loadMoreEnd() {
        // Passing false keeps the end-of-list footer visible.
        loadMoreModule.loadMoreEnd(false)
    }

    fun setupPeriodType(type: PeriodType) {
        periodType = type
    }

    var showDistance: Boolean = false
        private set

    fun setupShowDistance(showDistance: Boolean) {
        this.showDistance = showDistance
    }

    fun toggleStyle() {
        // Every bound row may read this flag, so all rows are redrawn.
        showDistance = !showDistance
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
    }
}
