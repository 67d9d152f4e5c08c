/*
 * Flexbox container that holds view_running_data as its child and writes run statistics into the
 * RunningDataItemView children of runDataView. Child 0 holds the duration, written by
 * updateDuration. Children from index 1 onward take the list passed to setupData, in order. At
 * construction every LinearLayout child is centered, and the pace and step items show a "-"
 * placeholder.
 */
package cool.dingstock.running.ui.inrun.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import cool.dingstock.running.databinding.ViewRunningDataBinding
import app.resources.LayoutRes

class RunningDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewRunningDataBinding

    init {
        val viewBindInner =
            LayoutInflater.from(context).inflate(LayoutRes.view_running_data, this, false)
        addView(viewBindInner)
        viewBinding = ViewRunningDataBinding.bind(viewBindInner)

        setupView()
    }

    private fun setupView() {

        // childCount - 1 is the last index, so an empty runDataView gives -1 and the loop is
        // skipped. A child that is not a LinearLayout throws ClassCastException, which is
        // swallowed, so it keeps its gravity. Item views have their START gravity replaced by
        // CENTER.
        val viewCount = viewBinding.runDataView.childCount - 1
        if (viewCount >= 0) {
            for (i in 0..viewCount) {
                val item = viewBinding.runDataView.getChildAt(i)
                try {
                    (item as LinearLayout).gravity = Gravity.CENTER
                } catch (ignore: java.lang.Exception) {
                }
            }
        }

        viewBinding.itemPace.setupData("实时配速", "-")
        viewBinding.itemStep.setupData("步数", "-")
    }

    /**
     * 配置数据
     */
    fun setupData(datas: List<RunningItemData>) {
        // Entry i goes to child i + 1 because child 0 is the duration item, so a two-entry list
        // fills children 1 and 2. Entries past the last child are skipped because getChildAt
        // returns null and the safe cast fails; so are children that are not RunningDataItemView.
        datas.forEachIndexed { index, itemData ->
            val viewItem =
                viewBinding.runDataView.getChildAt(index + 1) as? RunningDataItemView
            viewItem?.setupData(itemData.title, itemData.value)
        }
    }

    /**
     *  时长计时
     */
    fun updateDuration(title: String, value: String) {
        val viewItem =
            viewBinding.runDataView.getChildAt(0) as? RunningDataItemView
        viewItem?.setupData(title, value)
    }
}
