/*
 * A training list row whose private duration reaches callers only as niceDuration's text.
 */
package cool.dingstock.running.data.model.train

data class TrainingListItemData(
    val name: String,
    val imageUrl: String?,
    val desc: String?,
    private val duration: Long?,
    val type: String,
    val id: String,
) {

    fun niceDuration(): String {

        if (duration == null) {
            return ""
        }

        // Integer division: 150 gives "2min".
        return "${duration / 60}min"
    }

}
