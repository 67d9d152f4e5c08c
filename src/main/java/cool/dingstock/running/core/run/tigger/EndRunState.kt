/*
 * Possible outcomes reported when a run ends, is cancelled, fails or continues.
 */
package cool.dingstock.running.core.run.tigger

enum class EndRunState {
    CANCELED,
    ENDED,
    ERROR_CANCELING,
    ERROR_ENDING,
    RUN_TOO_SHORT,
    RUN_IN_PROGRESS;
}
