/*
 * Shows one pace zone row, made of a colour tag, a title and a pace text that opens or closes a
 * minute/second wheel picker. setupData fills paceMinList from the zone's minMin up to 13 and
 * turns the zone's currentPace (total seconds) into wheel positions. It must run before any wheel
 * selection, because the listeners read paceMinList.first(). Each selection updates
 * currentMinIndex or currentSecIndex, rewrites the pace text and reports the total seconds through
 * onValueChange. For example, minMin 4 and currentPace 330 give minute index 1 (5') and second
 * index 30, and the view reports 330 back.
 */
package cool.dingstock.running.ui.setting.pace

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cool.dingstock.running.R
import cool.dingstock.running.databinding.ItemSettingPaceZoneBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.ui.view.wheel.WheelView

class PaceZoneView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val view: View = View.inflate(context, R.layout.item_setting_pace_zone, this)
    private val binding = ItemSettingPaceZoneBinding.bind(view)

    //可选的配速分钟值，从区间最小分钟到 13
    private val paceMinList = mutableListOf<Int>()
    private var currentZone = PaceZone.M
    private var currentMinIndex: Int = 0
    private var currentSecIndex: Int = 0

    var afterVisibleChange: ((Boolean) -> Unit)? = null
    init {
        initView()
    }
    private fun initView() {
        binding.tvBmp.setOnClickListener {
            // Visibility is read before it is toggled, so afterVisibleChange gets the new state
            // (true means the picker is opening) before the layout actually changes.
            val loopVisible = binding.layoutPaceLoop.visibility == View.VISIBLE
            afterVisibleChange?.invoke(!loopVisible)
            binding.layoutPaceLoop.visibility = if (loopVisible) View.GONE else View.VISIBLE
            binding.tvBmp.isSelected = !loopVisible
        }
        binding.loopPaceMin.adapter = object : WheelView.Adapter() {
            // Wheel positions are offsets into paceMinList, so position 0 shows the zone's minMin.
            override fun getItem(position: Int) = "${paceMinList[position]}'"
            override fun getItemCount() = paceMinList.size
        }
        binding.loopPaceSec.adapter = object : WheelView.Adapter() {
            // Position equals seconds, so position 7 shows 07' and the index can be used directly
            // as seconds.
            override fun getItem(position: Int) = "${position.toString().padStart(2, '0')}'"
            override fun getItemCount() = 60
        }
        binding.loopPaceMin.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                currentMinIndex = index
                binding.tvBmp.text =
                    "${currentMinIndex + paceMinList.first()}'${
                        currentSecIndex.toString().padStart(2, '0')
                    }\""
                // Minutes are index plus paceMinList.first(), which equals minMin, so index 2 with
                // minMin 4 and 15 seconds reports 6*60+15 = 375.
                onValueChange?.invoke(currentZone, (currentMinIndex + paceMinList.first()) * 60+currentSecIndex)
            }
        })
        binding.loopPaceSec.addOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(wheelView: WheelView, index: Int) {
                currentSecIndex = index
                binding.tvBmp.text =
                    "${currentMinIndex + paceMinList.first()}'${
                        currentSecIndex.toString().padStart(2, '0')
                    }\""
                onValueChange?.invoke(currentZone, (currentMinIndex + paceMinList.first()) * 60+currentSecIndex)
            }
        })
    }

    /**
     * @param zone 配速区间
     */
    @SuppressLint("SetTextI18n")
    fun setupData(zone: PaceZone,showLoop:Boolean=true) {
        currentZone = zone
        binding.viewTag.setCardBackgroundColor(zone.color)
        binding.tvZoneTitle.text = zone.title
        binding.tvBmp.text=zone.currentPace?.let { RunDataFormatHelper.formatPace(it.toLong()) }?:"-'-\""
        paceMinList.clear()
        // The range excludes 14, so minMin 4 gives the ten entries 4 through 13.
        val range=zone.minMin..<14
        for(list in range){
            paceMinList.add(list)
        }
        // Only the minute wheel needs a refresh, because its item count depends on paceMinList
        // while the seconds wheel always has 60 items.
        binding.loopPaceMin.adapter?.notifyDataSetChanged()
        // With no saved pace, both wheels start at the top, which is minMin'00".
        if (zone.currentPace==null){
            currentMinIndex=0
            currentSecIndex=0
        }else{
            // Whole minutes minus minMin gives the minute index; 330 seconds with minMin 4 gives
            // 5-4 = 1.
            currentMinIndex=(zone.currentPace?:0)/60-currentZone.minMin
            currentSecIndex=(zone.currentPace?:0).rem(60)
        }
        binding.loopPaceMin.setCurrentItem(currentMinIndex)
        binding.loopPaceSec.setCurrentItem(currentSecIndex)
        // Passing true does not make these views visible again if an earlier call hid them.
        if (!showLoop){
            binding.tvBmp.visibility = View.GONE
            binding.layoutPaceLoop.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Unlike the tap handler, this closes the picker without calling afterVisibleChange.
     */
    fun hideWheelView() {
        binding.layoutPaceLoop.visibility = View.GONE
        binding.tvBmp.isSelected = false
    }
    //配速值变更回调 返回 PaceZone 和总秒数
    var onValueChange: ((PaceZone, Int) -> Unit)? = null
}
