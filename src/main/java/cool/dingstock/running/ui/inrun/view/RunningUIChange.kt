/*
 * Callback that receives a RunningState so a view can update its display.
 */
package cool.dingstock.running.ui.inrun.view

import cool.dingstock.running.manager.run.RunningState

interface RunningUIChange {
    fun onRunStateChange(state: RunningState)
}
