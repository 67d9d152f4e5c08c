package cool.dingstock.running.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cool.dingstock.running.databinding.ViewDrcBackBinding

/**
 * The back button of the title bars (view_drc_back); callers set its click.
 */
class DrcBackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: ViewDrcBackBinding = ViewDrcBackBinding.inflate(LayoutInflater.from(context), this, true)
}
