/*
 * Shows a bottom dialog that loads a web page with an agree button and a close button. A tips
 * layout stays visible until the page has been scrolled to its end. Pressing agree passes the
 * dialog itself to the callback, so the caller decides whether to dismiss it.
 */
package cool.dingstock.running.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.resources.ColorRes
import app.resources.LayoutRes
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.databinding.LayoutDialogWebBinding
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatColor

class WebDialog(val mContext: Context, val url: String, val callback: (WebDialog) -> Unit) :
    BaseBottomDialog(mContext, LayoutRes.layout_dialog_web) {

    private lateinit var binding: LayoutDialogWebBinding

    override fun onCreate() {
        super.onCreate()
        binding = LayoutDialogWebBinding.bind(popupImplView)
        setupView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupView() {
        binding.web.loadUrl(url)
        binding.tvAgree.setOnClickListener {
            callback.invoke(this)
        }
        binding.appBar.iconClose.setOnClickListener {
            dismiss()
        }
        binding.appBar.tvTitle.text = "免责声明"
        // Here the flag is still false from construction, so the tips start out visible.
        binding.layoutTips.visibility = when (hasScrollToBottom) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        with(binding.web) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            setBackgroundColor(mContext.getCompatColor(ColorRes.color_bg_app))
            // Hide the tips once the page has been scrolled to its end
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val contentHeight = scale * contentHeight;
                // Turns the content height into pixels and subtracts the viewport's bottom edge.
                // For example, scale 2 and content 1000 give 2000; with height 800 and scrollY
                // 1195 the result is 5, which counts as the bottom.
                val webViewRealHeight = contentHeight - (height + scrollY)
                // A tolerance of 10 px allows for rounding, so the exact end does not have to be
                // reached.
                if (webViewRealHeight <= 10) {
                    Log.d("webview","滑动到底部")
                    hasScrollToBottom = true
                    binding.layoutTips.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Once set, the flag is never reset while this dialog instance exists.
     */
    private var hasScrollToBottom = false
}
