/*
 * Receives the possibly null ActionBrideEvent passed back from a native action.
 */
package cool.dingstock.running.web.bridge

import cool.dingstock.running.web.bridge.model.ActionBrideEvent

interface OnNativeActionCallback {
    fun onCallback(actionEvent: ActionBrideEvent?)
}
