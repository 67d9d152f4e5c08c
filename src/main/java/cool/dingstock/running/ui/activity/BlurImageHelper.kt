/*
 * Loads an image with Coil and, off the main thread, scales and center-crops it to the screen
 * width and a 600dp-tall window. From that base it makes a top version, a blurred copy faded by a
 * gradient mask, and a bottom version, a blurred vertical mirror, then sets all three on three
 * image views. The results go into a small LRU cache of soft references. The key is the data, the
 * current screen width and a fixed bottom height, so a repeat call at the same width restores the
 * views without reloading. Work runs in a main-thread scope that is cancelled only if
 * bindLifecycle was called.
 */
package cool.dingstock.running.ui.activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.Log

import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.LruCache
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.hoko.blur.HokoBlur

import coil3.BitmapImage
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.target.Target

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.utils.ScreenUtils

import java.lang.ref.SoftReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlurImageHelper {
    /**
     * The cache holds at most five entries, and each processed image takes three (base key,
     * _origin, _top). If the system clears a soft reference, get() returns null and the next call
     * reloads.
     */
    private val bitmapCache = LruCache<String, SoftReference<Bitmap>>(5)

    /**
     * Main.immediate lets launches from the main thread start at once. SupervisorJob keeps one
     * failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Zero means not measured yet, which makes updateScreenWidth read the width.
     */
    private var screenWidth = 0
    private var targetImageHeight = 0  // 目标图片高度

    /**
     * 应用遮罩
     */
    private fun applyMask(blurred: Bitmap, mask: Bitmap): Bitmap {
        // DST_IN keeps the destination pixels weighted by the mask's alpha, so the result's
        // transparency follows the mask while its colours stay those of blurred.
        val paint = Paint()
        val result = blurred.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        canvas.drawBitmap(blurred, 0f, 0f, null)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(mask, 0f, 0f, paint)
        paint.xfermode = null
        return result
    }
    /**
     * 创建底部模糊遮罩效果
     */
    private fun createBottomBlur(context: Context, bitmap: Bitmap, height: Int): Bitmap {
        // 底部直接用原图的镜像来处理
        val blurredMirror =
            blurBitmap(
                context,
                mirrorBitmap(
                    bitmap,
                    if (height <= 0) bitmap.height else height
                )
            )
        // A zero or negative height means the base height is used. With the -10 passed from
        // updateImages, a 1080x1800 base yields a 1080x1800 blurred mirror.
        return scale(blurredMirror, bitmap.width, if (height <= 0) bitmap.height else height)
    }

    /**
     * 创建从底部向上的渐变遮罩
     */
    private fun createGradientMask(width: Int, height: Int): Bitmap {
        val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val mask = Paint()

        // Only the alpha of these colours matters under DST_IN. The blurred top image therefore
        // goes from invisible at the top edge to 109/255 at the bottom edge.
        val gradient = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                0x00000000,     // 完全透明
                0x6D000000      // 约43%不透明度的黑色
            ),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        mask.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mask)
        return bitmap
    }

    /**
     * 创建顶部模糊遮罩效果
     */
    private fun createTopBlur(context: Context, bitmap: Bitmap): Bitmap {
        // 创建模糊版本
        val blurred = blurBitmap(context, bitmap)
        // 创建渐变遮罩
        val mask = createGradientMask(bitmap.width, bitmap.height)
        // 将模糊的图片通过mask
        return applyMask(blurred, mask)
    }

    /**
     * 检查屏幕方向是否改变
     */
    private fun isPortraitChanged(context: Context): Boolean {
        // Returns true when the cached width differs from the current screen width.
        return screenWidth != ScreenUtils.getScreenWidth(context)
    }

    /**
     * 异步处理图片
     */
    private suspend fun processImageAsync(context: Context, bitmap: Bitmap, bottomHeight: Int): List<Bitmap>? =
        withContext(Dispatchers.Default) {
            // Any exception during scaling or blurring yields null, and the caller then leaves the
            // views unchanged.
            try {
                // The top image is derived from this base and has its size; the bottom image is
                // scaled to its width.
                val defaultBitmap = scaleBitmapForScreen(context, bitmap)
                val topBitmap = createTopBlur(context, defaultBitmap)
                // Caps the height at the screen height. Negative values pass through, and
                // createBottomBlur reads them as full height.
                val bottomHeight = bottomHeight.coerceAtMost(ScreenUtils.getScreenHeight(context))
                val bottomBitmap = createBottomBlur(context, defaultBitmap, bottomHeight)
                // The order is relied on by updateImages: index 0 is the sharp base, 1 the top
                // blur, and the last the bottom blur.
                listOf(defaultBitmap, topBitmap, bottomBitmap)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * 缩放图片
     */
    private fun scale(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // Stretches the whole source into the new size without keeping the aspect ratio and
        // without a paint, so no filtering is applied.
        val output = createBitmap(newWidth, newHeight)
        val canvas = Canvas(output)
        val paint = null
        val destRect = Rect(0, 0, newWidth, newHeight)
        val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, srcRect, destRect, paint)
        return output
    }

    /**
     * 图片缩放居中
     */
    private fun scaleBitmapForScreen(context: Context, originalBitmap: Bitmap): Bitmap {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val maxHeight = (600 * context.resources.displayMetrics.density).toInt()
        // Cross-multiplies to compare aspect ratios. A relatively wider image is fitted by height
        // and overflows in width, otherwise it is fitted by width. Example: screen 1080px, density
        // 3 gives maxHeight 1800. A 2000x1000 image has 3.6M > 1.08M, so scale 1.8 gives
        // 3600x1800.
        val scale = if (originalBitmap.width * maxHeight > originalBitmap.height * screenWidth) {
            maxHeight.toFloat() / originalBitmap.height
        } else {
            screenWidth.toFloat() / originalBitmap.width
        }

        val newWidth = (originalBitmap.width * scale).toInt()
        val newHeight = (originalBitmap.height * scale).toInt()

        val scaledBitmap = originalBitmap.scale(newWidth, newHeight, true)

        // Centers the crop. For the example, x = (3600-1080)/2 = 1260 and y = 0.
        val x = ((newWidth - screenWidth).coerceAtLeast(0)) / 2
        val y = ((newHeight - maxHeight).coerceAtLeast(0)) / 2

        // toInt truncation can leave a side a pixel under the box, and minOf keeps the crop inside
        // the scaled bitmap.
        val finalBitmap = Bitmap.createBitmap(
            scaledBitmap,
            x, y,
            minOf(screenWidth, newWidth),
            minOf(maxHeight, newHeight)
        )

        return finalBitmap

    }

    /**
     * 缩放bitmap到屏幕宽度
     */
    private fun scaleToScreenWidth(bitmap: Bitmap): Bitmap {
        // Only widens: a 540x800 bitmap with screenWidth 1080 becomes 1080x1600, while wider
        // bitmaps are returned unchanged. Depends on screenWidth set by updateScreenWidth.
        if (bitmap.width >= screenWidth) {
            return bitmap
        }

        val scale = screenWidth.toFloat() / bitmap.width
        val newHeight = (bitmap.height * scale).toInt()

        return scale(bitmap, screenWidth, newHeight)
    }

    /**
     * 更新屏幕宽度
     */
    private fun updateScreenWidth(context: Context) {
        // Re-reads only on the first call or when the screen width has changed, such as after
        // rotation.
        if (screenWidth != 0 && !isPortraitChanged(context)) {
            return
        }
        screenWidth = ScreenUtils.getScreenWidth(context)
        targetImageHeight = dpToPx(500 , context)
    }

    /**
     * 绑定生命周期
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun clearResources() {
                // After cancellation, pending processing does not set images on the views, and
                // this helper's scope can no longer launch anything.
                scope.cancel()
            }
        })
    }

    /**
     * 对图片进行模糊处理
     */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int = 25, sampleFactor: Float = 12f): Bitmap {
        // A new processor is built on every call from the given radius and sample factor, which
        // default to 25 and 12.
        val blur = HokoBlur.with(context).scheme(1003)
            .mode(2)
            .radius(radius)
            .sampleFactor(sampleFactor)
            .forceCopy(false)
            .processor()

        return blur.blur(bitmap)
    }

    /**
     * 创建垂直镜像图片
     */
    fun mirrorBitmap(sourceBitmap: Bitmap, targetHeight: Int): Bitmap {
        // Flipping with scale -1 puts the image at negative y. The result has the source's width
        // and height, with filtering on.
        val originalHeight = sourceBitmap.height
        val matrix = Matrix()
        matrix.setScale(1f, -1f)
        // 向下平移 originalHeight 的距离，使翻转后的图片落回可见区域
        matrix.postTranslate(0f, originalHeight.toFloat())

        return Bitmap.createBitmap(
            sourceBitmap,
            0,
            0,
            sourceBitmap.width,
            sourceBitmap.height,
            matrix,
            true

        )
    }

    /**
     * 更新图片显示
     */
    fun updateImages(
        context: Context,
        url: Any,
        ivOrigin: AppCompatImageView,
        ivTopBlur: AppCompatImageView,
        ivBlur: AppCompatImageView,
        allHeight: Int
    ) {
        updateScreenWidth(context)
        // The key depends on the data's string form and the current width, so a width change makes
        // older entries miss.
        val cacheKey = "${url}_${screenWidth}_-10"
        val cachedBitmap = bitmapCache[cacheKey]?.get()
        val cachedOrigin = bitmapCache["${cacheKey}_origin"]?.get()
        val cachedTop = bitmapCache["${cacheKey}_top"]?.get()

        // All three must still be held. If any reference has been cleared, the image is loaded and
        // processed again.
        if (cachedBitmap != null && cachedOrigin != null && cachedTop != null) {
            // On a cache hit all three views are restored.
            ivOrigin.setImageBitmap(cachedOrigin)
            ivTopBlur.setImageBitmap(cachedTop)
            ivBlur.setImageBitmap(cachedBitmap)
        } else {
            // allowHardware(false) is needed because the bitmap is later drawn into software
            // canvases and copied.
            ImageRequest.Builder(context)
                .data(url)
                .allowHardware(false)
                .target(object : Target {
                    override fun onStart(placeholder: Image?) {}
                    override fun onError(error: Image?) {}

                    override fun onSuccess(result: Image) {
                        // Non-bitmap results are ignored, as are start and error callbacks,
                        // leaving the views as they were.
                        if (result is BitmapImage) {
                            val bitmap = result.bitmap
                            // Runs on the main scope. processImageAsync switches to Default, and
                            // the cache and views are updated back on the main thread.
                            scope.launch {
                                processImageAsync(context, bitmap, -10)?.let { bitmaps ->
                                    if (bitmaps.isNotEmpty()) {
                                        // All three results are cached, matching what a hit
                                        // restores.
                                        bitmapCache.put(cacheKey, SoftReference(bitmaps.last()))
                                        bitmapCache.put("${cacheKey}_origin", SoftReference(bitmaps.first()))
                                        bitmapCache.put("${cacheKey}_top", SoftReference(bitmaps[1]))
                                        ivTopBlur.setImageBitmap(bitmaps[1])
                                        ivBlur.setImageBitmap(bitmaps.last())
                                        ivOrigin.setImageBitmap(bitmaps.first())
                                        ivBlur.requestLayout()
                                        // Logs the laid-out view height next to the bitmap height
                                        // once the requested layout has run.
                                        ivBlur.post{
                                            Log.d("DRC Blur", ivBlur.height.toString())
                                            Log.d("DRC Blur", bitmaps.last().height.toString())
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
                .build()
                .let { request ->
                    SingletonImageLoader.get(context).enqueue(request)
                }
        }
    }
}
