/*
 * Holds a user's profile, token and clubs, plus optional heart-rate and pace zone settings; notVip
 * returns true for every user.
 */
package cool.dingstock.running.data.model

data class UserEntity(
    var id: String?,
    val token: String?,
    val clubs: Array<String>? = null,
    var username: String,
    var signature: String?,
    var mobile: String?,
    var avatar: String? = null,  //头像
    val hrZone: HeartZoneData? = null,  //心率区间
    val paceZone: PaceReqEntity? = null,  //速度区间
) {
    fun notVip() = true

}
