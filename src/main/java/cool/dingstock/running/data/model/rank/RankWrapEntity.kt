/*
 * Bundles one rank response: rank rows, reaction strings and optional emojis.
 */
package cool.dingstock.running.data.model.rank

data class RankWrapEntity(val ranks: List<RunRankEntity>?, val reactions: List<String>, val emojis: List<RankEmojiEntity>?)
