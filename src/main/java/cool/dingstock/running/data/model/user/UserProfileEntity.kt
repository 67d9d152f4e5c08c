/*
 * Groups nullable profile sections that all start null; private setters mean code outside this
 * class can read them but never assign them.
 */
package cool.dingstock.running.data.model.user

class UserProfileEntity {
    var achievement : UserAchievementEntity? = null
        private set

    var activity : UserActivityEntity? = null
        private set
    var club : UserClubEntity? = null
        private set
    var gear : UserGearEntity? = null
        private set
    var passport : UserPassportEntity? = null
        private set
    var pb : List<UserPbEntity>? = null
        private set
}
