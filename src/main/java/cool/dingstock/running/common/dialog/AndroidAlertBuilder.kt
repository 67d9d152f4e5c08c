/*
 * Implements AlertBuilder on top of the androidx AlertDialog.Builder, forwarding each call to a
 * single builder created from ctx. Callers set the title, message, buttons, lists and listeners in
 * any order, then call build or show. Only those two return a dialog, and each makes a new
 * AlertDialog from whatever the builder holds at that moment. Kotlin lambdas are adapted to the
 * platform listener interfaces, and arguments that the AlertBuilder signatures don't expose are
 * dropped.
 */
package cool.dingstock.running.common.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * AlertDialog builder: is used to construct AlertDialog instances.
 */
internal class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    /**
     * Every call shares this one builder, so a later setting replaces an earlier one of the same
     * kind, such as a second setTitle.
     */
    private val builder = AlertDialog.Builder(ctx)

    /**
     * The builder's setters return the builder for chaining; .let { Unit } discards it so each
     * method matches the interface's Unit return.
     */
    override fun setTitle(titleResource: Int): Unit = builder.setTitle(titleResource).let { Unit }
    override fun setTitle(title: CharSequence): Unit = builder.setTitle(title).let { Unit }
    override fun setCustomTitle(customTitle: View): Unit = builder.setCustomTitle(customTitle).let { Unit }
    override fun setMessage(messageResource: Int): Unit = builder.setMessage(messageResource).let { Unit }
    override fun setMessage(message: CharSequence): Unit = builder.setMessage(message).let { Unit }
    override fun setIcon(iconResource: Int): Unit = builder.setIcon(iconResource).let { Unit }
    override fun setIcon(icon: Drawable): Unit = builder.setIcon(icon).let { Unit }
    override fun setCancelable(isCancelable: Boolean): Unit = builder.setCancelable(isCancelable).let { Unit }

    /**
     * Runs only when the dialog is cancelled, for example by the back key, while onDismiss runs on
     * every dismissal, button clicks included.
     */
    override fun onCancelled(handler: (DialogInterface) -> Unit): Unit = builder.setOnCancelListener {
        handler(it)
    }.let { Unit }

    override fun onDismiss(handler: (DialogInterface) -> Unit): Unit = builder.setOnDismissListener {
        handler(it)
    }.let { Unit }

    /**
     * Returning true from handler consumes the key event so the dialog does not handle it further.
     */
    override fun onKeyPressed(handler: (DialogInterface, Int, KeyEvent) -> Boolean): Unit =
        builder.setOnKeyListener { dialog, keyCode, e ->
            handler(dialog, keyCode, e)
        }.let { Unit }

    /**
     * The platform's which argument is dropped and the DialogInterface becomes the lambda's
     * receiver; a listener is installed even when onClicked is null, and the dialog closes after
     * the click either way.
     */
    override fun positiveButton(buttonText: String, onClicked: (DialogInterface.() -> Unit)?): Unit =
        builder.setPositiveButton(buttonText) { dis, _ ->
            onClicked?.invoke(dis)
        }.let { Unit }

    override fun positiveButton(buttonTextResource: Int, onClicked: (DialogInterface.() -> Unit)?): Unit =
        builder.setPositiveButton(buttonTextResource) { dis, _ ->
            onClicked?.invoke(dis)
        }.let { Unit }

    override fun negativeButton(buttonText: String, onClicked: (DialogInterface.() -> Unit)?): Unit =
        builder.setNegativeButton(buttonText) { dis, _ ->
            onClicked?.invoke(dis)
        }.let { Unit }

    override fun negativeButton(buttonTextResource: Int, onClicked: (DialogInterface.() -> Unit)?): Unit =
        builder.setNegativeButton(buttonTextResource) { dis, _ ->
            onClicked?.invoke(dis)
        }.let { Unit }

    override fun neutralButton(buttonText: String, onClicked: (DialogInterface.() -> Unit)?): Unit =
        builder.setNeutralButton(buttonText) { dis, _ ->
            onClicked?.invoke(dis)
        }.let { Unit }

    override fun neutralButton(buttonTextResource: Int, onClicked: (DialogInterface.() -> Unit)?): Unit =
        builder.setNeutralButton(buttonTextResource) { dis, _ ->
            onClicked?.invoke(dis)
        }.let { Unit }

    /**
     * Each item is shown by its toString, and the callback gets the clicked position.
     */
    override fun items(items: List<CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit): Unit =
        builder.setItems(items.map { it.toString() }.toTypedArray()) { dialog, position ->
            onItemSelected(dialog, position)
        }.let { Unit }

    /**
     * The display array and items share indices, so items[position] gives back the original object
     * rather than its string. Example: items [a, b] clicked at row 1 calls onItemSelected(dialog,
     * b, 1).
     */
    override fun <T> items(items: List<T>, onItemSelected: (DialogInterface, T, Int) -> Unit): Unit =
        builder.setItems(items.map { it.toString() }.toTypedArray()) { dialog, position ->
            onItemSelected(dialog, items[position], position)
        }.let { Unit }

    override fun setCustomView(customView: View) {
        builder.setView(customView)
    }

    /**
     * checkedItem is the preselected index, and -1 selects nothing; choosing a row calls onClick,
     * if given, with that index and leaves the dialog open.
     */
    override fun singleChoiceItems(items: Array<String>, checkedItem: Int, onClick: ((DialogInterface, Int) -> Unit)?) {
        builder.setSingleChoiceItems(items, checkedItem) { dialog, which ->
            onClick?.invoke(dialog, which)
        }
    }

    /**
     * checkedItems holds the starting checked state of each row, by index; onClick receives the
     * row and its new state.
     */
    override fun multiChoiceItems(
        items: Array<String>,
        checkedItems: BooleanArray,
        onClick: (DialogInterface, Int, Boolean) -> Unit
    ) {
        builder.setMultiChoiceItems(items, checkedItems) { dialog, which, checked ->
            onClick(dialog, which, checked)
        }
    }


    /**
     * Creates the dialog without showing it; calling this twice gives two separate dialogs.
     */
    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog {
        // builder.show creates the dialog and displays it in one step, returning the instance so
        // the caller can dismiss it later.
        val dialog = builder.show()
        return dialog
    }

}
