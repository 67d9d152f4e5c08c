/*
 * An app bar built on a LinearLayout that takes its back area, title, optional right text, right
 * icon and bottom divider from the AppBar XML attributes. The constructor reads all attributes
 * into fields, and setupView then turns them into text and visibility. The status-bar spacer's
 * height is set from ImmersionBar each time the view is attached. Both the back area and the left
 * text close the hosting activity.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams

import com.gyf.immersionbar.ImmersionBar

import cool.dingstock.running.databinding.ViewAppBarBinding

import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.Styleable

class AppBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val view = LayoutInflater.from(context).inflate(LayoutRes.view_app_bar, this, true)
    val binding = ViewAppBarBinding.bind(view)

    private var ivLeftRes: Int = 0
    private var ivRightRes: Int = 0
    private var tvRightColor: Int = 0
    private val defaultRightColor = context.getColor(ColorRes.color_ffffff_a75)
    private var titleStr: String = ""
    private var rightStr: String = ""
    private var showBottomDivider: Boolean = false
    private var showIconLeft: Boolean = false

    init {

        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.AppBar, 0, 0
        ).apply {

            try {
                ivLeftRes = getResourceId(Styleable.AppBar_appbar_iv_left, DrawableResources.svg_back)
                // -1 marks an absent right icon, and setupView and setupRightIcon both treat it as
                // hidden.
                ivRightRes = getResourceId(
                    Styleable.AppBar_appbar_iv_right,
                    -1
                )
                tvRightColor = getColor(Styleable.AppBar_appbar_tv_right_color, defaultRightColor)
                rightStr = getString(Styleable.AppBar_appbar_tv_right) ?: ""
                titleStr = getString(
                    Styleable.AppBar_appbar_tv_title)
                    ?: ""
                showBottomDivider = getBoolean(Styleable.AppBar_appbar_show_divider, false)
                showIconLeft = getBoolean(
                    Styleable.AppBar_appbar_iv_left_visible,
                    true
                )
            } finally {
                recycle()
            }
        }
        setupView(binding)
        setupBackListener()
    }

    /**
     * Like AppBarStyle1View, this needs an AppCompatActivity context; any other context makes the
     * cast throw.
     */
    private fun onFinish() {
        (context as AppCompatActivity).finish()
    }

    private fun setupBackListener() {
        binding.layoutBack.setOnClickListener {
            onFinish()
        }
        binding.tvLeft.setOnClickListener {
            onFinish()
        }
    }

    private fun setupView(b: ViewAppBarBinding) {
        b.layoutBack.visibility = if (showIconLeft) View.VISIBLE else View.GONE
        b.tvRight.setTextColor(tvRightColor)
        // With -1 the whole right-icon layout becomes GONE, instead of the image just being left
        // blank.
        if (ivRightRes != -1) {
            b.ivRight.setImageResource(ivRightRes)
            b.layoutRightIcon.visibility = View.VISIBLE
        } else {
            b.layoutRightIcon.visibility = View.GONE
        }
        b.tvTitle.text = titleStr
        b.tvRight.text = rightStr
        // An empty right text, which is the default when the attribute is missing, removes tvRight
        // from the layout instead of leaving an empty view.
        b.tvRight.visibility = if (rightStr.isNotEmpty()) View.VISIBLE else View.GONE

        b.divider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The height comes from ImmersionBar rather than from window insets, and it is applied
        // again on every attach.
        binding.statusBar.updateLayoutParams {
            this.height = ImmersionBar.getStatusBarHeight(context)
        }
    }

    /**
     * Passing -1 hides the right-icon area; any other value is loaded as a drawable resource and
     * shown. ivRightRes is updated so it matches what is displayed.
     */
    fun setupRightIcon(res: Int) {
        ivRightRes = res
        if (ivRightRes != -1) {
            binding.ivRight.setImageResource(ivRightRes)
            binding.layoutRightIcon.visibility = View.VISIBLE
        } else {
            binding.layoutRightIcon.visibility = View.GONE
        }
    }

    fun setupTitle(title: String) {
        // Only the text view changes; titleStr keeps the value read from XML.
        binding.tvTitle.text = title
    }
}
