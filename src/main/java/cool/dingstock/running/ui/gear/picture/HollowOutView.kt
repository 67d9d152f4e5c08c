/*
 * Draws the app background color over the whole view and cuts a transparent hole (rectangle,
 * rounded rectangle or circle) so that whatever lies beneath shows through only there. The shape
 * can come from an XML attribute at construction, but setHollowArea and setCornerRadius replace
 * the stored rectangle, radius and shape at runtime and then request a redraw. onDraw reads that
 * shared state on every frame. Until setHollowArea runs, the rectangle is empty and the whole view
 * stays covered.
 */
package cool.dingstock.running.ui.gear.picture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import app.resources.ColorRes
import app.resources.Styleable

import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.utils.getCompatColor

import kotlin.math.min

/**
 * 挖孔视图
 * 用于在目标区域周围显示遮罩，中间镂空突出显示目标区域
 */
class HollowOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 镂空区域矩形
    private val hollowRect = RectF()
    
    // 圆角半径
    private var cornerRadius = 30.dpToPx(context).toFloat()
    
    // 镂空形状
    private var hollowShape = HollowShape.ROUND_RECT
    
    /**
     * 镂空形状枚举
     */
    enum class HollowShape {
        RECTANGLE,     // 矩形
        ROUND_RECT,    // 圆角矩形
        CIRCLE         // 圆形
    }
    
    init {
        // 读取自定义属性
        context.obtainStyledAttributes(attrs, Styleable.HollowOutView).apply {
            // The attribute is an index into declaration order (0 RECTANGLE, 1 ROUND_RECT, 2
            // CIRCLE). When the attribute is absent, the default 0 selects RECTANGLE, overriding
            // the field's initial ROUND_RECT.
            hollowShape = HollowShape.entries[getInt(Styleable.HollowOutView_hollowShape, 0)]
            recycle()
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 保存图层状态
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 2. 绘制背景色
        canvas.drawColor(context.getCompatColor(ColorRes.color_bg_app))
        // 3. 创建镂空画笔
        val hollowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // CLEAR sets the covered pixels to fully transparent, so the paint's color never
            // matters.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
                // 4. 根据形状绘制镂空区域
        when (hollowShape) {
            HollowShape.ROUND_RECT -> {
                canvas.drawRoundRect(hollowRect, cornerRadius, cornerRadius, hollowPaint)
            }
            HollowShape.RECTANGLE -> {
                canvas.drawRect(hollowRect, hollowPaint)
            }
            HollowShape.CIRCLE -> {
                // The circle fits the shorter side and sits centered in the rectangle. For
                // example, a 200×100 rectangle gives radius 50.
                val radius = min(hollowRect.width(), hollowRect.height()) / 2
                canvas.drawCircle(
                    hollowRect.centerX(),
                    hollowRect.centerY(),
                    radius,
                    hollowPaint
                )
            }
        }
        
        // 5. 重置 xfermode
        hollowPaint.xfermode = null

        // 6. 恢复图层状态
        canvas.restoreToCount(saveCount)
    }

    /**
     * 设置圆角半径（px）
     */
    fun setCornerRadius(radiusPx: Float) {
        // The value is taken as pixels with no conversion, unlike setHollowArea, which converts
        // from dp.
        cornerRadius = radiusPx
        invalidate()
    }
    
    /**
     * 设置镂空区域
     * @param targetView 目标视图（需要镂空显示的视图）
     * @param shape 镂空形状
     * @param radiusDp 圆角半径（dp）
     */
    fun setHollowArea(
        targetView: View, 
        shape: HollowShape = HollowShape.ROUND_RECT,
        radiusDp: Float = 30f
    ) {
        // 获取目标视图在窗口中的位置
        val location = IntArray(2)
        // Both positions are read once, at call time, so the target must already be laid out.
        // Later moves or resizes of the target are not tracked until this method is called again.
        targetView.getLocationInWindow(location)
        // 获取当前视图在窗口中的位置
        val selfLocation = IntArray(2)
        getLocationInWindow(selfLocation)
        // 计算相对位置
        val left = (location[0] - selfLocation[0]).toFloat()
        // Subtracting window offsets turns the target's position into this view's coordinates. For
        // example, a target at (100, 300) and this view at (0, 80) give left 100 and top 220.
        val top = (location[1] - selfLocation[1]).toFloat()
        val right = left + targetView.width
        val bottom = top + targetView.height
        
        hollowRect.set(left, top, right, bottom)
        
        // 设置圆角半径
        this.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radiusDp, resources.displayMetrics
        )
        
        // 设置镂空形状
        this.hollowShape = shape
        
        // 重绘
        invalidate()
    }
}
