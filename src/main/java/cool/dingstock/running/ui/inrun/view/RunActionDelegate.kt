/*
 * Callback contract for the run, stop and lock button clicks.
 */
package cool.dingstock.running.ui.inrun.view

interface RunActionDelegate {
    fun onClickRun()

    fun onClickStop()

    fun onClickLock()
}
