/*
 * Builds a run-settings panel where the user picks a run type from a row of RunTypeView chips, a
 * target distance on one wheel, and a target duration on hour and minute wheels. onViewCreated
 * fills the wheel lists before setupView, because the adapters and selection listeners index into
 * them. Wheel listeners and changeRunType keep runDistance in metres and runDuration in seconds up
 * to date. The selected positions are -1 until a wheel reports one. Save hands the current type,
 * distance and duration to listener as a WrapRunModel.
 */
package cool.dingstock.running.ui.tabs.run

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import cool.dingstock.running.R
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.config.DrcRunType
import cool.dingstock.running.databinding.FragmentRunTypeBinding
import cool.dingstock.running.ui.view.wheel.WheelView
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

class RunTypeFragment : BaseFragment(R.layout.fragment_run_type) {

    companion object {

        /**
         * One shared fragment object, created when the companion is first touched.
         */
        val Instance = RunTypeFragment()
    }

    private val binding: FragmentRunTypeBinding by viewBindingFragment(
        FragmentRunTypeBinding::bind
    )

    var listener: OnRunModelListener? = null

    /**
     * Metres: distance position 5 stores 5000f.
     */
    private var runDistance = 0f

    /**
     * Seconds: 1 hour 30 minutes stores 5400.
     */
    private var runDuration = 0L

    /**
     * Each list holds 0 up to its size minus one, so a wheel position equals the value it shows.
     */
    private val distanceList = mutableListOf<Int>()

    private val hourList = mutableListOf<Int>()

    private val minuteList = mutableListOf<Int>()

    private val typeList = arrayOf(
        DrcRunType.Freedom,
        DrcRunType.Cross,
        DrcRunType.Playground,
        DrcRunType.FullMarathon,
        DrcRunType.HalfMarathon
    )

    private var runningType = DrcRunType.Freedom

    /**
     * -1 means no wheel choice yet; the same holds for the hour and minute positions below.
     */
    private var distanceSelectedPos = -1

    private var hourSelectedPos = -1

    private var minuteSelectedPos = -1

    /**
     * Marks the chip whose tag is this exact type as selected and unmarks the rest. Half and full
     * marathon take their fixed targetDistance, so both must have one, and the distance wheel is
     * hidden. Other types fall back to the last wheel choice or "not set".
     */
    private fun changeRunType(type: DrcRunType) {
        runningType = type
        binding.flexType.children.forEach {
            it.isSelected = it.tag === type
        }
        if (type == DrcRunType.HalfMarathon || type == DrcRunType.FullMarathon) {
            binding.layoutLoopDistance.visibility = View.GONE
            binding.tvDistance.text = "${type.targetDistance!!}公里"
            runDistance = type.targetDistance!! * 1000f
        } else {
            if (distanceSelectedPos == -1) {
                binding.tvDistance.text = "未设定"
                runDistance = 0f
            } else {
                binding.tvDistance.text = "${distanceSelectedPos}公里"
                runDistance = distanceSelectedPos * 1000f
            }
        }
    }

    private fun setupView() {
        binding.layoutSettingContent.visibility = View.GONE
        binding.layoutTarget.setOnClickListener {
            toggleVisible()
        }

        binding.tvSave.setOnClickListener {
            listener?.confirmRunModel(WrapRunModel(runningType, runDistance, runDuration))
        }

        for (type in typeList) {
            // Builds a chip only when none with this tag is already in the flex row.
            var typeView = binding.flexType.findViewWithTag<RunTypeView>(type)
            if (typeView == null) {
                typeView = RunTypeView(requireContext())
                typeView.tag = type
                typeView.setupData(type)
                typeView.setOnClickListener {
                    changeRunType(type)
                }
            }
            val lp = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // flexGrow 1 lets the chips share the leftover row width.
            lp.flexGrow = 1f
            binding.flexType.addView(typeView, lp)
        }


        binding.layoutDistance.setOnClickListener {
            val runningType = this.runningType
            // Any type with a fixed targetDistance keeps the distance wheel closed.
            if (runningType.targetDistance != null) return@setOnClickListener
            binding.loopDistance.setCurrentItem(distanceSelectedPos)
            binding.layoutLoopDistance.visibility =
                if (binding.layoutLoopDistance.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Opening one wheel closes the other, so at most one shows at a time.
            binding.layoutLoopTime.visibility = View.GONE
        }

        binding.layoutTime.setOnClickListener {
            binding.layoutLoopDistance.visibility = View.GONE
            binding.layoutLoopTime.visibility =
                if (binding.layoutLoopTime.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        binding.loopDistance.addOnItemSelectedListener { _, position ->
            distanceSelectedPos = position
            // Position and value match, so position 12 shows "12公里" and stores 12000f.
            binding.tvDistance.text = distanceList[position].toString() + "公里"
            runDistance = distanceSelectedPos * 1000f
        }

        binding.wheelHour.addOnItemSelectedListener { _, position ->
            hourSelectedPos = position
            updateTimeText()
        }

        binding.wheelMinute.addOnItemSelectedListener { _, position ->
            minuteSelectedPos = position
            updateTimeText()
        }

        // The adapters read lists that onViewCreated has already filled.
        binding.loopDistance.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return distanceList[position].toString()
            }
            override fun getItemCount() =
                distanceList.size
        }

        binding.wheelHour.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return hourList[position].toString()
            }
            override fun getItemCount() =
                hourList.size
        }

        binding.wheelMinute.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int): String {
                return minuteList[position].toString()
            }
            override fun getItemCount() =
                minuteList.size
        }

        // Runs after the chips exist, so Freedom's chip is marked, and with no wheel choice the
        // distance reads "not set".
        changeRunType(typeList.first())

    }

    /**
     * Picks the text and the seconds from which wheels have a choice. Hour 2 with minute 15 gives
     * 8100, hour 2 alone gives 7200, minute 15 alone gives 900, and neither gives 0 with "not
     * set".
     */
    private fun updateTimeText() {
        if (hourSelectedPos != -1 && minuteSelectedPos != -1) {
            binding.tvDuration.text = "${hourSelectedPos}小时 ${minuteSelectedPos}分钟"
            runDuration = (60 * minuteSelectedPos + 3600 * hourSelectedPos).toLong()
            return
        }
        if (hourSelectedPos == -1 && minuteSelectedPos == -1) {
            binding.tvDuration.text = "未设定"
            runDuration = 0
            return
        }
        if (hourSelectedPos == -1) {
            binding.tvDuration.text = "${minuteSelectedPos}分钟"
            runDuration = (60 * minuteSelectedPos).toLong()
            return
        }
        binding.tvDuration.text = "${hourSelectedPos}小时"
        runDuration = (3600 * hourSelectedPos).toLong()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Distances 0–59, hours 0–5 and minutes 0–59.
        for (index in 0 until 60) {
            distanceList.add(index)
        }
        for (index in 0 until 6) {
            hourList.add(index)
        }
        for (index in 0 until 60) {
            minuteList.add(index)
        }
        setupView()
    }

    // Setup is done in onViewCreated.
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Shows or hides the settings body. The arrow switches to fold while the body is open and back
     * to expand when it is closed.
     */
    fun toggleVisible() {
        if (binding.layoutSettingContent.visibility == View.VISIBLE) {
            binding.layoutSettingContent.visibility = View.GONE
            binding.ivState.setImageResource(R.drawable.svg_expand_1)
        } else {
            binding.layoutSettingContent.visibility = View.VISIBLE
            binding.ivState.setImageResource(R.drawable.svg_fold_1)
        }
    }

}
