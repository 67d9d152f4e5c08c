/*
 * An AppCompatEditText subclass that adds no behavior and only exposes the three standard view
 * constructors.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class DcEditTextView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {



}
