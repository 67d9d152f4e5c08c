/*
 * Returns a cold flow that sets the user's default gear through service.updateDefaultGear and
 * emits the returned UserEntity once.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/////////////////////////////////////釘鞋相关////////////////////////////////////////////
/**
 * 设置默认跑鞋
 */
internal fun DrcRepository.updateDefaultGearFlow(
    string: String
): Flow<UserEntity> {
    return flow {
        val map = HashMap<String, Any>()
        // An empty string leaves defaultGear out, so the request is built from an empty map.
        if (string.isNotEmpty()) {
            map["defaultGear"] = string
        }
        emit(service.updateDefaultGear(map.toRequestBody()))
    }
}
