/*
 * Request body naming one vote inside a vote group to cancel.
 */
package cool.dingstock.running.data.model.req

data class CancelVoteReq(
    val voteGroupId: String,
    val voteId: String
)
