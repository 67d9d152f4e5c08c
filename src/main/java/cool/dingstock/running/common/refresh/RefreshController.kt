/*
 * Registers a pull-to-refresh listener on a given SmartRefreshLayout through setupView.
 */
package cool.dingstock.running.common.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshController {

    fun setupView(refreshView:SmartRefreshLayout){
        refreshView.run {
            setOnRefreshListener {

            }
        }
    }


}
