/*
 * Groups votes under one id and answers membership checks from a set of vote ids filled once at
 * construction.
 */
package cool.dingstock.running.data.model.vote

data class VoteGroupEntity(
    val id: String,
    val votes: List<VoteEntity>,
) {

    private var idset = mutableSetOf<String>()

    init {
        votes.forEach {
            idset.add(it.voteId)
        }
    }

    fun containVoteId(voteId:String? ): Boolean {
        if (voteId.isNullOrEmpty()) return false
        if (idset.contains(voteId)) return true
        return false
    }


}
