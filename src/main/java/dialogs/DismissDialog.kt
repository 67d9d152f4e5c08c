package dialogs

import android.app.Dialog
import androidx.fragment.app.Fragment

/** Dismisses [dialog] if it is still showing; the fragment's own state is left alone. */
fun Fragment.dismissDialog(dialog: Dialog) {
    if (dialog.isShowing) dialog.dismiss()
}
