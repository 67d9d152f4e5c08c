/*
 * Turns text into a QR bitmap: ZXing encodes a size-by-size module matrix, and each cell becomes
 * one pixel of the dark or light colour.
 */
package cool.dingstock.running.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object ZxingUtil {
    /**
     * A [size]×[size] QR code of [content] with a quiet zone of [margin] modules; dark modules
     * in [codeColor] on [backgroundColor]. Null when the content can't be encoded.
     */
    fun generateQRCode(
        content: String,
        size: Int,
        margin: Int,
        level: ErrorCorrectionLevel,
        codeColor: Int,
        backgroundColor: Int
    ): Bitmap? {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to level,
            EncodeHintType.MARGIN to margin
        )
        // Empty content or a negative size throws IllegalArgumentException, and content the QR
        // format can't hold throws WriterException; both give null.
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // The matrix is read as [x, y] but the pixel array is row-major: with size 200,
                // (3, 1) lands at index 203.
                pixels[y * size + x] = if (matrix[x, y]) codeColor else backgroundColor
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
