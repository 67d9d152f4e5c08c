/*
 * Glide transformation that drops the top third of the image and flips the remaining part upside
 * down. blurRadius is written into the disk cache key so each radius is cached separately.
 */
package cool.dingstock.running.ui.activity.detail

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BottomMirrorBlurTransform(private val blurRadius: Float = 15f) : BitmapTransformation() {

    // 将图片底部2/3截出来
    private fun cropBottomThird(source: Bitmap): Bitmap {
        val height = source.height
        // Integer division: a height of 300 gives 100, so rows 100 to 299 (200 rows) are kept. Any
        // height below 3 gives 0, which keeps the whole image.
        val thirdHeight = (height / 3).coerceAtLeast(0)
        return Bitmap.createBitmap(
            source,
            0,
            thirdHeight,
            source.width,
            height - thirdHeight
        )
    }

    private fun mirrorBottomAxis(source: Bitmap): Bitmap {
        val matrix = Matrix()
        // Scaling y by -1 sends row y to -y, and the translation then moves it to height - y. For
        // a height of 200, row 0 lands at 200 and row 200 lands at 0.
        matrix.setScale(1f, -1f)
        matrix.postTranslate(0f, source.height.toFloat())
        // Passing filter = true smooths the pixels while the matrix is applied.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * The size of the result depends only on the source, width by (height - height/3); outWidth,
     * outHeight and pool are not read.
     */
    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // 先裁剪底部2/3的图像
        val mirroredBottomBitmap = cropBottomThird(source)

        // 对裁剪结果进行上下镜像翻转
        val finalBitmap: Bitmap = mirrorBottomAxis(mirroredBottomBitmap)
        // The mirrored copy has already been built from the cropped bitmap, so the crop is no
        // longer needed.
        mirroredBottomBitmap.recycle() // 手动回收不再需要的Bitmap
        return finalBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // 使用唯一标识符作为缓存键的一部分
        messageDigest.update("bottom_mirror_blur_$blurRadius".toByteArray())
    }
}
