/*
 * Holds one feed entry's fields as a plain data class; unlike the detail and asset models, it is
 * not Parcelable.
 */
package cool.dingstock.running.data.model.feed

data class FeedItemData(
    var id: String,
    var route: String,
    var mainTitle: String?,
    var subtitle: String?,
    var posterUrl: String,
    var startShowTime: Long,
    var endShowTime: Long,
    var colorScheme: String,
    var btnText: String?,
    var btnIcon: String?,
)
