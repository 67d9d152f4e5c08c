/*
 * Draws a background panel whose children are clipped to a rectangle with square top corners and
 * rounded bottom corners. It shows one image twice: plain in ivHeader, and transformed then
 * blurred in blurImage. onSizeChanged and setCornerRadius rebuild the clip path, and dispatchDraw
 * applies it.
 */
package cool.dingstock.running.ui.training.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.resources.LayoutRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.databinding.RunCustomBgBinding
import cool.dingstock.running.ui.activity.detail.BottomMirrorBlurTransform

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 背景
 */
class CustomBgView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    val view: View
    val binding: RunCustomBgBinding
    /**
     * Starts as 15 dp and is converted to pixels in init; for example, density 3 gives 45 px.
     */
    private var cornerRadius =  15f

    private val path = Path()
    private val rectF = RectF()
    init {
        //加载自定义的xml
        view = LayoutInflater.from(context)
            .inflate(LayoutRes.run_custom_bg, this, true)
        binding = RunCustomBgBinding.bind(view)
        val scale = context.resources.displayMetrics.density
        cornerRadius *= scale
        // ViewGroups set the will-not-draw flag by default; it is cleared here.
        setWillNotDraw(false)
        loadImage("")
    }
    private fun updatePath(width: Int, height: Int) {
        path.reset()
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the bottom two corners are rounded.
        path.addRoundRect(
            rectF,
            floatArrayOf(
                0f,0f,0f,0f,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            ),
            Path.Direction.CW
        )
    }
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }


    fun loadImage(url: String) {
        Glide.with(this).load(url).into(binding.ivHeader)
        //模糊图片
        val requestOptions = RequestOptions.bitmapTransform(
            MultiTransformation(
            BottomMirrorBlurTransform()

                , BlurTransformation(20,2)
            )
        )
        // The transforms run in order: BottomMirrorBlurTransform first, then a blur with radius 20
        // on an image sampled down by 2.
        Glide.with(this).load(url).apply(requestOptions).into(binding.blurImage)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    fun setCornerRadius(radiusDp: Float) {
        cornerRadius = radiusDp * context.resources.displayMetrics.density
        // Before layout, width and height are 0, which gives an empty path until onSizeChanged
        // rebuilds it with the new radius.
        updatePath(width, height)
        invalidate()
    }
}
