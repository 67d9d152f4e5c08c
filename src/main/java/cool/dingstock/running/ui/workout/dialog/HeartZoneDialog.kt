/*
 * Bottom sheet where the user picks a heart-rate standard and a reference bpm value and sees the
 * zones the repository calculates from them. The binding is set in onCreate just before setupView
 * runs, so no view access works earlier. Each change of standard or value calls calculateHrZone,
 * which collects the repository flow in the dialog's lifecycle scope, builds one item per returned
 * zone and hands the list to setupData, which replaces what the list shows.
 */
package cool.dingstock.running.ui.workout.dialog

import android.content.Context

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.resources.ColorRes
import app.resources.LayoutRes

import com.drakeet.multitype.MultiTypeAdapter
import com.lxj.xpopup.XPopup

import cool.dingstock.running.common.base.BaseBottomDialog
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.RunDialogHeartzoneSettingBinding
import cool.dingstock.running.ui.gear.dialog.ChooseValueDialog
import cool.dingstock.running.ui.workout.EnumHeartZone
import cool.dingstock.running.utils.Log

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HeartZoneDialog(
    val myContext: Context,
    val list: List<HeartZoneItemData>,
) : BaseBottomDialog(
    myContext,
    LayoutRes.run_dialog_heartzone_setting
) {
    private val listAdapter = MultiTypeAdapter()


    private fun setupView() {
        binding.appBar.iconClose.setOnClickListener { dismiss() }
        binding.appBar.tvTitle.text = "心率区间设置"
        binding.rvList.adapter = listAdapter
        binding.rvList.layoutManager = LinearLayoutManager(myContext)
        listAdapter.register(HeartZoneItemData::class.java, HeartZoneItemDelegate())

        // A chosen value keeps the current standard; only the shown bpm and the zones change.
        binding.layoutValue.setOnClickListener {
            XPopup.Builder(myContext)
                .navigationBarColor(myContext.getColor(ColorRes.color_bg_app))
                .asCustom(ChooseValueDialog(myContext, ChooseValueDialog.ChooseType.Heart, "", 0) {
                    binding.tvValue.text = "${it}bpm"
                    calculateHrZone(it)
                })
                .show()
        }

        binding.layoutStandard.setOnClickListener {
            XPopup.Builder(myContext)
                .navigationBarColor(myContext.getColor(ColorRes.color_bg_app))
                .asCustom(HeartZoneStandardDialog(myContext) {
                    // Picking the standard already in use does nothing and keeps any value chosen
                    // earlier; a new standard is stored in InRunConfig before calculateHrZone
                    // reads its tag.
                    if (InRunConfig.heartStandard != it) {
                        InRunConfig.heartStandard = it
                        binding.tvBase.text = it.title.toString()
                        binding.tvTypeTitle.text = it.title
                        binding.tvValue.text = "${it.default}bpm"
                        calculateHrZone(it.default)
                    }
                })
                .show()
        }

        val heartStandard = InRunConfig.heartStandard
        binding.tvBase.text = heartStandard.title.toString()
        binding.tvTypeTitle.text = heartStandard.title
        binding.tvValue.text = "${heartStandard.default}bpm"
        calculateHrZone(heartStandard.default)

        // The passed list shows at once and is replaced when the calculateHrZone result arrives.
        if (list.isNotEmpty()) {
            listAdapter.items = list
        }
    }

    fun calculateHrZone(value: Int) {
        // Collection is tied to the dialog's lifecycle; a failing flow is logged and leaves the
        // zones unchanged.
        lifecycleScope.launch {
            DrcRepository().calculateHrZone(
                value,
                InRunConfig.heartStandard.tag
            ).catch {
                Log.e("HeartZoneDialog", "calculateHrZone: $it")
            }.collectLatest {
                // An empty result keeps the zones already shown instead of clearing them.
                if (it.res.isEmpty()) {
                    return@collectLatest
                }
                val list = arrayListOf<HeartZoneItemData>()
                // Entries map to EnumHeartZone by position, so the first gets One; the label uses
                // max, or min when max is null, so min 170 with no max shows 170.
                it.res.forEachIndexed { index, item ->
                    list.add(
                        HeartZoneItemData(
                            EnumHeartZone.values()[index],
                            item.max?.toString() ?: item.min.toString(),
                            item.name,
                            0f,
                            item.max,
                            item.min,
                            it.value
                        )
                    )
                }
                setupData(list)
            }
        }
    }




    override fun onCreate() {
        super.onCreate()
        // Binds to the inflated popup view; setupView relies on this having run.
        binding = RunDialogHeartzoneSettingBinding.bind(getPopupImplView())
        setupView()
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setupData(list: List<HeartZoneItemData>) {
        listAdapter.items = (list)
        listAdapter.notifyDataSetChanged()
    }

    private lateinit var binding: RunDialogHeartzoneSettingBinding

}
