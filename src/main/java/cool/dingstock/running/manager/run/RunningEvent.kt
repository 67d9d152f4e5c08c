/*
 * Lifecycle hooks through which components follow the state of a run.
 */
package cool.dingstock.running.manager.run

interface RunningEvent {

    fun onRunStart()
    fun onRunResume()
    fun onRunPause()
    fun onRunStop()

}
