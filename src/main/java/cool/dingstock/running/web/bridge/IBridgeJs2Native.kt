/*
 * Declares the entry point through which JavaScript passes a message string to native code.
 */
package cool.dingstock.running.web.bridge

import androidx.annotation.Keep
import java.lang.reflect.InvocationTargetException

@Keep
interface IBridgeJs2Native {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun postMessage(message: String)

}
