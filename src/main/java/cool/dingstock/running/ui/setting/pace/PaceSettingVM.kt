/*
 * Hands the pace zone map to the repository and returns its flow of the updated UserEntity
 * unchanged.
 */
package cool.dingstock.running.ui.setting.pace

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.UserEntity
import kotlinx.coroutines.flow.Flow

class PaceSettingVM : BaseStateViewModel() {

    fun updateUserPaceZone(map: Map<PaceZone, Int?>): Flow<UserEntity> {
        return repository.updateUserPaceZone(map)
    }
}
