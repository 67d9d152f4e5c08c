/*
 * Defines a data class event wrapping a possibly null WrapRunModel.
 */
package cool.dingstock.running.data.event

import cool.dingstock.running.ui.tabs.run.WrapRunModel

data class RunModelEvent(val model: WrapRunModel?)
