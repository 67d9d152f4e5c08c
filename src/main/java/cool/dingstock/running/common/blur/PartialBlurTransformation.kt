/*
 * A Glide bitmap transformation that blurs the bottom part of an image and leaves the rows above
 * it sharp. transform copies the source and cuts its bottom blurPercent of rows into a pooled
 * bitmap. It blurs that strip with RenderScript, or, if RenderScript throws, with a software blur
 * at half size, then passes the copy and the blurred strip to combineBitmaps, which paints both
 * into one pooled bitmap. equals, hashCode and updateDiskCacheKey all rest on blurPercent and
 * blurRadius, so Glide treats two instances with the same values as one cache entry.
 */
package cool.dingstock.running.common.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.renderscript.RSRuntimeException

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays

import jp.wasabeef.glide.transformations.internal.FastBlur
import jp.wasabeef.glide.transformations.internal.RSBlur

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class PartialBlurTransformation(
    private val context: Context,
    private val blurPercent: Float = 0.4F,
    private val blurRadius: Int = 15
) : BitmapTransformation() {

    /**
     * ID_BYTES opens every disk cache key, so raising VERSION makes keys computed before the
     * change stop matching and forces cached results to be redone.
     */
    companion object {
        private const val ID_BASE = "cool.dingstock.running.common.blur.PartialBlurTransformation"
        private const val VERSION = 2
        private val ID_BYTES = "$ID_BASE$VERSION".toByteArray(Charsets.UTF_8)
    }

    init {
        // A blurPercent of 0 still blurs one row, since the strip height is later clamped to at
        // least 1; the radius limit of 25 matches the range of RenderScript's intrinsic blur.
        require(blurPercent in 0.0F..1.0F) { "blurPercent must be between 0 and 1" }
        require(blurRadius in 1..25) { "blurRadius must be between 1 and 25" }
    }

    private fun combineBitmaps(bitmapPool: BitmapPool, top: Bitmap, bottom: Bitmap): Bitmap {
        val stripHeight = (top.height * blurPercent).toInt().coerceAtLeast(1)
        // The result takes top's full width and height, so the output keeps the source's
        // dimensions.
        val combined = bitmapPool.get(top.width, top.height, Bitmap.Config.ARGB_8888)
        Canvas(combined).apply {
            drawBitmap(
                top,
                Rect(0, 0, top.width, top.height - stripHeight),
                Rect(0, 0, width, height - stripHeight),
                null
            )
            // The blurred strip is blurPercent of the height, with bottom stretched to fill it,
            // while the rows above it come 1:1 from top. Example: height 1000 with a 400-row strip
            // gives top rows 0–600, then blur at 600–1000.
            drawBitmap(
                bottom,
                Rect(0, 0, bottom.width, bottom.height),
                Rect(0, height - stripHeight, width, height),
                null
            )
        }
        return combined
    }

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Working on a mutable copy leaves source untouched; a null config falls back to
        // ARGB_8888.
        val copiedBitmap = source.copy(
            source.config ?: Bitmap.Config.ARGB_8888,
            true
        )

        // Example: height 1000 at 0.4 gives 400 rows; height 2 at 0.4 gives 0, which is raised to
        // 1.
        val blurredPortionHeight = (copiedBitmap.height * blurPercent).toInt().coerceAtLeast(1)
        val bitmapToBlur =
            pool.getDirty(copiedBitmap.width, blurredPortionHeight, Bitmap.Config.ARGB_8888)
        val rectToBlur =
            Rect(0, copiedBitmap.height - blurredPortionHeight, copiedBitmap.width, copiedBitmap.height)
        val toRect = Rect(0, 0, bitmapToBlur.width, bitmapToBlur.height)

        Canvas(bitmapToBlur).apply {
            drawColor(Color.TRANSPARENT)
            drawBitmap(
                copiedBitmap,
                rectToBlur,
                toRect,
                null
            )
        }

        val blurredBitmap: Bitmap = try {
            RSBlur.blur(context, bitmapToBlur, blurRadius)
        } catch (ex: RSRuntimeException) {
            // On this path the strip is blurred at half size, and combineBitmaps later stretches
            // it back over the full strip height.
            Bitmap.createScaledBitmap(
                bitmapToBlur,
                bitmapToBlur.width / 2,
                bitmapToBlur.height / 2,
                false
            ).also {
                // Once the scaled copy exists, the full-size strip goes back to the pool, and
                // scaled is recycled after FastBlur returns its result.
                pool.put(bitmapToBlur)
            }.let { scaled ->
                FastBlur.blur(scaled, blurRadius, false)
                    .also {
                        scaled.recycle()
                    }
            }
        }

        val combined = combineBitmaps(pool, copiedBitmap, blurredBitmap)
        // combineBitmaps reads both inputs, so the copy is recycled and the blurred strip returned
        // to the pool only after it has run.
        copiedBitmap.recycle()
        pool.put(blurredBitmap)

        return combined
    }

    override fun equals(other: Any?): Boolean {
        return other is PartialBlurTransformation &&
                blurPercent == other.blurPercent &&
                blurRadius == other.blurRadius
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(blurPercent, blurRadius))
    }

    /**
     * Feeds in the same two fields that equals compares, each written as fixed-width big-endian
     * bytes by the helpers below, so equal transformations share one disk key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.run {
            update(ID_BYTES)
            update(blurPercent.toByteArray())
            update(blurRadius.toByteArray())
        }
    }
}

private fun Float.toByteArray(): ByteArray = ByteBuffer.allocate(Float.SIZE_BYTES).putFloat(this).array()

private fun Int.toByteArray(): ByteArray = ByteBuffer.allocate(Int.SIZE_BYTES).putInt(this).array()
