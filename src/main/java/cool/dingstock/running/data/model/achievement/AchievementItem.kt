/*
 * Holds one badge's metadata, with optional thumbnail, asset URL, publisher and total.
 */
package cool.dingstock.running.data.model.achievement

/**
 * 徽章对象
 *
 */
data class AchievementItem(
    val name: String,
    val assetType: String,
    val category: String,
    val desc: String,
    val id: String,
    val createdAt: Long,
    val thumbnail: String?,//缩略图
    val assetUrl: String?,
    val publishedBy: String?,
    val total: Int?,
) {
    /**
     * Returns the same fixed text on each call, without reading any field.
     */
    val bio: String get() = "您于中获得了此号码牌"
}
