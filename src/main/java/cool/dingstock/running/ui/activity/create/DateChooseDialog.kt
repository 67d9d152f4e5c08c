/*
 * Runs a bottom-sheet dialog whose two switches show or hide date fields. The end-date switch
 * toggles the whole end row, and the all-day switch toggles both date texts. The binding is read
 * from the fragment's view, so it is usable only once onViewCreated has run.
 */
package cool.dingstock.running.ui.activity.create

import android.os.Bundle
import android.view.View

import app.resources.LayoutRes
import cool.dingstock.running.common.base.BaseBottomDialogFragment
import cool.dingstock.running.databinding.DialogDateChooseBinding
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

class DateChooseDialog : BaseBottomDialogFragment(LayoutRes.dialog_date_choose) {


    /**
     * bind uses requireView, so reading binding before the view exists or after it is destroyed
     * throws.
     */
    private val binding by viewBindingFragment { f -> DialogDateChooseBinding.bind(f.requireView())}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The listeners fire only on a change, so the first visibility comes from the layout
            // until a switch is flipped.
            switchEndDate.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    llEndDateAndTime.visibility = View.VISIBLE
                } else {
                    llEndDateAndTime.visibility = View.GONE
                }
            }
            switchAllDay.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    tvStartDate.visibility = View.GONE
                    tvEndDate.visibility = View.GONE
                } else {
                    tvStartDate.visibility = View.VISIBLE
                    tvEndDate.visibility = View.VISIBLE
                }
            }

        }
    }
}
