/*
 * Wraps a search text field with a clear icon and reports the trimmed query when the keyboard's
 * search action is pressed. The clear icon shows only while the field holds text. Tapping it
 * empties the field, which in turn hides the icon through the same watcher. Callers set
 * searchListener to receive queries, and the binding is exposed so the views can be reached
 * directly.
 */
package cool.dingstock.running.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.LayoutRes
import cool.dingstock.running.databinding.GearViewSearchBinding

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the layout is inflated and bound before the listeners
     * below are attached.
     */
    private val view: View = LayoutInflater.from(context).inflate(LayoutRes.gear_view_search, this, true)
    val binding: GearViewSearchBinding = GearViewSearchBinding.bind(view)
    var searchListener: ((String) -> Unit)? = null

    init {
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Null and empty text both hide the clear icon; any character, even a space, shows it.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.length == 0) {
                    binding.iconClose.visibility = View.GONE

                } else {
                    binding.iconClose.visibility = View.VISIBLE
                }
            }
        })
        binding.iconClose.setOnClickListener {
            binding.edtContent.setText("")
        }
        binding.edtContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // For example, typing "  shoes " delivers "shoes". Returning true consumes the
                // search action, while other actions return false so default handling runs.
                searchListener?.invoke(v.text.toString().trim())
                true
            } else
                false
        }
    }

}
