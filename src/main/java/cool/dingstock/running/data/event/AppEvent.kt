/*
 * Holds constant string keys that name app-wide events, such as training, gear, widget, user and
 * group updates, and login or logout.
 */
package cool.dingstock.running.data.event

class AppEvent {
    companion object {
        const val UPDATE_TRAIN = "update_train"
        const val ADD_NEW_GEAR_SUCCESS = "add_new_gear"
        const val UPDATE_WIDGET = "update_widget"
        const val UPDATE_GEAR_COUNT = "update_gear_count"
        const val UPDATE_USER_INFO = "update_user_info"
        const val UPDATE_GROUP = "update_group"
        const val USER_LOGIN = "login"
        const val USER_LOGOUT = "logout"
        const val UPDATE_GEAR_LIST = "update_gear_list"
    }
}
