/*
 * Target kinds, time or distance, each paired with a type string.
 */
package cool.dingstock.running.ui.training.create.data

enum class TrainTargetType(val type: String) {
    Time("time"), Distance("distance")
}
