package cool.dingstock.running.ui.view.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws the lines into a bitmap the size of the chart and then puts that bitmap on the canvas.
 * The bitmap is kept between draws until releaseBitmap.
 */
class MyLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    private var drawBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    override fun drawData(c: Canvas) {
        val width = mViewPortHandler.chartWidth.toInt()
        val height = mViewPortHandler.chartHeight.toInt()
        if (width <= 0 || height <= 0) return
        var bitmap = drawBitmap
        if (bitmap == null || bitmap.width != width || bitmap.height != height) {
            releaseBitmap()
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawBitmap = bitmap
            bitmapCanvas = Canvas(bitmap)
        }
        bitmap!!.eraseColor(Color.TRANSPARENT)
        super.drawData(bitmapCanvas!!)
        c.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * Frees the bitmap; the next draw makes a new one.
     */
    fun releaseBitmap() {
        bitmapCanvas?.setBitmap(null)
        bitmapCanvas = null
        drawBitmap?.recycle()
        drawBitmap = null
    }
}
