/*
 * Attached popup with a wheel of the integers 0 to 10. It opens on currentDay when that value is
 * in the list. On dismiss it passes the last selected value to the callback, or currentDay if the
 * wheel never reported a selection.
 */
package cool.dingstock.running.ui.competition.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import cool.dingstock.running.databinding.DialogLayoutChooseDayBinding
import cool.dingstock.running.ui.view.wheel.WheelView
import app.resources.LayoutRes

@SuppressLint("ViewConstructor")
class DialogChooseDay(
    context: Context,
    var currentDay: Int? = null,
    var callback: (DialogChooseDay, Int?) -> Unit,
) : AttachPopupView(context) {
    private lateinit var viewBinding: DialogLayoutChooseDayBinding
    private val list = mutableListOf<Int>()
    private var initPos = 0
    /**
     * Starts as currentDay, so an untouched wheel reports it unchanged, null included.
     */
    private var targetValue: Int? = currentDay

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_layout_choose_day
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogLayoutChooseDayBinding.bind(popupImplView)
        // 0 until 11 gives eleven entries, 0 through 10, so each position equals its value.
        for (i in 0 until 11) {
            list.add(i)
        }
        // Example: currentDay 4 gives initPos 4. For 15, firstOrNull returns null, indexOf(null)
        // returns -1, and initPos becomes -1.
        if (currentDay != null) {
            val index = list.firstOrNull { it == currentDay }
            initPos = list.indexOf(index)
        }
        setupView()
    }

    private fun setupView() {
        if(list.isEmpty()) {
            return
        }
        viewBinding.loopDay.addOnItemSelectedListener { _, index ->
            targetValue = list[index]
        }

        viewBinding.loopDay.adapter = object : WheelView.Adapter() {

            override fun getItem(position: Int): String {
                return list[position].toString()
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
        viewBinding.loopDay.currentItem = initPos
    }

    /**
     * The callback runs with the last selected value before the popup's own dismissal.
     */
    override fun dismiss() {
        callback(this, targetValue)
        super.dismiss()
    }
}
