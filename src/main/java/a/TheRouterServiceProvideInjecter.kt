/*
 * Exposes a static asm flag, initially false, and four no-op functions under class
 * TheRouterServiceProvideInjecter.
 */
@file:JvmName("TheRouterServiceProvideInjecter")

package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph

@Keep
@JvmField
var asm = false

fun accept(obj: Any?) {
}

fun inject(context: Context?, digraph: Digraph) {
}

fun release() {
}

fun reset() {
}
