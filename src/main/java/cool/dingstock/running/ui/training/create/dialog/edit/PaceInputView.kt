/*
 * Custom LinearLayout that edits a pace range as four numeric fields, minutes and seconds for a
 * min bound and for a max bound, and reports both bounds as total seconds. A text change in any
 * field runs calPace, which re-reads all four fields and calls the single listener with (min,
 * max). setupDefaultValue does the reverse split from seconds into minutes and seconds. The
 * listener is cleared on detach.
 */
package cool.dingstock.running.ui.training.create.dialog.edit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cool.dingstock.running.databinding.TrainingViewEditInputPaceBinding

class PaceInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TrainingViewEditInputPaceBinding.inflate(LayoutInflater.from(context), this, true)
    private var onValueChangeListener: ValueChangeListener? = null

    init {
        // All four watchers behave the same way, so the listener sees a fresh full range after
        // every edit in any field.
        binding.edtMinMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calPace()
            }
        })
        binding.edtMinSec.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calPace()
            }
        })

        binding.edtMaxMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calPace()
            }
        })


        binding.edtMaxSec.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                calPace()
            }
        })
    }


    /**
     * Each bound is minutes * 60 + seconds, with empty or unparsable fields counted as 0. For
     * example, 5 min 30 s gives 330. Seconds above 59 are not limited, so 5 min 75 s gives 375.
     */
    private fun calPace() {
        val maxMinutes: Int = binding.edtMaxMinutes.text.toString().toIntOrNull() ?: 0
        val maxSec = binding.edtMaxSec.text.toString().toIntOrNull() ?: 0
        val minMinutes: Int = binding.edtMinMinutes.text.toString().toIntOrNull() ?: 0
        val minSec = binding.edtMinSec.text.toString().toIntOrNull() ?: 0
        val max = maxMinutes * 60 + maxSec
        val min = minMinutes * 60 + minSec
        // Passed as (min, max) with no check that min is below max.
        onValueChangeListener?.onValueChange(min, max)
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
     * Null bounds become 0. Each of the four setText calls triggers calPace, so the listener
     * receives four callbacks. The earlier callbacks mix new and old field values.
     */
    fun setupDefaultValue(actionId: String?, minPace: Int?, maxPace: Int?) {
        val min = minPace ?: 0
        val max = maxPace ?: 0

        // Integer division and remainder split total seconds: 330 gives 5 minutes and 30 seconds,
        // which calPace turns back into 330.
        val maxMinutes: Int = max / 60
        val maxSec = max % 60
        val minMinutes: Int = min / 60
        val minSec = min % 60

        binding.edtMaxMinutes.setText("$maxMinutes")
        binding.edtMaxSec.setText("$maxSec")
        binding.edtMinMinutes.setText("$minMinutes")
        binding.edtMinSec.setText("$minSec")
    }


    interface ValueChangeListener {
        fun onValueChange(min: Int, max: Int)
    }
}
