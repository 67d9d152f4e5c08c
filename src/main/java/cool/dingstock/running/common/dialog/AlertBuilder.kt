/*
 * Contract for setting up an alert dialog through setters and listener registrations, then
 * creating it with build() or show(). D is declared out, so a builder of a dialog subtype can be
 * used where AlertBuilder<DialogInterface> is expected.
 */
package cool.dingstock.running.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View

/** Builds an alert dialog of type [D]: title, message, buttons, items, then build() or show(). */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    fun setTitle(titleResource: Int)
    fun setTitle(title: CharSequence)
    fun setCustomTitle(customTitle: View)
    fun setMessage(messageResource: Int)
    fun setMessage(message: CharSequence)
    fun setIcon(iconResource: Int)
    fun setIcon(icon: Drawable)
    fun setCancelable(isCancelable: Boolean)
    fun setCustomView(customView: View)

    fun onCancelled(handler: (DialogInterface) -> Unit)
    fun onDismiss(handler: (DialogInterface) -> Unit)
    fun onKeyPressed(handler: (DialogInterface, Int, KeyEvent) -> Boolean)

    /**
     * Button handlers may be null, and they run with the dialog as receiver, so a handler can call
     * dismiss() or cancel() without a parameter.
     */
    fun positiveButton(buttonText: String, onClicked: (DialogInterface.() -> Unit)?)
    fun positiveButton(buttonTextResource: Int, onClicked: (DialogInterface.() -> Unit)?)
    fun negativeButton(buttonText: String, onClicked: (DialogInterface.() -> Unit)?)
    fun negativeButton(buttonTextResource: Int, onClicked: (DialogInterface.() -> Unit)?)
    fun neutralButton(buttonText: String, onClicked: (DialogInterface.() -> Unit)?)
    fun neutralButton(buttonTextResource: Int, onClicked: (DialogInterface.() -> Unit)?)

    fun items(items: List<CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit)
    /**
     * This generic overload passes the handler the chosen element itself as well as its index.
     */
    fun <T> items(items: List<T>, onItemSelected: (DialogInterface, T, Int) -> Unit)
    fun singleChoiceItems(items: Array<String>, checkedItem: Int, onClick: ((DialogInterface, Int) -> Unit)?)
    fun multiChoiceItems(items: Array<String>, checkedItems: BooleanArray, onClick: (DialogInterface, Int, Boolean) -> Unit)

    fun build(): D
    fun show(): D
}
