/*
 * A container that, once tapped, enters edit mode: it draws a dashed border over its children,
 * shows three corner buttons, and lets the finger drag it by rewriting its margins or resize it
 * from the bottom-right corner. The editMode setter drives both the redraw and the button
 * visibility. Touch handling is a small state machine. ACTION_DOWN records the raw finger point
 * and chooses resize or drag, ACTION_MOVE applies that choice, and ACTION_UP clears it. Dragging
 * requires the group's layout params to be MarginLayoutParams.
 */
package cool.dingstock.running.widget.resize

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class EditableViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    // 编辑模式状态
    var editMode = false
        set(value) {
            // Invalidate so dispatchDraw adds or removes the border, then show or hide the
            // buttons.
            field = value
            invalidate()
            setupControlButtons(value)
        }

    // 控制按钮
    private val deleteButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_delete)
        // Removes this whole group from its parent, not just the button.
        setOnClickListener { removeFromParent() }
        setPadding(16, 16, 16, 16)
    }

    private val editTextButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_edit)
        setPadding(16, 16, 16, 16)
    }

    private val resizeHandle = ImageView(context).apply {
        setImageResource(android.R.drawable.arrow_down_float)
        setPadding(12, 12, 12, 12)
    }

    // 绘制选中边框
    private val borderPaint = Paint().apply {
        color = 0xFF0000FF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 4f
        // Dashes are 20px drawn, then 10px gap.
        pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f)
        isAntiAlias = true
    }

    // 控制区域尺寸（DP转换）
    private val controlSize = dpToPx(48f, context)

    // 触摸状态
    private var resizeActive = false
    private var dragActive = false
    private var lastTouchPoint = PointF()
    private var initialViewBounds = Rect()

    init {
        setWillNotDraw(false) // 启用onDraw
        addView(deleteButton)
        addView(editTextButton)
        addView(resizeHandle)
        // The property initializer does not run the setter, so this hides the buttons for the
        // starting value false.
        setupControlButtons(editMode)

        // 点击进入编辑模式
        setOnClickListener { editMode = true }
    }

    private fun setupControlButtons(visible: Boolean) {
        deleteButton.visibility = if (visible) VISIBLE else GONE
        editTextButton.visibility = if (visible) VISIBLE else GONE
        resizeHandle.visibility = if (visible) VISIBLE else GONE
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The border is drawn after the children so it sits on top of them.
        super.dispatchDraw(canvas)
        if (editMode) {
            // 绘制选中边框
            val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            // Insetting by half the stroke keeps the line inside the view: a 4px stroke is centred
            // 2px in, so it covers 0..4px.
            rect.inset(borderPaint.strokeWidth / 2, borderPaint.strokeWidth / 2)
            canvas.drawRoundRect(rect, 8f, 8f, borderPaint)
        }
    }

    /**
     * This ignores l/t/r/b and places three controlSize squares at the top-left, top-right and
     * bottom-right. For example, with density 2 and width 400, controlSize is 96 and the edit
     * button spans x 304..400.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 布局控制按钮
        deleteButton.layout(0, 0, controlSize.toInt(), controlSize.toInt())
        editTextButton.layout(width - controlSize.toInt(), 0, width, controlSize.toInt())
        resizeHandle.layout(
            width - controlSize.toInt(),
            height - controlSize.toInt(),
            width,
            height
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 测量子View
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Outside edit mode, the default handling fires the click listener that turns edit mode on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!editMode) {
            return super.onTouchEvent(event)
        }
        // Local coordinates are used for hit tests, and raw screen coordinates for deltas, because
        // the view itself moves under the finger.
        val x = event.x
        val y = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchPoint.set(event.rawX, event.rawY)
                initialViewBounds.set(left, top, right, bottom)

                // 检测是否点击缩放手柄（右下角）
                resizeActive = isInResizeHandle(x, y)
                // 检测是否拖动视图（非按钮区域）
                dragActive = !resizeActive && !isInButtonArea(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastTouchPoint.x
                val dy = event.rawY - lastTouchPoint.y

                if (dragActive) {
                    // 移动视图位置
                    updatePosition(dx, dy)
                } else if (resizeActive) {
                    // 调整视图尺寸
                    updateSize(event.rawX, event.rawY)
                }
                // While dragging, updating the last point after every move makes dx and dy
                // incremental; while resizing it stays at the down point.
                if (dragActive) lastTouchPoint.set(event.rawX, event.rawY)
            }

            MotionEvent.ACTION_UP -> {
                resizeActive = false
                dragActive = false
            }
        }
        // Consuming every event in edit mode keeps MOVE and UP coming to this view.
        return true
    }

    // ------------ 核心交互逻辑 ------------

    private fun isInResizeHandle(x: Float, y: Float): Boolean {
        // This is the same square the resize handle is laid out in, and it is checked before the
        // button area so the handle starts a resize.
        return RectF(
            width - controlSize,
            height - controlSize,
            width.toFloat(),
            height.toFloat()
        ).contains(x, y)
    }

    private fun isInButtonArea(x: Float, y: Float): Boolean {
        return hitTest(deleteButton, x, y) ||
                hitTest(editTextButton, x, y) ||
                hitTest(resizeHandle, x, y)
    }

    /**
     * Edges are inclusive, and the child bounds are in this group's coordinates, matching
     * event.x/y.
     */
    private fun hitTest(view: View, x: Float, y: Float): Boolean {
        return x >= view.left && x <= view.right &&
                y >= view.top && y <= view.bottom
    }

    private fun updatePosition(dx: Float, dy: Float) {
        val layoutParams = (this.layoutParams as MarginLayoutParams).apply {
            // The new margin is the current left plus the step, floored at 0. For example, left 50
            // and dx -80 gives 0, not -30.
            leftMargin = (left + dx).toInt().coerceAtLeast(0) // 限制左边界
            topMargin = (top + dy).toInt().coerceAtLeast(0)   // 限制上边界
        }
        // 触发父容器重新布局
        parent.requestLayout()
    }

    private fun updateSize(x: Float, y: Float) {
        // The size is the down-time size plus the total finger travel. For example, 300 wide and
        // 40px right gives 340.
        val newWidth = initialViewBounds.width() + (x - lastTouchPoint.x)
        val newHeight = initialViewBounds.height() + (y - lastTouchPoint.y)

        // 限制最小尺寸
        val minSize = dpToPx(100f, context)
        // The size is floored at 100dp, which is 200px at density 2.
        val safeWidth = newWidth.coerceAtLeast(minSize)
        val safeHeight = newHeight.coerceAtLeast(minSize)

        layoutParams.width = safeWidth.toInt()
        layoutParams.height = safeHeight.toInt()
        requestLayout()
    }

    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    // ------------ 工具方法 ------------

    private fun dpToPx(dp: Float, context: Context): Float {
        // For example, 48dp at density 2.0 gives 96px.
        return dp * context.resources.displayMetrics.density
    }
}
