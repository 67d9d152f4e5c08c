/*
 * Pairs a brand name with optional gear details, and @Keep retains the class under code shrinking.
 */
package cool.dingstock.running.ui.workout.share.view

import androidx.annotation.Keep

import cool.dingstock.running.data.model.gear.WorkoutGearEntity

@Keep
data class WorkoutGearInfo(
    val brand: String,
    val gearEntity: WorkoutGearEntity?
)
