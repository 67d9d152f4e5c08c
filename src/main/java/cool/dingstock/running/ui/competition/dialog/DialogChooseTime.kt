/*
 * Shows a popup attached to a view, with three wheels for hour, minute and second. onCreate fills
 * the value lists and works out each wheel's start index from the optional current values;
 * setupView then wires each wheel so that a selection writes into resultHour, resultMin or
 * resultSec. The results start as the values passed in, and dismiss passes all three to the
 * callback before the popup closes.
 */
package cool.dingstock.running.ui.competition.dialog

import android.content.Context
import app.resources.LayoutRes
import com.lxj.xpopup.core.AttachPopupView
import cool.dingstock.running.databinding.DialogLayoutChooseTimeBinding
import cool.dingstock.running.ui.view.wheel.WheelView

class DialogChooseTime(
    context: Context,
    var currentHour: Int? = null,
    var currentMin: Int? = null,
    var currentSec: Int? = null,
    var callback: (DialogChooseTime, Int?, Int?, Int?) -> Unit,
) : AttachPopupView(context) {

    private lateinit var viewBinding: DialogLayoutChooseTimeBinding

    private val hourList = mutableListOf<Int>()
    /**
     * Start index of the hour wheel; it stays 0 when currentHour is null.
     */
    private var initHour: Int = 0
    private val minList = mutableListOf<Int>()
    private var initMin: Int = 0
    private val secList = mutableListOf<Int>()
    private var initSec: Int = 0

    // 最终选择结果
    private var resultHour: Int? = currentHour
    private var resultMin: Int? = currentMin
    private var resultSec: Int? = currentSec

    /**
     * The wheel reports an index, and the listener maps it back to the list value. Hour index 0 is
     * hour 0.
     */
    private fun setupLoopView(loopView: WheelView, dataList: List<Int>, initPos: Int, callback: (Int) -> Unit) {
        // Passes the list value, not the index, to callback.
        loopView.addOnItemSelectedListener { view, i ->
            callback(dataList[i])
        }

        // The labels are plain numbers, so 5 shows as "5" with no leading zero.
        loopView.adapter = object : WheelView.Adapter() {
            override fun getItem(position: Int) = dataList[position].toString()

            override fun getItemCount() = dataList.size
        }

        // The start position is set after the adapter, so the index points into the list that is
        // now loaded.
        loopView.currentItem = initPos
    }

    private fun setupView() {
        val loopHour = viewBinding.loopHour
        setupLoopView(loopHour, hourList, initHour) {
            resultHour = it
        }

        val loopMin = viewBinding.loopMin
        setupLoopView(loopMin, minList, initMin) {
            resultMin = it
        }

        val loopSec = viewBinding.loopSec
        setupLoopView(loopSec, secList, initSec) {
            resultSec = it
        }
    }

    override fun dismiss() {
        // The callback runs on every dismiss, so a wheel that was never scrolled reports the value
        // passed in, for example null for an hour that was not given.
        callback(this, resultHour, resultMin, resultSec)
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_layout_choose_time
    }


    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogLayoutChooseTimeBinding.bind(popupImplView)

        // 小时
        for (i in 0..24) {
            // Hours run 0 to 24, so an hour sits at index hour. For example, 9 is at index 9.
            // Minutes and seconds start at 0, so their index equals their value.
            hourList.add(i)
        }
        currentHour?.apply {
            // this is the non-null hour; a value outside 0..24 makes indexOf return -1.
            initHour = hourList.indexOf(this)
        }

        // 分钟
        for (i in 0..59) {
            minList.add(i)
        }
        currentMin?.apply {
            // Minutes are found by value in the same way, and a missing minute leaves initMin at
            // 0.
            initMin = minList.indexOf(this)
        }

        // 秒
        for (i in 0..59) {
            secList.add(i)
        }
        currentSec?.apply {
            initSec = secList.indexOf(this)
        }

        setupView()
    }
}
