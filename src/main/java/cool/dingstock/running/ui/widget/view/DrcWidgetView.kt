/*
 * Abstract ConstraintLayout base for widget cards, offering two overridable hooks that do nothing
 * by default: one takes WrapWidgetData, the other a color style.
 */
package cool.dingstock.running.ui.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.running.data.model.WrapWidgetData

abstract class DrcWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    open fun setupData(data: WrapWidgetData) {

    }

    open fun updateColorStyle(style: Int) {

    }
}
