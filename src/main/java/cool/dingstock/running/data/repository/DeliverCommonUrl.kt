/*
 * Hands the given string, unchanged, to the success callback exactly once per call.
 */
package cool.dingstock.running.data.repository

suspend fun deliverCommonUrl(success: (String) -> Unit, s: String) {
    success.invoke(s)
}
