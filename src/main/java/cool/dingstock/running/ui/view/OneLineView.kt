/*
 * Builds a single row from one layout holding a left icon, left text, right text, and either a
 * right icon or a check control, all configured from XML attributes. The init block inflates the
 * layout, copies each attribute into a field and recycles the attribute array. setupView then
 * pushes those fields onto the bound views once. Afterwards the public setters change text and
 * images one at a time, and the check methods act only when type is not 0.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.Styleable
import cool.dingstock.running.databinding.ViewOneLineViewBinding

class OneLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewOneLineViewBinding
    /**
     * -1 marks "no image"; setupView hides the matching icon when it sees this value.
     */
    private var ivLeftRes = -1
    private var ivRightRes = -1
    private var tvLeftStr = ""
    private var tvRightStr = ""

    private var tvLeftColor = Color.BLACK
    private var tvRightColor = Color.BLACK
    /**
     * Color.BLACK on the icon colors means "no tint", so an attribute that asks for a black tint
     * is treated the same as an absent one.
     */
    private var ivLeftColor = Color.BLACK
    private var ivRightColor = Color.BLACK
    /**
     * 0 shows the right icon and hides the check control, 1 does the reverse, and any other value
     * keeps the visibility chosen from the image fields.
     */
    private var type = 0

    init {
        val view = LayoutInflater.from(context).inflate(LayoutRes.view_one_line_view, this, true)
        binding = ViewOneLineViewBinding.bind(view)
        val typeArray = context.theme.obtainStyledAttributes(attrs, Styleable.OneLineView, 0, 0)
        try {
            ivLeftRes = typeArray.getResourceId(Styleable.OneLineView_one_line_iv_left, -1)
            // Unlike the left icon, the right icon defaults to DrawableResources.svg_right, so it
            // is shown even when the attribute is absent.
            ivRightRes = typeArray.getResourceId(Styleable.OneLineView_one_line_iv_right, DrawableResources.svg_right)
            tvLeftStr = typeArray.getString(Styleable.OneLineView_one_line_tv_left) ?: ""
            tvRightStr = typeArray.getString(Styleable.OneLineView_one_line_tv_right) ?: ""

            tvLeftColor = typeArray.getColor(Styleable.OneLineView_one_line_tv_left_color, context.getColor(ColorRes.text_1))
            tvRightColor = typeArray.getColor(Styleable.OneLineView_one_line_tv_right_color, context.getColor(ColorRes.text_797b81))
            ivLeftColor = typeArray.getColor(Styleable.OneLineView_one_line_iv_left_color, Color.BLACK)
            ivRightColor = typeArray.getColor(Styleable.OneLineView_one_line_iv_right_color, context.getColor(ColorRes.text_797b81))
            type = typeArray.getInt(Styleable.OneLineView_one_line_type, 0)
        } finally {
            // Recycled in finally so the array is released even if reading an attribute throws.
            typeArray.recycle()
        }

        setupView()
    }

    private fun setupView() {
        if (ivLeftRes != -1) {
            binding.ivLeft.setImageResource(ivLeftRes)
            binding.ivLeft.visibility = View.VISIBLE
        } else {
            binding.ivLeft.visibility = View.GONE
        }

        if (ivRightRes != -1) {
            binding.ivRight.setImageResource(ivRightRes)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }

        binding.tvLeft.text = tvLeftStr
        binding.tvRight.text = tvRightStr
        binding.tvLeft.setTextColor(tvLeftColor)
        binding.tvRight.setTextColor(tvRightColor)
        if (ivLeftColor != Color.BLACK) {
            binding.ivLeft.imageTintList = ColorStateList.valueOf(ivLeftColor)
        }

        if (ivRightColor != Color.BLACK) {
            binding.ivRight.imageTintList = ColorStateList.valueOf(ivRightColor)
        }


        // Runs after the image checks, so with type 0 the right icon is made visible even when
        // ivRightRes is -1 and no image was set on it.
        when (type) {
            0 -> {
                binding.btnCheck.visibility = View.GONE
                binding.ivRight.visibility = View.VISIBLE
            }

            1 -> {
                binding.ivRight.visibility = View.GONE
                binding.btnCheck.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }

    /**
     * Each call replaces the previous listener, and with type 0 the callback is dropped without
     * any notice.
     */
    fun addCheckedCallback(callback: (Boolean) -> Unit) {
        if (type == 0) return
        binding.btnCheck.setOnCheckedChangeListener { _, isChecked -> callback.invoke(isChecked) }
    }

    fun changeCheckState(bool: Boolean) {
        if (type == 0) return
        binding.btnCheck.setCheckedNoEvent(bool)
    }

    /**
     * Reads the check control even for type 0, where that control is hidden.
     */
    fun getCheckState() = binding.btnCheck.isChecked

    /**
     * Only swaps the drawable; if setupView hid this icon because no image was given, it stays
     * hidden.
     */
    fun setLeftImage(@DrawableRes resId: Int) {
        ivLeftRes = resId
        binding.ivLeft.setImageResource(resId)
    }

    fun setLeftText(text: String) {
        tvLeftStr = text
        binding.tvLeft.text = text
    }

    fun setRightImage(@DrawableRes resId: Int) {
        ivRightRes = resId
        binding.ivRight.setImageResource(resId)
    }

    fun setRightText(text: String) {
        tvRightStr = text
        binding.tvRight.text = text
    }

}
