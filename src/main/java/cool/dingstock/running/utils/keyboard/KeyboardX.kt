/*
 * Hides the soft keyboard for a view and streams the keyboard's height over the top activity: a
 * callbackFlow reads the IME bottom inset on every global layout, drops repeated values and
 * removes its listener when collection stops.
 */
package cool.dingstock.running.utils.keyboard

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cool.dingstock.running.mananger.ActivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class KeyboardX {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard and takes the focus off [view]. */
    fun forceHideKeyboard(view: View?) {
        view ?: return
        hideKeyboard(view)
        view.clearFocus()
    }

    /** The soft keyboard's height in px over the top activity, 0 while hidden; a new value on each change. */
    fun heightFlow(): Flow<Int> = callbackFlow {
        // With no top activity there is nothing to watch, so the flow completes at once without
        // values.
        val decor = ActivityManager.instance.topActivity?.window?.decorView
        if (decor == null) {
            close()
            return@callbackFlow
        }
        fun current(): Int = ViewCompat.getRootWindowInsets(decor)
            ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        val listener = ViewTreeObserver.OnGlobalLayoutListener { trySend(current()) }
        decor.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Emits the height at collection time, since no layout may happen until the keyboard
        // changes.
        trySend(current())
        // Keeps the flow open until collection ends, then removes the listener.
        awaitClose { decor.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }.distinctUntilChanged()
}
