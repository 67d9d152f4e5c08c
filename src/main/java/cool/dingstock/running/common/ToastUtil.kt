/*
 * Shows a short toast from any thread by running the call on a main-thread coroutine.
 */
package cool.dingstock.running.common

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ToastUtil {
    fun shortMsg(text: String) {
        MainScope().launch {
            cool.dingstock.running.web.utils.ToastUtil.getInstance().commonShort(text)
        }
    }
}
