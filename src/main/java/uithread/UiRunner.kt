package uithread

import android.os.Handler
import android.os.Looper

object UiRunner {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs [block] on the main thread: at once when already there, else posted. */
    fun runOnUi(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
