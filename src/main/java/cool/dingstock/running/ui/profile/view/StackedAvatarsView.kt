/*
 * setAvatarUrls rebuilds the row from scratch, with one square image view per URL. The four style
 * fields are only read during that call, so they must be set before it.
 */
package cool.dingstock.running.ui.profile.view

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import cool.dingstock.running.common.extension.loadAvatar

/**
 * A row of avatars, each overlapping the one before it by [overlapPercentage] of its height, with
 * rounded corners and a border.
 */
class StackedAvatarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var cornerRadius = 0
    var borderColor = 0
    var borderWidth = 0
    var overlapPercentage = 0f

    fun setAvatarUrls(urls: List<String>) {
        // Any earlier avatars are dropped before the new list is added.
        removeAllViews()
        // The row's own height is used once it is laid out, and 36dp before that. For example, at
        // density 3 that is 108px.
        val size = if (height > 0) height else (36 * resources.displayMetrics.density).toInt()
        urls.forEachIndexed { index, url ->
            val imageView = AppCompatImageView(context).apply {
                // The padding equals the border width, so the coloured background shows as a ring
                // around the image.
                setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                background = GradientDrawable().apply {
                    setColor(borderColor)
                    // This needs the qualified this, because GradientDrawable has its own
                    // cornerRadius property.
                    cornerRadius = this@StackedAvatarsView.cornerRadius.toFloat()
                }
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                    }
                }
                // The view, background included, is clipped to the rounded outline.
                clipToOutline = true
                loadAvatar(url)
            }
            val params = LayoutParams(size, size)
            // The negative start margin slides each avatar under its predecessor. For example,
            // with size 108 and overlap 0.3 the margin is -32.
            if (index > 0) params.marginStart = -(size * overlapPercentage).toInt()
            addView(imageView, params)
        }
    }
}
