/*
 * Copies plain text to the system clipboard and then runs a callback.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {
    /** Puts [text] on the clipboard, then runs [onCopied]. */
    fun copyText(context: Context, text: String, onCopied: () -> Unit = {}) {
        // If the service is not a ClipboardManager, the function returns here and onCopied never
        // runs.
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
        onCopied()
    }
}
