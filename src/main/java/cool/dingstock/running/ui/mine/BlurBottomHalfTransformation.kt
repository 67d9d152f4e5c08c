/*
 * A Glide bitmap transformation that blurs the lower part of an image. It cuts the source into an
 * upper slice and a lower slice, blurs the lower slice, and stacks the sharp upper slice above the
 * blurred one in a new ARGB_8888 bitmap. The three tuning fields feed equals, hashCode and the
 * disk cache key, so instances with equal values share cached results. The blur itself uses a
 * fixed radius of 15. The intermediate slices are recycled once the combined bitmap has been
 * drawn.
 */
package cool.dingstock.running.ui.mine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.renderscript.RSRuntimeException
import jp.wasabeef.glide.transformations.internal.FastBlur
import jp.wasabeef.glide.transformations.internal.RSBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.math.max

/**
 * 底部模糊的图片处理
 */
class BlurBottomHalfTransformation(
    private val context: Context,
) : BitmapTransformation() {
    companion object {
        private const val VERSION = 1
        /**
         * Embedding VERSION in the ID means changing it changes the disk cache key, so results
         * cached under the old key are not reused.
         */
        private const val ID = "cool.dingstock.running.ui.mine.BlurBottomHalfTransformation.$VERSION"
        /**
         * The ID is encoded once with Glide's Key.CHARSET and fed to every digest.
         */
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
    // 模糊比例：0-1
    private var blurPercent = 0.5f
    // 取样大小
    private var sampleFactor = 1

    /**
     * Only an instance of exactly this class, with equal radius, percent and sample factor, counts
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || BlurBottomHalfTransformation::class.java != other.javaClass) {
            return false
        }
        val that = other as BlurBottomHalfTransformation
        return maxBlurRadius == that.maxBlurRadius
                && blurPercent == that.blurPercent
                && sampleFactor == that.sampleFactor
    }

    override fun hashCode(): Int {
        // The fields are combined with the multiplier 31, in the same set that equals compares.
        var result = maxBlurRadius.hashCode()
        result = 31 * result + blurPercent.hashCode()
        result = 31 * result + sampleFactor.hashCode()
        return result
    }


    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {

        // E.g. a source 300 high gives a 200-high lower slice from y = 100 and a 200-high upper
        // slice, so the result is 400 high.
        val b1 = cropBottom(source)
        val b2 = blurBitmap(b1)

        val b3 = cropTop(source)
        val combined = combineBitmaps(pool, b3, b2)

        // The slices are only read while drawing into the combined bitmap, so they are released
        // after it.
        b3.recycle()
        b1.recycle()
        b2.recycle()

        return combined
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Twelve bytes hold two 4-byte floats and one 4-byte int.
        messageDigest.update(
            ByteBuffer.allocate(12)
                .putFloat(maxBlurRadius)
                .putFloat(blurPercent)
                .putInt(sampleFactor)
                .array()
        )
    }

    // 最大模糊半径
    private var maxBlurRadius = 25f

    // 将两个位图合并为一个
    private fun combineBitmaps(pool: BitmapPool, topBitmap: Bitmap, bottomBitmap: Bitmap): Bitmap {
        // 创建一个新的位图，其宽度为两个位图宽度的较大值，高度为两个位图高度之和
        val width = max(topBitmap.width, bottomBitmap.width)
        val height = topBitmap.height + bottomBitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 将两个位图绘制到新的位图上
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        val topSrc = Rect(0, 0, topBitmap.width, topBitmap.height)
        var topDst = topSrc
        canvas.drawBitmap(
            topBitmap, topSrc,
            topDst, paint
        )
        val bottomSrc = Rect(0, 0, bottomBitmap.width, bottomBitmap.height)
        // The blurred slice is placed directly under the upper slice, starting at that slice's
        // height.
        val bottomDst = Rect(
            0,topBitmap.height,
            bottomBitmap.width , height
        )
        canvas.drawBitmap(
            bottomBitmap, bottomSrc,
            bottomDst, paint
        )

        return result
    }

    // 执行模糊逻辑
    private fun blurBitmap(bitmap: Bitmap): Bitmap {
        // RenderScript is tried first; if it throws RSRuntimeException, FastBlur runs with the
        // same radius.
        try {
            return RSBlur.blur(context, bitmap, 15)
        } catch (e: RSRuntimeException) {
            return FastBlur.blur(bitmap, 15, false)
        }
    }

    // 裁剪图片底部，取背景3分之2部分作为模糊图片处理
    private fun cropBottom(bitmap: Bitmap): Bitmap {
        val height = bitmap.height
        // E.g. height 300 gives an offset of 100, so the lower slice is 200 high.
        var halfHeight = (height / 3).coerceAtLeast(0)
        return Bitmap.createBitmap(
            bitmap,
            0,
            halfHeight,
            bitmap.width,
            height - halfHeight
        )
    }

    // 裁剪图片顶部，取顶部3分之2部分与模糊图合并
    private fun cropTop(bitmap: Bitmap): Bitmap {
        val height = bitmap.height
        var blurredHeight = (height / 2).coerceAtLeast(0)

        // E.g. height 300 gives 200. A source under 2 pixels high gives 0, which createBitmap
        // rejects with IllegalArgumentException.
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            height * 2 / 3
        )
    }
}
