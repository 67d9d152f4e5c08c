/*
 * Custom LinearLayout with two numeric fields, edtMaxMinutes and edtMaxSec, that reports both as
 * integers to one registered listener whenever either field's text changes. Each watcher re-reads
 * both fields, so every callback carries the full current pair. setupDefaultValue writes the
 * fields, and that write fires the same callbacks.
 */
package cool.dingstock.running.ui.training.create.dialog.edit

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import cool.dingstock.running.databinding.TrainingViewEditInputHeartBinding

@SuppressLint("ClickableViewAccessibility")
class HeartInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TrainingViewEditInputHeartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only one listener is held. It is null until addValueChangeListener runs and again after
     * detach, so text changes in those periods go unreported.
     */
    private var onValueChangeListener: ValueChangeListener? = null

    private var focusView: View? = null

    init {
        binding.edtMaxMinutes.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                focusView = v as AppCompatEditText
            } else {
                focusView = null
            }
        }

        binding.edtMaxSec.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                focusView = v as AppCompatEditText
            } else {
                focusView = null
            }
        }

        // Both watchers compute the same pair. edtMaxMinutes is passed first, as the listener's
        // min, and edtMaxSec second, as max. Empty, non-numeric or out-of-Int-range text counts as
        // 0.
        binding.edtMaxMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val max = binding.edtMaxMinutes.text.toString().toIntOrNull() ?: 0
                val min = binding.edtMaxSec.text.toString().toIntOrNull() ?: 0
                onValueChangeListener?.onValueChange(max, min)
            }
        })


        binding.edtMaxSec.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val max = binding.edtMaxMinutes.text.toString().toIntOrNull() ?: 0
                val min = binding.edtMaxSec.text.toString().toIntOrNull() ?: 0
                onValueChangeListener?.onValueChange(max, min)
            }
        })

    }


    /**
     * Replaces any earlier listener rather than adding another.
     */
    fun addValueChangeListener(listener: ValueChangeListener) {
        onValueChangeListener = listener
    }

    /**
     * A view that is detached and attached again must have its listener registered anew.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onValueChangeListener = null
    }


    /**
     * Writes max into edtMaxSec and min into edtMaxMinutes, matching the order the watchers
     * report. Each setText fires a callback: for min 5 and max 10 the listener gets (old minutes
     * value, 10), then (5, 10). Null values become 0.
     */
    fun setupDefaultValue(actionId: String?, min: Int?, max: Int?) {
        binding.edtMaxSec?.setText(max?.toString() ?: 0.toString())
        binding.edtMaxMinutes?.setText(min?.toString() ?: 0.toString())
    }


    interface ValueChangeListener {
        fun onValueChange(min: Int, max: Int)
    }
}
