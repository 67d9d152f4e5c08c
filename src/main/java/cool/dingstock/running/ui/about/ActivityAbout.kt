package cool.dingstock.running.ui.about

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.DisplayUtils
import cool.dingstock.running.utils.Log

/**
 * Sets the bottom margin to nav bar height plus extraMargin whenever insets arrive, so the view
 * stays above the navigation bar.
 */
@JvmName("adaptNavBarOf")
fun adaptNavBar(view: View, extraMargin: Int = 0) = view.adaptNavBar(extraMargin)

fun View.adaptNavBar(extraMargin:Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        Log.d("ViewCompat insert","left${nav.left} ,top${nav.top}  right${nav.right}  bottom${nav.bottom} ")
        var navBarHeight = nav.bottom
        // Falls back to the measured bar height, then to 30dp, when the insets report no bottom
        // bar.
        if (navBarHeight == 0){
            navBarHeight = DisplayUtils.getNavigationBarCurrentHeight(v.context)
            if (navBarHeight == 0){
                navBarHeight = 30.dpToPx()
            }
        }
        val params = layoutParams
        val distance = navBarHeight + extraMargin
        // Only these five parent layout types get the margin; any other leaves it unchanged.
        when(params){
            is ConstraintLayout.LayoutParams        -> { params.bottomMargin = distance}
            is FrameLayout.LayoutParams             -> { params.bottomMargin = distance}
            is RelativeLayout.LayoutParams          -> { params.bottomMargin = distance}
            is LinearLayout.LayoutParams            -> { params.bottomMargin = distance}
            is CoordinatorLayout.LayoutParams       -> { params.bottomMargin = distance}
        }
        layoutParams = params
        // Insets are returned unconsumed, so other listeners still receive them.
        insets
    }
}
