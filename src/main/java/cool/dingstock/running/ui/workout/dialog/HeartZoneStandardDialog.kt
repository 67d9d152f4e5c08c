/*
 * A bottom dialog that lists every HeartZoneStandardType as a single-choice row. The row matching
 * InRunConfig.heartStandard starts checked. onCreate binds the layout, registers the row delegate
 * and then assigns the items. Tapping a row stores its type in selected and clears the other rows'
 * flags. Confirm passes selected to callback only if some row was tapped, then dismisses. The
 * close icon dismisses without a callback.
 */
package cool.dingstock.running.ui.workout.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.data.model.run.HeartZoneStandardType
import cool.dingstock.running.databinding.RunDialogHeartzoneStarnardBinding
import cool.dingstock.running.databinding.RunDialogItemHeartzoneStarnardBinding
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration

import app.resources.ColorRes
import app.resources.LayoutRes

class HeartZoneStandardDialog constructor(
  var mContext: Context,
  var callback: ((HeartZoneStandardType) -> Unit)? = null,
) : BaseBottomDialog(mContext, LayoutRes.run_dialog_heartzone_starnard) {

  private lateinit var binding: RunDialogHeartzoneStarnardBinding

  private val typeAdapter = MultiTypeAdapter()

  /**
   * Stays null until a row is tapped. The row preselected from config does not set it, so
   * confirming without a tap invokes no callback.
   */
  private var selected: HeartZoneStandardType? = null

  inner class ItemDelegate :
    ItemViewDelegate<TempData, ItemDelegate.VH>() {

    inner class VH(val binding: RunDialogItemHeartzoneStarnardBinding) :
      RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, item: TempData) {
      val binding = holder.binding
      binding.checkbox.isSelected = item.isSelected
      binding.tvTitle.text = item.data.title
      binding.root.setOnClickListener {
        selected = item.data
        item.isSelected = true
        typeAdapter.notifyItemChanged(holder.adapterPosition)

        // Single choice: clear every other item
        typeAdapter.items.forEach { data ->
          if (data != item) (data as TempData).isSelected = false
        }
        // Rebinds every row so the cleared checkboxes redraw. This also covers the single-item
        // notify above.
        typeAdapter.notifyDataSetChanged()
      }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
      val binding = RunDialogItemHeartzoneStarnardBinding.inflate(
        LayoutInflater.from(context), parent, false
      )
      return VH(binding)
    }

  }

  private fun setupData() {
    // For example, if heartStandard equals the second entry, only the second TempData starts with
    // isSelected true and all others start false.
    val temp = HeartZoneStandardType.entries.map {
      if (InRunConfig.heartStandard == it) {
        TempData(true, it)
      } else {
        TempData(false, it)
      }
    }
    binding.tvTitle.text = "基于"
    binding.iconClose.setOnClickListener {
      dismiss()
    }
    binding.tvConfirm.setOnClickListener {
      selected?.let { s ->
        callback?.invoke(s)
      }
      dismiss()
    }
    typeAdapter.items = temp
  }

  private fun setupView() {
    binding.rvList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = typeAdapter
      addItemDecoration(
        LinearItemDecoration(
          context.getColor(ColorRes.color_divider),
          0,
          1.dpToPx(context),
          false,
          0
        )
      )
    }
    // setupView runs before setupData, so this delegate is registered before any items are
    // assigned.
    typeAdapter.register(TempData::class.java, ItemDelegate())
  }

  override fun onCreate() {
    super.onCreate()
    binding = RunDialogHeartzoneStarnardBinding.bind(popupImplView)
    setupView()
    setupData()
  }

  /**
   * Wraps each type with a mutable flag that the row delegate reads for the checkbox and rewrites
   * on taps.
   */
  data class TempData(
    var isSelected: Boolean,
    val data: HeartZoneStandardType
  )

}
