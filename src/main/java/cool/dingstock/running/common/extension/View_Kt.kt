/*
 * View extensions for backgrounds and unit conversion. They cover a background that fades in with
 * scroll position, a radial gradient that can pulse, a linear gradient that keeps the view's
 * padding, and a solid fill with chosen rounded corners and an optional border. Radii and border
 * widths are given in dp and are converted through dpToPx with the screen density. Each background
 * helper replaces the view's current background.
 */
@file:JvmName("View_Kt")

package cool.dingstock.running.common.extension

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.widget.NestedScrollView
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.getCompatColor
import app.resources.ColorRes

fun View.adaptBgColor(
    nestedScrollView: NestedScrollView,
    bgColor: Int = ColorRes.color_141414,
    distance: Int = 350
) {
    // Replaces any scroll listener already set on the NestedScrollView.
    nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
        when {
            scrollY < 0 -> {
                setBackgroundColor(
                    ColorUtils.withAlpha(
                        getCompatColor(context, bgColor),
                        0F
                    )
                )
            }

            scrollY > distance -> {
                setBackgroundColor(getCompatColor(context, bgColor))
            }

            else -> {
                // Alpha rises linearly with scroll; with the default distance of 350, scrollY 175
                // gives alpha 0.5, and anything past 350 is fully opaque.
                setBackgroundColor(
                    ColorUtils.withAlpha(
                        getCompatColor(context, bgColor),
                        scrollY / distance.toFloat()
                    )
                )
            }
        }
    })
}

fun View.circularGradient(
    centerColor: Int = Color.WHITE,
    edgeColor: Int = Color.TRANSPARENT,
    centerPos: Pair<Float, Float> = 0.5f to 0.5f,
    radius: Float = 1.0f,
    enableAnimation: Boolean = false,
    animationDuration: Long = 2000L
) {
    // Width and height are read once here, so the view should already be measured to get a real
    // center and radius.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = RadialGradient(
            width * centerPos.first, height * centerPos.second,
            maxOf(width, height) * radius,
            centerColor, edgeColor, Shader.TileMode.CLAMP
        )
    }

    // A minimal drawable that fills its bounds with the shared paint, so replacing paint.shader
    // changes what it draws.
    background = object : Drawable() {
        override fun draw(canvas: Canvas) {
            canvas.drawRect(bounds, paint)
        }

        // Alpha and color filters are ignored, and the drawable always reports itself as
        // translucent.
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(cf: ColorFilter?) {}
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }


    if (enableAnimation) {

        // Each cycle grows the radius from 1 px (a gradient needs a radius above 0) to full size,
        // then restarts.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                // A new shader is built each frame because RadialGradient is immutable; invalidate
                // then redraws the background with it.
                paint.shader = RadialGradient(
                    width * centerPos.first, height * centerPos.second,
                    (maxOf(width, height) * radius * progress).coerceAtLeast(1f),
                    centerColor, edgeColor, Shader.TileMode.CLAMP
                )
                invalidate()
            }
            start()
        }
    }
}

/**
 * The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5, which becomes 27 px.
 */
fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this * density).toInt()
}

fun Float.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this * density).toInt()
}

fun View.gradientBgColor(
    colors: IntArray,
    direction: Int = GradientDirection.TOP_BOTTOM,
) {
    // Maps a GradientDirection code to a drawable orientation, so a GradientDirection.LEFT_RIGHT
    // of 1 gives a horizontal gradient.
    val orientation = when (direction) {
        GradientDirection.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
        GradientDirection.TR_BL -> GradientDrawable.Orientation.TR_BL
        GradientDirection.BR_TL -> GradientDrawable.Orientation.BR_TL
        GradientDirection.BL_TR -> GradientDrawable.Orientation.BL_TR
        GradientDirection.TL_BR -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.TOP_BOTTOM
    }

    // 创建 GradientDrawable
    val gradientDrawable = GradientDrawable(orientation, colors).apply {
        setCornerRadius(0f)
    }

    // 保留 padding
    val paddings = listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // The padding is captured before the background swap so that it can be restored afterwards.
    val (pl, pt, pr, pb) = paddings

    // 设置背景
    background = gradientDrawable

    // Restores the padding read before the swap, so the new drawable cannot change the content
    // inset.
    setPadding(pl, pt, pr, pb)
}


fun View.setBackground(
    color: Int,
    radius: Int,
    type: CornerType = CornerType.ALL,
    borderWidth: Int = 0,
    borderColor: Int = 0
) {
    // The radius is given in dp; 8 dp at density 3 gives 24 px for every rounded corner.
    val radiusPx = radius.dpToPx(context).toFloat()
    val drawable = GradientDrawable().apply {
        setColor(color)
        // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; for example LEFT fills the first and last pairs.
        cornerRadii = when (type) {
            CornerType.ALL -> floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx,
                radiusPx, radiusPx, radiusPx, radiusPx)
            CornerType.TOP -> floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx,
                0f, 0f, 0f, 0f)
            CornerType.BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f,
                radiusPx, radiusPx, radiusPx, radiusPx)
            CornerType.LEFT -> floatArrayOf(radiusPx, radiusPx, 0f, 0f,
                0f, 0f, radiusPx, radiusPx)
            CornerType.RIGHT -> floatArrayOf(0f, 0f, radiusPx, radiusPx,
                radiusPx, radiusPx, 0f, 0f)
            CornerType.LEFT_TOP -> floatArrayOf(radiusPx, radiusPx, 0f, 0f,
                0f, 0f, 0f, 0f)
            CornerType.LEFT_BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f,
                0f, 0f, radiusPx, radiusPx)
            CornerType.RIGHT_TOP -> floatArrayOf(0f, 0f, radiusPx, radiusPx,
                0f, 0f, 0f, 0f)
            CornerType.RIGHT_BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f,
                radiusPx, radiusPx, 0f, 0f)
            CornerType.NONE -> floatArrayOf(0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f)
        }
        // The border width is also in dp, and no stroke is drawn unless it is positive.
        if (borderWidth > 0){
            setStroke(borderWidth.dpToPx(context), borderColor)
        }
    }

    this.background = drawable
}

/**
 * Int.dpToPx(Context) already compiles to a static dpToPx(int, Context), so this Java-facing
 * wrapper needs a different JVM name.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)
