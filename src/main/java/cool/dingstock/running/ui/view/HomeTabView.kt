/*
 * A vertical, centered tab item made of an inflated image and label whose look follows a selected
 * flag. The constructor reads the selected and unselected images, the two text colors and the
 * label from XML attributes, using a default for each, and then renders the unselected state.
 * setSelectedState sets the flag and reapplies the image, the color and the label visibility
 * through updateView.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ColorRes
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.Styleable
import app.resources.ViewIds
import cool.dingstock.running.utils.getCompatColor

class HomeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 当前选中状态
    private var isSelectedState = false
    // 选中状态下的图片资源
    private var selectedImageRes = 0
    // 未选中状态下的图片资源
    private var unselectedImageRes = 0
    // 选中状态下的文字颜色
    private var selectedTextColor = 0
    // 未选中状态下的文字颜色
    private var unselectedTextColor = 0

    private val imageView: ImageView
    private val textView: TextView

    /**
     * Inflating with attachToRoot true places the layout's children directly in this LinearLayout,
     * so findViewById here finds tabImage and tabText. Inflation must come before the attribute
     * reads, which write into textView.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        
        // 加载布局
        LayoutInflater.from(context).inflate(LayoutRes.view_home_tab, this, true)
        
        // 获取视图引用
        imageView = findViewById(ViewIds.tabImage)
        textView = findViewById(ViewIds.tabText)
        
        // 获取自定义属性
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.HomeTabView,
            0, 0
        ).apply {
            // getResourceId and getColor return the given default when an attribute is absent from
            // the XML.
            try {
                // 获取选中/未选中状态的图片资源
                selectedImageRes = getResourceId(
                    Styleable.HomeTabView_selectedImage,
                    DrawableResources.tab_home_selected
                )
                
                unselectedImageRes = getResourceId(
                    Styleable.HomeTabView_unselectedImage,
                    DrawableResources.tab_home
                )
                
                // 获取选中/未选中状态的文字颜色
                selectedTextColor = getColor(
                    Styleable.HomeTabView_selectedTextColor,
                    context.getCompatColor(ColorRes.text_1)
                )
                
                unselectedTextColor = getColor(
                    Styleable.HomeTabView_unselectedTextColor,
                    context.getCompatColor(ColorRes.text_2)
                )

                // 获取文字内容
                val tabText = getString(Styleable.HomeTabView_tabText)
                // A missing tabText attribute yields null and is stored as an empty string, so
                // updateView hides the label.
                textView.text = tabText ?: ""
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
        
        // 初始化视图状态
        updateView()
    }
    
    /**
     * 更新视图状态
     */
    private fun updateView() {
        // isSelectedState starts false, so the unselected image and color show until
        // setSelectedState(true) is called.
        if (isSelectedState) {
            // 选中状态
            imageView.setImageResource(selectedImageRes)
            textView.setTextColor(selectedTextColor)
        } else {
            // 未选中状态
            imageView.setImageResource(unselectedImageRes)
            textView.setTextColor(unselectedTextColor)
        }
        
        // 更新文字显示状态
        if (textView.text.isNullOrEmpty()) {
            // An empty label is removed from layout, leaving the image alone centered.
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
    }
    
    /**
     * 设置选中状态
     */
    fun setSelectedState(selected: Boolean) {
        isSelectedState = selected
        updateView()
    }

    
    /**
     * 设置Tab文字
     */
    fun setTabText(text: String) {
        // Only the text changes here. Visibility and colors are recomputed on the next updateView,
        // which setSelectedState triggers.
        textView.text = text
    }
}
