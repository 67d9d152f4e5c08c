/*
 * Sends a vote for one option as a JSON body holding the group, vote and option ids, and emits the
 * service's reply.
 */
package cool.dingstock.running.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun DrcRepository.voteFlow(groupId: String, voteId: String, optionId: String): Flow<String> {
    return flow {
        val map = HashMap<String, String>()
        map["voteGroupId"] = groupId
        map["voteId"] = voteId
        map["optionId"] = optionId

        val projectsList = service.vote(map.toRequestBody())
        emit(projectsList)
    }
}
