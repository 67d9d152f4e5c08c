/*
 * Hides the soft keyboard for this view's window and returns the input method manager's result.
 */
@file:JvmName("KeyboardKt")

package cool.dingstock.running.common.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideSoftInput(): Boolean {
    return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
