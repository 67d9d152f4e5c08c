/*
 * Empty RelativeLayout subclass whose overloaded constructors let it be inflated from XML, with no
 * added behavior.
 */
package cool.dingstock.running.ui.inrun.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class RunBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
