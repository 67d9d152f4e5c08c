/*
 * Holds one poll's options and the user's current choice, and changes option counts in place when
 * the user votes, switches or cancels.
 */
package cool.dingstock.running.data.model.vote

data class VoteEntity(
    val voteId: String,
    val title: String,
    val options: List<VoteOptionEntity>,
    var selectId: String?,
) {

    /**
     * Decrements the named option no matter what selectId holds, then clears the selection; an
     * unknown id changes nothing.
     */
    fun cancelVote(targetId: String) {
        val index = options.indexOfFirst { it.optionId == targetId }

        if (index == -1) return
        options.forEachIndexed { i, voteOptionEntity ->
            if (i == index) {
                voteOptionEntity.count = voteOptionEntity.count - 1
            }
        }
        selectId = null
    }

    fun vote(targetId: String) {
        val index = options.indexOfFirst { it.optionId == targetId }

        // An unknown targetId leaves every count and selectId untouched.
        if (index == -1) return
        options.forEachIndexed { i, voteOptionEntity ->
            if (i == index) {
                voteOptionEntity.plusCount()
            } else if (selectId == voteOptionEntity.optionId) {
                // The previous choice loses its vote: counts 3 and 5 with the second selected
                // become 4 and 4 after voting for the first.
                voteOptionEntity.count = voteOptionEntity.count - 1
            }
        }
        selectId = targetId
    }
}
