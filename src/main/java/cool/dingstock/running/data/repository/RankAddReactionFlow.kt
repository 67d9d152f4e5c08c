/*
 * Cold flow that, on each collection, sends the group, user, reaction and period as one request
 * body to rankAddReaction and emits its single String result.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DrcRepository.rankAddReactionFlow(
    groupId: String, userId: String, reaction: String, period: String
): Flow<String> = flow {
    val params = hashMapOf(
        "groupId" to groupId,
        "userId" to userId,
        "reaction" to reaction,
        "period" to period
    )
    emit(service.rankAddReaction(params.toRequestBody()))
}
