/*
 * A bottom dialog lets the user pick one filter value for a condition from a wheel, and reports
 * the pick through callback. onCreate binds the layout, finds the preselected item's index by
 * label, then calls setupView. setupView wires the confirm and clear buttons, titles the dialog by
 * condition and fills the wheel. targetValue is shared state: wheel selections update it, confirm
 * passes it to callback, and clear passes null.
 */
package cool.dingstock.running.ui.competition.list

import android.content.Context
import cool.dingstock.running.R
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.databinding.DialogFilterCompetitionBinding
import cool.dingstock.running.ui.view.wheel.WheelView

class DialogCompetitionFilter(
    context: Context,
    val condition: FilterCondition,
    val list: List<CompetitionFilterItemEntity>,
    val selected: CompetitionFilterItemEntity? = null,
    val callback: (CompetitionFilterItemEntity?) -> Unit
) : BaseBottomDialog(context, R.layout.dialog_filter_competition) {

    /**
     * Wheel start index; it stays 0 when nothing is preselected or no label matches.
     */
    private var initPos = 0
    private lateinit var binding: DialogFilterCompetitionBinding

    /**
     * Seeded from selected, so confirming on an empty list returns the original selection.
     */
    private var targetValue: CompetitionFilterItemEntity? =
        selected

    private fun setupView() {
        binding.tvConfirm.setOnClickListener {
            callback.invoke(targetValue)
            dismiss()
        }
        binding.tvTitle.text = when (condition) {
            FilterCondition.type -> "类型"
            FilterCondition.month -> "时间"
            FilterCondition.province -> "地点"
            FilterCondition.applyStatus -> "状态"
            else -> ""
        }
        binding.tvClear.setOnClickListener {
            targetValue = null
            callback.invoke(null)
            dismiss()
        }
        // An empty list leaves the wheel without an adapter.
        if (list.isEmpty()) {
            return
        }
        // Confirming without scrolling returns the shown item; e.g. a selected label matching
        // list[2] gives initPos 2 and targetValue list[2].
        targetValue = list[initPos]
        binding.loopYear.addOnItemSelectedListener { _, position ->
            targetValue = list[position]
        }
        binding.loopYear.setAdapter(object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return list[position].label
            }
            override fun getItemCount(): Int {
                return list.size
            }
        })
        binding.loopYear.setCurrentItem(initPos)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogFilterCompetitionBinding.bind(popupImplView)
        // Matches by label, so with duplicate labels the first one wins.
        selected?.let { select ->
            list.indexOfFirst {
                it.label == select.label
            }.let { if (it >= 0) initPos = it }
        }
        // Runs last, because it needs binding and initPos.
        setupView()
    }
}
