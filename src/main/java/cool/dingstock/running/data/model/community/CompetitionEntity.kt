/*
 * Holds one competition's id, name, images, route, Long-valued apply and game fields, description
 * and location, with everything mutable except id and name. niceAddress builds a display location
 * from province and city.
 */
package cool.dingstock.running.data.model.community

data class CompetitionEntity(
    val id: String,
    val name: String,
    var avatar: String?,
    var imageUrl: String?,
    var route: String?,
    var applyEnd: Long?,
    var gameDate: Long?,
    var applyStart: Long?,
    var desc: String?,
    var province: String?,
    var followed: Boolean = false,
    var city: String?,
){
    /** Joins province and city with "·", or returns whichever one is set, or "" if neither is. */
    fun niceAddress(): String {
        // Empty strings count as missing, so province "" with city "X" gives "X", and both null or
        // empty give "".
        if (!province.isNullOrEmpty() || !city.isNullOrEmpty()) {
            if (!province.isNullOrEmpty()) {
                return if (!city.isNullOrEmpty()) {
                    "${province}·${city}"
                } else {
                    province ?: ""
                }
            }else {
                return city ?: ""
            }
        } else {
            return ""
        }
    }
}
