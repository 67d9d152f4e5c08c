/*
 * A binder-based list adapter with the load-more module, plus shortcuts to tell that module a page
 * finished loading or that no more data remains.
 */
package cool.dingstock.running.common.recyclerview

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DrcAdapter:BaseBinderAdapter(),LoadMoreModule {


    init {
        // Lets load-more trigger even when the loaded items do not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }


    /**
     *  请求完成
     */
    fun loadMoreComplete(){
        loadMoreModule.loadMoreComplete()
    }

    fun loadMoreEnd(){
        loadMoreModule.loadMoreEnd()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

    }

}
