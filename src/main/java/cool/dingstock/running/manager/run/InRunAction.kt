/*
 * Declares callbacks for the lifecycle stages of an in-progress run.
 */
package cool.dingstock.running.manager.run

interface InRunAction {
    fun onStart()
    fun onPause()
    fun onResume()
    fun onStop()
    fun onFinish()
}
