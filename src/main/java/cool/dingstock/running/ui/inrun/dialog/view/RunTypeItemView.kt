/*
 * Compound row view that inflates its item layout, reads the image, title and value from XML
 * attributes and shows them. The other constructors delegate here with null attributes and zero
 * style. Afterwards only updateText changes the value text.
 */
package cool.dingstock.running.ui.inrun.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DrawableResources
import app.resources.LayoutRes
import app.resources.Styleable
import cool.dingstock.running.databinding.RunViewTypeItemBinding

@Keep
class RunTypeItemView : ConstraintLayout {
    private var titleStr = ""
    private var valueStr = ""

    val view: View

    val binding: RunViewTypeItemBinding

    private var ivRes: Int = 0



    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        view = LayoutInflater.from(context).inflate(LayoutRes.run_view_type_item, this, true)
        binding = RunViewTypeItemBinding.bind(view)
        // The attributes are read without a default style. The array must be recycled, so that
        // call sits in finally.
        val array = context.theme.obtainStyledAttributes(attrs, Styleable.RunTypeView, 0, 0)
        try {
            ivRes = array.getResourceId(Styleable.RunTypeView_run_type_image, DrawableResources.svg_run_type)
            titleStr = array.getString(Styleable.RunTypeView_run_type_title) ?: ""
            // A missing title falls back to empty, while a missing value shows placeholder text.
            valueStr = array.getString(Styleable.RunTypeView_run_type_value) ?: "暂未选择"
        } finally {
            array.recycle()
        }

        // This runs after the attribute reads, so the views get the XML values rather than the
        // field defaults.
        setupView(binding)
    }

    private fun setupView(binding: RunViewTypeItemBinding) {
        binding.ivCover.setImageResource(ivRes)
        binding.tvType.text=titleStr
        binding.tvValue.text=valueStr
    }

    fun updateText(text:String){
        binding.tvValue.text=text
    }


}
