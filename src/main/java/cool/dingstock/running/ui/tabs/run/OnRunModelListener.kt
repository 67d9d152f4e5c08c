/*
 * Callback through which a page reports the run model the user confirmed.
 */
package cool.dingstock.running.ui.tabs.run

interface OnRunModelListener {
    fun confirmRunModel(model: WrapRunModel)
}
