/*
 * Shows a bottom dialog where the user picks several competition grades. On create it copies the
 * grades passed in into selectList, sets up the list with one row binder, and loads the grades
 * from DrcRepository. Any loaded grade whose value matches a grade passed in starts out selected.
 * Tapping a row flips its isSelected flag and adds it to or removes it from selectList. When the
 * dialog is dismissed, the callback receives the dialog and selectList.
 */
package cool.dingstock.running.ui.competition.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import app.resources.LayoutRes
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.DialogItemLayoutChooseGradeBinding
import cool.dingstock.running.databinding.DialogLayoutChooseGradeBinding
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DialogChooseGrade(
    context: Context,
    val currentGradleList: LinkedHashSet<CompetitionGrade>,
    val callback: (DialogChooseGrade, LinkedHashSet<CompetitionGrade>) -> Unit,
) : BaseBottomDialog(
    context,
    LayoutRes.dialog_layout_choose_grade
) {
    /**
     * Row binder for one grade; it is an inner class so its click handler can reach the dialog's
     * selectList and listAdapter.
     */
    inner class RaceTypeItemBinder : ItemViewBinder<CompetitionGrade, RaceTypeItemBinder.VH>() {
        inner class VH(
            inflater: LayoutInflater,
            parent: ViewGroup,
            val viewBinding: DialogItemLayoutChooseGradeBinding = DialogItemLayoutChooseGradeBinding.inflate(
                inflater, parent, false
            )
        ) : RecyclerView.ViewHolder(viewBinding.root)

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            VH(inflater, parent)

        override fun onBindViewHolder(holder: VH, item: CompetitionGrade) {
            with(holder) {
                viewBinding.rvType.text = item.label
                viewBinding.checkbox.isSelected = item.isSelected
                // The click changes the item itself, so the redraw that follows shows the new
                // isSelected state, and selectList is kept in step with that flag.
                viewBinding.root.setOnClickListener {
                    item.isSelected = !item.isSelected
                    if (item.isSelected) {
                        selectList.add(item)
                    } else {
                        selectList.remove(item)
                    }
                    // adapterPosition is read when the click happens, so the row that is redrawn
                    // is the one at that position now.
                    listAdapter.notifyItemChanged(adapterPosition)
                }
            }
        }

    }

    private lateinit var viewBinding: DialogLayoutChooseGradeBinding

    private val listAdapter = MultiTypeAdapter()

    /**
     * Grades chosen so far; as a LinkedHashSet it keeps insertion order and drops items that are
     * equal to one already held.
     */
    private val selectList = LinkedHashSet<CompetitionGrade>()

    private fun loadData() {
        MainScope().launch {
            // The empty catch swallows loading errors, so on failure the adapter keeps whatever
            // items it already had.
            DrcRepository().loadCompetitionGrade().catch {

            }.collectLatest { list ->
                if (currentGradleList.isNotEmpty()) {
                    // Matching uses value rather than object identity: a grade passed in with some
                    // value marks every loaded item that has the same value as selected.
                    val set = currentGradleList.map {
                        it.value
                    }.toSet()

                    list.forEach {
                        if (set.contains(it.value)) {
                            it.isSelected = true
                        }
                    }
                    listAdapter.items = list
                    listAdapter.notifyDataSetChanged()
                } else {
                    listAdapter.items = list
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogLayoutChooseGradeBinding.bind(popupImplView)

        viewBinding.iconClose.setOnClickListener { dismiss() }
        viewBinding.tvTitle.text = "赛事级别"

        with(viewBinding.rvList) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addItemDecoration(LinearItemDecoration(
                context.getCompatColor(ColorRes.color_divider),
                dpToPx(20, context),
                dpToPx(1, context),
                false,
                dpToPx(20, context),
            ))
        }

        listAdapter.run {
            register(CompetitionGrade::class.java, RaceTypeItemBinder())
        }

        // 初始化已选择的值
        if (currentGradleList.isNotEmpty()) {
            // Copies the grades passed in, so toggling rows changes the dialog's own set and not
            // currentGradleList.
            selectList.addAll(currentGradleList)
        }

        // Loading starts only after the binder is registered, so the CompetitionGrade items the
        // collector sets already have a binder.
        loadData()
    }

    override fun onDismiss() {
        // Hands over selectList as it stands, with every toggle made so far; closing through the
        // close icon also reports it.
        callback?.invoke(this, selectList)
        super.onDismiss()
    }
}
