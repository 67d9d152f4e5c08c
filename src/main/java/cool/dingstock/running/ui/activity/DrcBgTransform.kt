/*
 * A Glide bitmap transformation that stacks the top two-thirds of the source, kept sharp, above a
 * blurred copy of its bottom two-thirds. The middle third therefore appears twice, and the output
 * is about four-thirds the source height. Blurring tries RenderScript first and falls back to a
 * CPU blur if it throws. Glide compares instances and builds disk cache keys from the three
 * numeric fields plus a versioned ID.
 */
package cool.dingstock.running.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.renderscript.RSRuntimeException

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

import jp.wasabeef.glide.transformations.internal.FastBlur
import jp.wasabeef.glide.transformations.internal.RSBlur

class DrcBgTransform(
    private val context: Context
) : BitmapTransformation() {

    companion object {
        private const val VERSION = 1
        /**
         * VERSION is part of the ID, so changing it changes every disk cache key.
         */
        private const val ID = "cool.dingstock.running.ui.activity.DrcBgTransform.$VERSION"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    /**
     * These fields are compared in equals and hashCode and written to the disk cache key. Nothing
     * here changes them, so every instance is equal.
     */
    private var maxBlurRadius = 25f
    private var blurPercent = .5f
    private var sampleFactor: Int = 1

    /**
     * On RSRuntimeException the CPU FastBlur runs instead, also with radius 25.
     */
    private fun blurBitmap(bitmap: Bitmap): Bitmap = try {
        RSBlur.blur(context, bitmap, 25)
    } catch (e: RSRuntimeException) {
        FastBlur.blur(bitmap, 25, false)
    }

    private fun combineBitmaps(
        pool: BitmapPool,
        topBitmap: Bitmap,
        bottomBitmap: Bitmap
    ): Bitmap {
        // Width is the wider of the two inputs and height is their sum, with the bottom drawn
        // directly under the top. Tops 600 and 600 give 1200.
        val result = Bitmap.createBitmap(
            maxOf(topBitmap.width, bottomBitmap.width),
            topBitmap.height + bottomBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        Canvas(result).apply {
            val paint = Paint().apply {
                isAntiAlias = true
            }

            drawBitmap(topBitmap, 0f, 0f, null)

            paint.xfermode = null
            drawBitmap(bottomBitmap, 0f, topBitmap.height.toFloat(), null)
        }

        return result
    }

    private fun createMaskBitmap(originalBitmap: Bitmap): Bitmap {
        val blurredPart = blurBitmap(originalBitmap)

        // 创建渐变遮罩
        val mask = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val maskCanvas = Canvas(mask)
        val maskPaint = Paint().apply {
            // Alpha rises from 0 at the top to full at the bottom, so after DST_IN the result
            // fades in downward.
            shader = LinearGradient(
                0f, 0f,
                0f, originalBitmap.height.toFloat(),
                intArrayOf(0x00FFFFFF, 0xFFFFFFFF.toInt()),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        maskCanvas.drawRect(
            0f, 0f,
            originalBitmap.width.toFloat(),
            originalBitmap.height.toFloat(),
            maskPaint
        )

        return originalBitmap
            .copy(Bitmap.Config.ARGB_8888, true)
            .also { result ->
                Canvas(result).apply {
                    drawBitmap(blurredPart, 0f, 0f, null)
                    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                    drawBitmap(mask, 0f, 0f, maskPaint)
                    maskPaint.xfermode = null
                }
            }
    }

    /**
     * Starts at one third of the height and runs to the bottom edge: a 900px source gives y 300,
     * height 600.
     */
    private fun cropBottom(bitmap: Bitmap) = Bitmap.createBitmap(
        bitmap,
        0, (bitmap.height / 3).coerceAtLeast(0),
        bitmap.width, bitmap.height - (bitmap.height / 3).coerceAtLeast(0)
    )

    /**
     * Keeps rows from 0 to two thirds of the height: 900px gives a 600px top.
     */
    private fun cropTop(bitmap: Bitmap) = Bitmap.createBitmap(
        bitmap,
        0, 0,
        bitmap.width, (2 * bitmap.height / 3).coerceAtLeast(0)
    )

    private fun mirrorBitmap(sourceBitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            setScale(1f, -1f)
            postTranslate(0f, sourceBitmap.height.toFloat())
        }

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

    override fun equals(other: Any?) = this === other
            || other != null && javaClass == other.javaClass && other is DrcBgTransform
            && maxBlurRadius == other.maxBlurRadius
            && blurPercent == other.blurPercent
            && sampleFactor == other.sampleFactor

    /**
     * Combines the same three fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode() = (maxBlurRadius.hashCode() * 31 + blurPercent.hashCode()) * 31 + sampleFactor.hashCode()

    public override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int) = combineBitmaps(
        pool,
        createMaskBitmap(source),
        blurBitmap(mirrorBitmap(source)),
    ).let {
        val bottom = cropBottom(source)
        val blurredBottom = blurBitmap(bottom)
        val top = cropTop(source)
        val result = combineBitmaps(pool, top, blurredBottom)

        // Only intermediates made here are recycled. The source is left to its owner.
        top.recycle()
        bottom.recycle()
        blurredBottom.recycle()

        result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 12 bytes hold two 4-byte floats and a 4-byte int, the same values equals compares.
        messageDigest.update(
            ByteBuffer.allocate(12)
                .putFloat(maxBlurRadius)
                .putFloat(blurPercent)
                .putInt(sampleFactor)
                .array()
        )
    }
}
