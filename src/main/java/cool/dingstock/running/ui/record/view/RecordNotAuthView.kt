/*
 * A container that inflates the not-authorized layout into itself and paints the app background
 * color. Its only behavior is on the retry text: each tap opens the "data/manage" route through
 * AppRoute.
 */
package cool.dingstock.running.ui.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.databinding.LayoutRecordEmptyNotAuthBinding
import app.resources.ColorRes
import app.resources.LayoutRes

/**
 * 未授权运动数据权限，显示需要授权的view
 */
class RecordNotAuthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val view: View = LayoutInflater.from(context)
        .inflate(LayoutRes.layout_record_empty_not_auth, this, true)
    val binding = LayoutRecordEmptyNotAuthBinding.bind(view)

    init {
        setBackgroundColor(context.getColor(ColorRes.color_bg_app))

        // Nothing here observes what happens after navigation, so the view does not change on its
        // own once access has been granted.
        binding.tvRetry.setOnClickListener {
            AppRoute.startApp("data/manage".toRoute())
        }
    }
}
