/*
 * Shows one image in two image views inside an inflated layout. loadImage fetches it through Glide
 * as a bitmap sized to the view's width and a 400 dp height, then puts that same bitmap into both
 * the original and the blur view. processPartB crops the lower third of a bitmap and loads the
 * source into the blur view through a chain of transformations ending in a blur. updateHeight
 * resizes the blur view afterwards.
 */
package cool.dingstock.running.ui.activity.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import cool.dingstock.running.databinding.ViewSplitImageViewBinding
import cool.dingstock.running.utils.Log

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

class MirrorBlurImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PART_A_HEIGHT_DP = 400
        /**
         * Share of the source height taken as the second part, about one third.
         */
        private const val PART_B_RATIO = 0.33333334f
        /**
         * Radius and downsampling factor handed to the blur transformation.
         */
        private const val BLUR_RADIUS = 25
        private const val BLUR_SAMPLING = 4
    }

    /**
     * With attachToRoot true the layout's children join this view, and the returned view is this
     * view itself.
     */
    private val view: View = LayoutInflater.from(context)
        .inflate(app.resources.LayoutRes.view_split_image_view, this, true)

    private val binding = ViewSplitImageViewBinding.bind(view)

    /**
     * Converted once at construction, e.g. 400 dp at density 3 gives 1200 px.
     */
    private val partAHeightPx = context.dpToPx(PART_A_HEIGHT_DP)


    /**
     * 处理第二部分图片：倒影 + 模糊，链式处理
     */
    private fun processPartB(source: Bitmap) {
        // 计算第二部分高度（原图的一部分）
        val partBHeight = (source.height * PART_B_RATIO).coerceAtLeast(1f).roundToInt()
        // Takes the bottom rows: a 900 px tall source gives partBHeight 300, rows 600 to 899; a 1
        // px source gives 0.33, raised to 1, so the crop never has zero height.
        val partB = Bitmap.createBitmap(source, 0, source.height - partBHeight, source.width, partBHeight)
        // MultiTransformation runs its steps in order, so the blur works on the output of
        // BottomMirrorBlurTransform.
        val options = RequestOptions.bitmapTransform(
            MultiTransformation(
                BottomMirrorBlurTransform(),
                BlurTransformation(BLUR_RADIUS, BLUR_SAMPLING)
            )
        )
        // The request loads source rather than partB, and the result goes into ivBlur.
        Glide.with(this).load(source).override(width, 2281)
            .apply(options).into(binding.ivBlur)

    }


    @SuppressLint("CheckResult")
    fun loadImage(url: Any?, placeholder: Int? = null) {
        // width is the view's width at the moment loadImage is called.
        Glide.with(context).asBitmap()
            .load(url).apply {
                // A placeholder is set only when one is passed.
                placeholder?.let {
                    this.placeholder(it)
                }
            }
            .override(width, partAHeightPx)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Log.d("GlideDebug", "Final size: " + resource.getWidth() + "x" + resource.getHeight())
                    // Both views receive the same bitmap instance.
                    MainScope().launch {
                        binding.ivOrigin.setImageBitmap(resource)
                        binding.ivBlur.setImageBitmap(resource)
                    }
                }
            })
    }

    /**
     * 自定义倒影变换
     */
    inner class MirrorTransformation : BitmapTransformation() {

        public override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val matrix = Matrix()
            // A y scale of -1 flips the bitmap upside down while keeping its size.
            matrix.postScale(1f, -1f)
            return Bitmap.createBitmap(
                source, 0, 0,
                source.width, source.height,
                matrix, true
            )
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // A fixed string, so every instance shares one cache key.
            messageDigest.update("mirror_transformation".toByteArray())
        }
    }


    /**
     * 动态更新blurImageView高度
     */
    fun updateHeight(i: Int) {
        // Reuses the view's existing params, so they must already be set, as inflation does.
        val layoutParams = binding.ivBlur.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = i
        binding.ivBlur.layoutParams = layoutParams
        binding.ivBlur.requestLayout()  // 触发重新布局
        // Laying out the root as well lets the surrounding views make room for the new height.
        binding.root.requestLayout()
    }
}

fun Context.dpToPx(dp: Int): Int {
    return (dp * resources.displayMetrics.density).roundToInt()
}
