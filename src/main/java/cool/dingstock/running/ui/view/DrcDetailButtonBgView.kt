/*
 * A background view that fills itself with the app background color and erases a hollow region
 * from that fill, so whatever lies behind the view shows through the region. setHollowArea sets
 * the shape and the radius, and sizes the region as a screen-wide rectangle twice the radius tall.
 * onDraw paints the fill into an offscreen layer, clears the shape with a CLEAR transfer mode and
 * composites the layer back. Until setHollowArea is called the hollow rectangle is empty, so the
 * view draws as a plain fill.
 */
package cool.dingstock.running.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.resources.ColorRes
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.utils.ScreenUtils
import cool.dingstock.running.utils.getCompatColor
import kotlin.math.min

/**
 * 自定义背景视图
 */
class DrcDetailButtonBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
):View(context,attrs,defStyleAttr){
    enum class HollowShape {
        RECTANGLE,     // 普通矩形
        ROUND_RECT,    // 圆角矩形
        CIRCLE         // 圆形
    }

    private var cornerRadius:Float
    // 镂空区域
    private var hollowRect = RectF()
    private var hollowShape = HollowShape.ROUND_RECT

    init {
        cornerRadius=dpToPx(30,context).toFloat()
        hollowShape= HollowShape.ROUND_RECT
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
         // The offscreen layer confines CLEAR to pixels drawn by this view. Without it, the
         // cleared shape would erase what the canvas already holds beneath.
         val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        canvas.drawColor(this.context.getCompatColor(ColorRes.color_bg_app))

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 设置画笔的混合模式
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        when (hollowShape) {
            HollowShape.ROUND_RECT -> {
                // 绘制圆角矩形镂空区域
                val path = Path()
                // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the two
                // bottom corners are rounded.
                path.addRoundRect(
                    hollowRect,
                    floatArrayOf(
                        0f,0f,
                        0f,0f,
                        cornerRadius,cornerRadius,
                        cornerRadius,cornerRadius
                    ),
                    Path.Direction.CW
                )
                canvas.drawPath(path, paint)
            }

            HollowShape.RECTANGLE -> {
                // 绘制普通矩形镂空区域
                canvas.drawRect(hollowRect, paint)
            }
            HollowShape.CIRCLE -> {
                // Half the shorter side keeps the circle inside the rectangle. With a 180px-tall
                // rectangle the radius is 90px, centered on the rectangle.
                val radius = min(hollowRect.width(), hollowRect.height()) / 2
                canvas.drawCircle(
                    hollowRect.centerX(),
                    hollowRect.centerY(),
                    radius,
                    paint
                )
            }
        }

        paint.xfermode=null
        canvas.restoreToCount(layerId)
    }

    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radiusPx: Float) {
        // Changes only the rounding. hollowRect keeps the height set by the last setHollowArea
        // call.
        cornerRadius = radiusPx
        invalidate()
    }

    /**
     * 配置镂空区域
     * @param shape HollowShape 镂空形状
     * @param radiusDp Float 圆角半径（dp）
     */
    fun setHollowArea(
        shape: HollowShape = HollowShape.ROUND_RECT,
        radiusDp: Float = 30f
    ) {
        cornerRadius=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, resources.displayMetrics)
        // For radiusDp 30 at density 3, cornerRadius is 90px and the rectangle spans the full
        // screen width and 180px down from the top.
        hollowRect.set(0f, 0f, ScreenUtils.getScreenWidth(context).toFloat(), cornerRadius*2)
        hollowShape=shape

        // 重绘视图
        invalidate()
    }

    fun setupArea(){
    }

}
