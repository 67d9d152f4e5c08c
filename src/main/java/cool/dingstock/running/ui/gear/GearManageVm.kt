/*
 * Pages the user's gear through the base list loading, limited to retired or active gear by the
 * retired flag.
 */
package cool.dingstock.running.ui.gear

import cool.dingstock.running.common.base.vm.BaseListViewModel
import cool.dingstock.running.data.model.gear.GearEntity
import kotlinx.coroutines.flow.Flow

/**
 * 管理鞋具VM
 */
class GearManageVm : BaseListViewModel<GearEntity>() {

    // 用来标志加载的鞋子列表类型 已退役还是使用中
    var retired: Boolean = false

    /**
     * 重写加载数据方法
     */
    override suspend fun fetch(page: Int): Flow<List<GearEntity>> {
        // Reads retired at each call, so set it before loading.
        return repository.getUserGears(page, retired)
    }
}
