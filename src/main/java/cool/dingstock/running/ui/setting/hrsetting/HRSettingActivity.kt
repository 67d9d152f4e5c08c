/*
 * Lets the user pick a heart-rate standard (HRR, MHR or LT), choose a bpm value on a wheel,
 * preview the resulting heart zones and save the choice. setupView wires the three type tabs, the
 * wheel, the value label and the save button, then loads the starting state from the user's saved
 * hrZone or from InRunConfig's default. Every value or type change goes through calculateHrZone,
 * which asks DrcRepository for zones and hands the rows to setupData. hrValueMap and hrIndexMap
 * keep one pick per standard, so switching tabs restores each earlier value. dataList is shared
 * with the wheel adapter and must be refilled for the current type's range before currentItem is
 * set.
 */
package cool.dingstock.running.ui.setting.hrsetting

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.data.model.run.HeartZoneStandardType
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ActivityHeartrateSettingBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.view.wheel.WheelView
import cool.dingstock.running.ui.workout.EnumHeartZone
import cool.dingstock.running.ui.workout.dialog.HeartZoneItemData
import cool.dingstock.running.utils.Log
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class HRSettingActivity : BaseActivity<ActivityHeartrateSettingBinding>() {
    override val binding: ActivityHeartrateSettingBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHeartrateSettingBinding.inflate(layoutInflater)
    }

    private var currentTypeTag: String = "mmr"
    private var currentType: HeartZoneStandardType = HeartZoneStandardType.HRR
    private val listAdapter: MultiTypeAdapter = MultiTypeAdapter()
    val list = mutableListOf<HeartZoneItemData>()
    /**
     * The bpm chosen for each standard; hrIndexMap beside it holds the matching wheel index,
     * always value minus type.min (for example, min 40 and value 60 give index 20).
     */
    private val hrValueMap = mutableMapOf<HeartZoneStandardType, Int>()
    private val hrIndexMap = mutableMapOf<HeartZoneStandardType, Int>()
    private val vm by viewModels<HRSettingVM>()
    /**
     * The wheel adapter keeps this same list instance, so clearing and refilling it here changes
     * what the wheel shows.
     */
    private val dataList: MutableList<Int> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

    /**
     * On a standard's first visit this seeds its default value, which the later !! reads depend
     * on. It then rebuilds the wheel over the inclusive range min..max, which holds max − min + 1
     * entries. Last, it recomputes the index, updates the label and reloads the zones.
     */
    private fun changeHeartZone(type: HeartZoneStandardType) {
        currentType = type
        currentTypeTag = type.tag
        if (hrValueMap[type] == null) {
            hrValueMap[type] = type.default
        }
        dataList.clear()
        for (i in currentType.min..currentType.max) {
            dataList.add(i)
            binding.loopPaceMin.adapter?.notifyDataSetChanged()
        }
        hrIndexMap[type] = hrValueMap[type]!! - type.min
        binding.loopPaceMin.currentItem = hrIndexMap[type] ?: 0
        binding.tvValue.text = "${hrValueMap[type]}bpm"
        calculateHrZone(hrValueMap[type]!!)
    }

    /**
     * Matches each child's tag, set in setupView, against the type, so only the tab for that type
     * is selected and any child without a tag is cleared.
     */
    private fun checkHrType(type: HeartZoneStandardType) {
        binding.layoutHrType.children.forEach {
            it.isSelected = type == it.tag
        }
    }

    /**
     * Sends the current tag and value, with a loading indicator on start and the error message on
     * failure. On success it posts the string event "update_user_info" on the default EventBus.
     * The !! holds because setupView and changeHeartZone always store a value for currentType.
     */
    private fun saveHR() {
        lifecycleScope.launch {
            vm.updateUserMaxHR(currentType.tag, hrValueMap[currentType]!!)
                .onStart {
                    showLoading()
                }.catch {
                    showErr(it.message ?: "")
                }.collectLatest {
                    showSuccess("更新成功")
                    EventBus.getDefault().post("update_user_info")
                }
        }
    }

    private fun setupView() {
        // These tags must be in place before checkHrType runs, because selection is decided by
        // comparing tags.
        binding.tvRhr.tag = HeartZoneStandardType.HRR
        binding.tvMhr.tag = HeartZoneStandardType.MHR
        binding.tvLactic.tag = HeartZoneStandardType.LT
        binding.tvRhr.setOnClickListener {
            changeHeartZone(HeartZoneStandardType.HRR)
            checkHrType(currentType)
        }
        binding.tvMhr.setOnClickListener {
            changeHeartZone(HeartZoneStandardType.MHR)
            checkHrType(currentType)
        }
        binding.tvLactic.setOnClickListener {
            changeHeartZone(HeartZoneStandardType.LT)
            checkHrType(currentType)
        }


        binding.appBar.binding.layoutBack.setOnClickListener {
            finish()
        }


        binding.rvList.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(this@HRSettingActivity)
        }
        binding.appBar.binding.tvRight.setOnClickListener {
            saveHR()
        }

        listAdapter.register(HeartZoneItemData::class.java,HrSettingItemBinder())
        // This adapter reads dataList by reference, so it stays empty until changeHeartZone or a
        // tap on the value label fills it.
        binding.loopPaceMin.adapter = object : WheelView.Adapter() {
            private val data = dataList
            override fun getItem(position: Int): String {
                return data[position].toString()
            }

            override fun getItemCount(): Int {
                return data.size
            }
        }

        binding.loopPaceMin.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            // Wheel position i means bpm type.min + i. Both maps are updated so that a later type
            // switch or save sees the new pick.
            override fun onItemSelected(wheelView: WheelView, i: Int) {
                hrIndexMap[currentType] = i
                hrValueMap[currentType] = currentType.min + i
                binding.tvValue.text = "${currentType.min + i}bpm"
                calculateHrZone(currentType.min + i)
            }
        })
        // Toggles the wheel panel. It refills dataList for the current type, because at startup
        // the list is still empty, then scrolls to the stored index, or 0 if none is stored.
        binding.tvValue.setOnClickListener {
            binding.layoutPaceLoop.visibility = if (binding.layoutPaceLoop.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.tvValue.isSelected = binding.layoutPaceLoop.visibility == View.VISIBLE
            dataList.clear()
            for (i in currentType.min..currentType.max) {
                dataList.add(i)
                binding.loopPaceMin.adapter?.notifyDataSetChanged()
            }
            binding.loopPaceMin.currentItem = hrIndexMap[currentType] ?: 0
        }

        // With no saved zone, the configured default standard and its default value are used.
        // Otherwise the standard is looked up by its tag, and first throws NoSuchElementException
        // if no entry has that tag.
        if (UserManager.getUser()?.hrZone == null) {
            currentType = InRunConfig.heartStandard
            binding.tvValue.text = "${currentType.default}bpm"
            hrValueMap[currentType] = currentType.default
            hrIndexMap[currentType] = currentType.default - currentType.min
            currentTypeTag = currentType.tag
            calculateHrZone(currentType.default)
        } else {
            UserManager.getUser()?.hrZone?.let {
                val type = HeartZoneStandardType.entries.first { t ->
                    t.tag == it.type
                }
                currentType = type
                binding.tvValue.text = "${it.value}bpm"
                hrValueMap[currentType] = it.value
                hrIndexMap[currentType] = it.value - currentType.min
                currentTypeTag = it.type
                calculateHrZone(it.value)
            }
        }
        if (list.isNotEmpty()) {
            listAdapter.items = list
        }
        checkHrType(currentType)

    }

    /**
     * Each call builds a new DrcRepository and starts a new coroutine. Errors are only logged, and
     * an empty result leaves the shown list unchanged. Result row i is paired with
     * EnumHeartZone.entries[i]. Its label is the row's max, or its min when max is null.
     */
    fun calculateHrZone(value: Int) {
        lifecycleScope.launch {
            DrcRepository().run {
                calculateHrZone(value,currentType.tag).catch {
                    Log.e("HeartZoneDialog", "calculateHrZone: $it")
                }.collectLatest { data ->
                    if (data.res.isEmpty()) {
                        return@collectLatest
                    }
                    val newList = mutableListOf<HeartZoneItemData>()
                    data.res.run {
                        forEachIndexed { index, hrZoneItemData ->
                            newList.add(
                                HeartZoneItemData(
                                    EnumHeartZone.entries[index],
                                    "${hrZoneItemData.max?: hrZoneItemData.min}",
                                    hrZoneItemData.name,
                                    0f,
                                    hrZoneItemData.max,
                                    hrZoneItemData.min,
                                    data.value
                                )
                            )
                        }
                        setupData(newList)
                    }

                }
            }
        }

    }

    /**
     * Swaps in the whole list and redraws every row.
     */
    fun setupData(list: List<HeartZoneItemData>) {
        listAdapter.items = list
        listAdapter.notifyDataSetChanged()
    }
}
