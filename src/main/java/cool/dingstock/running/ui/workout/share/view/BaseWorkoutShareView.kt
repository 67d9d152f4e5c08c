/*
 * This is an abstract FrameLayout base for workout share views. Through the generated constructor
 * overloads it can be built from code or inflated from XML.
 */
package cool.dingstock.running.ui.workout.share.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BaseWorkoutShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun snapshot() {}
}
