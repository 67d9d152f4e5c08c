/*
 * Returns a cold flow that sends the gear's nickname, mileages and retired flag for gearId to
 * service.updateGear, emitting the string reply once per collection.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 更新跑鞋信息
 */
internal fun DrcRepository.updateGearFlow(
    nickname: String,
    initialMileage: Float,
    targetMileage: Float,
    retired: Boolean,
    gearId: String
): Flow<String> {
    return flow {
        val map = HashMap<String, Any>()
        // The body key is "nickName" with a capital N, not the parameter's spelling.
        map["nickName"] = nickname
        map["initialMileage"] = initialMileage
        map["targetMileage"] = targetMileage
        map["retired"] = retired
        // gearId goes to updateGear as its own argument, not inside the body.
        emit(service.updateGear(gearId, map.toRequestBody()))
    }
}
