/*
 * Callback contract through which a receiver gets run point data, running-state changes and
 * elapsed duration.
 */
package cool.dingstock.running.ui.inrun

import cool.dingstock.running.manager.run.RunningState
import cool.dingstock.running.manager.run.model.RunPointData

interface RunDataAsync {
    fun updateRunDataChange(result: RunPointData?)

    fun updateRunStateChange(state: RunningState)

    fun updateRunDurationChange(elapsedTime: Long)
}
