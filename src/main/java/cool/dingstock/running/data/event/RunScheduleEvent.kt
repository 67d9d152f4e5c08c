/*
 * Carries a mutable success flag and an optional error message, both defaulted.
 */
package cool.dingstock.running.data.event

data class RunScheduleEvent(
    var success: Boolean = false,
    val errMsg: String? = ""
)
