/*
 * Pairs an emoji string with an integer count.
 */
package cool.dingstock.running.data.model.rank

data class RankEmojiEntity(
    val emoji: String,
    val count: Int
)
