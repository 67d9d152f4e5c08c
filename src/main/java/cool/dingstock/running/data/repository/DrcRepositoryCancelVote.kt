/*
 * On collection, wraps groupId and voteId in a CancelVoteReq, passes it to service.cancelVote and
 * emits the String reply.
 */
package cool.dingstock.running.data.repository

import cool.dingstock.running.data.model.req.CancelVoteReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.cancelVote(groupId: String, voteId: String): Flow<String> {
    return flow {
        val req = CancelVoteReq(groupId, voteId)
        return@flow emit(service.cancelVote(req))
    }
}
