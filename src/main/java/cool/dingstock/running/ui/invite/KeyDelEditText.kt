/*
 * Fires onKeyDel on two paths: hardware keys through onKeyDown, and soft keyboards through a
 * wrapper around the input connection. Either path then lets the normal handling go on.
 */
package cool.dingstock.running.ui.invite

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit box that reports the delete key, also when it is empty (one box of a code entry).
 */
class KeyDelEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * This is called on a delete press even when the box is empty, when no text change would
     * occur.
     */
    var onKeyDel: (() -> Unit)? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) onKeyDel?.invoke()
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // When the base class gives no input connection, there is nothing to wrap.
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        // Passing true marks the wrapped target as mutable.
        return object : InputConnectionWrapper(connection, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                    onKeyDel?.invoke()
                }
                // The event still goes through, so a non-empty box deletes as usual.
                return super.sendKeyEvent(event)
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Some soft keyboards send backspace as deleting one character before the cursor
                // instead of as a key event, and this catches that form.
                if (beforeLength == 1 && afterLength == 0) onKeyDel?.invoke()
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}
