package cool.dingstock.running.web.bridge.model

/**
 * The page's answer to an action that native sent it ([action], under [callbackId]).
 */
class ActionBrideEvent(
    val action: String?,
    val callbackId: String?,
    val params: Map<String, Any?>?
)
