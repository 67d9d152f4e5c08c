/*
 * Request to create a team: optional location, name, avatar, bg and description.
 */
package cool.dingstock.running.data.model.req

data class CreateTeamReq(
    val location: LocationCallback?,
    val name: String,
    val avatar: String,
    val bg: String,
    val des: String
)
