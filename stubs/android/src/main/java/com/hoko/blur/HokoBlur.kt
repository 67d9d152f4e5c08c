// Stand-in for HokoBlur (com.hoko.blur): with(context) builds a blur; the processor scales the bitmap down by the
// sample factor, runs a plain box blur of the radius over it, and scales it back up. Every scheme and mode is
// this same box blur.
package com.hoko.blur

import android.content.Context
import android.graphics.Bitmap

object HokoBlur {
    @JvmStatic
    fun with(context: Context) = Builder()

    class Builder internal constructor() {
        private var radius = 5
        private var sampleFactor = 5f

        fun scheme(scheme: Int) = this
        fun mode(mode: Int) = this
        fun radius(radius: Int) = apply { this.radius = radius }
        fun sampleFactor(factor: Float) = apply { sampleFactor = factor }
        fun forceCopy(copy: Boolean) = this
        fun processor() = Processor(radius, sampleFactor)
    }

    class Processor internal constructor(private val radius: Int, private val sampleFactor: Float) {
        fun blur(bitmap: Bitmap): Bitmap {
            val factor = sampleFactor.coerceAtLeast(1f)
            val w = (bitmap.width / factor).toInt().coerceAtLeast(1)
            val h = (bitmap.height / factor).toInt().coerceAtLeast(1)
            val small = Bitmap.createScaledBitmap(bitmap, w, h, true)
            val px = IntArray(w * h)
            small.getPixels(px, 0, w, 0, 0, w, h)
            val r = radius.coerceAtLeast(0)
            boxPass(px, w, h, r, horizontal = true)
            boxPass(px, w, h, r, horizontal = false)
            val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            out.setPixels(px, 0, w, 0, 0, w, h)
            return Bitmap.createScaledBitmap(out, bitmap.width, bitmap.height, true)
        }

        /** One pass of a box blur along rows or columns: each pixel becomes the mean of the 2r+1 around it. */
        private fun boxPass(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
            if (r == 0) return
            val lines = if (horizontal) h else w
            val len = if (horizontal) w else h
            val line = IntArray(len)
            for (l in 0 until lines) {
                for (i in 0 until len) line[i] = px[if (horizontal) l * w + i else i * w + l]
                for (i in 0 until len) {
                    var a = 0; var rr = 0; var g = 0; var b = 0
                    val from = maxOf(0, i - r)
                    val to = minOf(len - 1, i + r)
                    for (k in from..to) {
                        val c = line[k]
                        a += c ushr 24; rr += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                    }
                    val n = to - from + 1
                    px[if (horizontal) l * w + i else i * w + l] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
        }
    }
}
