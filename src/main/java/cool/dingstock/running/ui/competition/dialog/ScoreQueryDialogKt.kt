/*
 * Gives an EditText a clear icon. The icon's visibility follows whether the field has text, and
 * tapping the icon empties the field.
 */
@file:JvmName("ScoreQueryDialogKt")

package cool.dingstock.running.ui.competition.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

fun EditText.addClearView(view: ImageView) =
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // This runs after every edit, including the setText("") from the clear icon, so clearing
        // the field also hides the icon.
        override fun afterTextChanged(s: Editable?) {
            if (s?.isNotEmpty() == true) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }).let {
        // Registered once here, alongside the watcher.
        view.setOnClickListener {
            this.setText("")
        }
    }
