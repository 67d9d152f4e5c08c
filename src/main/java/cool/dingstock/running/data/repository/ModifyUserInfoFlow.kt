/*
 * Cold flow that, on each collection, sends the nickname under "username" and the possibly null
 * avatar as one request body, emitting the single modifyUserInfo result.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.ModifyUserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DrcRepository.modifyUserInfoFlow(
    nickname: String, avatar: String?
): Flow<ModifyUserEntity> = flow {
    val params = hashMapOf<String, String?>(
        "username" to nickname,
        "avatar" to avatar
    )
    emit(service.modifyUserInfo(params.toRequestBody()))
}
