/*
 * An attach popup that lists six fixed competition grades and reports the chosen one through
 * callback. Tapping a row stores that grade in selectedResult and dismisses the popup. onDismiss
 * then passes selectedResult to callback. The callback therefore runs on every dismissal; when the
 * popup closes without a tap, it receives the grade the popup started with, which may be null.
 */
package cool.dingstock.running.ui.competition.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.core.AttachPopupView
import cool.dingstock.running.databinding.DialogItemLayoutChooseTypeBinding
import cool.dingstock.running.databinding.DialogLayoutChooseTypeBinding

class DialogChooseType(
    context: Context,
    var currentItem: CompetitionGrade? = null,
    val callback: (DialogChooseType, CompetitionGrade?) -> Unit
) : AttachPopupView(context) {
    private lateinit var viewBinding: DialogLayoutChooseTypeBinding
    private val listAdapter = MultiTypeAdapter()
    /**
     * This is copied from currentItem once, at construction, so changing currentItem afterwards
     * does not change what onDismiss reports.
     */
    private var selectedResult = currentItem

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_layout_choose_type
    }

    override fun onCreate() {
        super.onCreate()
        // The binding wraps popupImplView, the view inflated from getImplLayoutId, so it is
        // created here rather than when the object is built.
        viewBinding = DialogLayoutChooseTypeBinding.bind(this.popupImplView)
        viewBinding.rvType.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = listAdapter
        }
        // Each item class needs a registered binder, or MultiTypeAdapter has no way to create a
        // row for it.
        listAdapter.register(
            CompetitionGrade::class.java,
            RaceTypeItemBinder()
        )
        // The list is fixed, and the second argument of each grade is the label shown in its row.
        listAdapter.items = listOf(
            CompetitionGrade("cross", "越野跑"),
            CompetitionGrade("marathon", "全马"),
            CompetitionGrade("halfmarathon", "半马"),
            CompetitionGrade("freedom", "自由跑"),
            CompetitionGrade("triathlon", "铁人三项"),
            CompetitionGrade("others", "其他"),
        )
    }

    override fun onDismiss() {
        // Reports the chosen grade (or the initial one) when the popup closes
        callback.invoke(this, selectedResult)
        super.onDismiss()
    }

    inner class RaceTypeItemBinder : ItemViewBinder<CompetitionGrade, RaceTypeItemBinder.VH>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): VH = VH(inflater, parent)

        override fun onBindViewHolder(holder: VH, item: CompetitionGrade) {
            holder.viewBinding.rvType.text = item.label
            holder.viewBinding.root.setOnClickListener {
                // The selection is stored before dismiss() so that onDismiss reports the tapped
                // grade and not the earlier one.
                selectedResult = item
                dismiss()
            }
        }

        inner class VH(
            inflater: LayoutInflater, parent: ViewGroup,
            val viewBinding: DialogItemLayoutChooseTypeBinding = DialogItemLayoutChooseTypeBinding
                .inflate(inflater, parent, false)
        ) : RecyclerView.ViewHolder(viewBinding.root)
    }
}
