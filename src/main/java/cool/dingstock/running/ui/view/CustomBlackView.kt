/*
 * A view that fills a red shape over its full size. The sides and bottom are straight, and each
 * top corner is replaced by a quadratic curve inset 15% of the width that drops 15% of the height.
 * The path is rebuilt in each onDraw from the current width and height, so the shape scales with
 * the view.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class CustomBlackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr :Int=0
) : View(context,attrs,defStyleAttr){

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var blackColor = Color.BLUE
    private val path = Path()
    /**
     * 50dp converted to pixels with the current display density.
     */
    private var cornerRadius = getDp(50f) // 圆角半径
    private val clipRect = RectF()

    private fun getDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }
init {
    // 使用软件图层绘制
    setLayerType(LAYER_TYPE_SOFTWARE,null)
}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 创建画笔
        val paint = Paint()
        paint.color = Color.RED
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // 绘制梯形
        val path = Path()
        // For a 200x100 view this gives 30 and 15, so the flat top runs from x=30 to x=170 and
        // both sides start at y=15.
        val topWidth = width * 0.15f  // 顶部两侧内缩宽度为总宽度的15%
        val topHeight = height * 0.15f  // 顶部曲线高度为总高度的15%

        path.moveTo(0f, height.toFloat())  // 左底
        path.lineTo(0f, topHeight)  // 左上
        path.quadTo(topWidth, topHeight, topWidth, 0f)  // 左上曲线
        path.lineTo(width - topWidth, 0f)  // 右上
        path.quadTo(width - topWidth, topHeight, width.toFloat(), topHeight)  // 右上曲线
        path.lineTo(width.toFloat(), height.toFloat())  // 右底
        path.close()

        canvas.drawPath(path, paint)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The rectangle reaches from cornerRadius above the vertical middle to cornerRadius below
        // the bottom, and extends cornerRadius past each side.
        super.onSizeChanged(w, h, oldw, oldh)
        // 更新裁剪矩形
            clipRect.set(-cornerRadius, h / 2f - cornerRadius, w + cornerRadius, h + cornerRadius)
    }

}
