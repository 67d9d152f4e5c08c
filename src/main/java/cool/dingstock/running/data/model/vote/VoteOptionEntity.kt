/*
 * A poll option whose count VoteEntity changes in place.
 */
package cool.dingstock.running.data.model.vote

data class VoteOptionEntity(
    val optionId: String,
    val title: String,
    val desc: String,
    var count: Long,
) {

    fun plusCount(){
        count += 1
    }
}
