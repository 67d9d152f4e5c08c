/*
 * Screen that lists data vendors with their authorization state. onResume and pull-to-refresh both
 * call DataManageVM.fetchData. The view model posts a list to resultLiveData, and the observer set
 * up in setupView swaps that list into the MultiTypeAdapter and ends the refresh animation.
 * DataManagerItemBinder draws each VendorData row: its status sets the label and colour, and a tap
 * opens the row's route.
 */
package cool.dingstock.running.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.data.model.VendorData
import cool.dingstock.running.databinding.ActivityDataManageBinding
import cool.dingstock.running.databinding.ItemDataVendorBinding
import app.resources.ColorRes

class ActivityDataManage : BaseActivity<ActivityDataManageBinding>() {

    private val vm: DataManageVM by viewModels()

    private val listAdapter = MultiTypeAdapter()

    override val binding: ActivityDataManageBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityDataManageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

    /**
     * Runs on the first show and again on every return to the front, so the list is fetched each
     * time.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    fun refresh() {
        vm.fetchData()
    }

    private fun setupView() {
        // Each posted list replaces the adapter items wholesale and redraws every row.
        // finishRefresh runs for each result, including the previous items that are posted again
        // after a failed fetch, so a failure also stops the spinner.
        vm.resultLiveData.observe(this) {
            listAdapter.apply {
                items = it
                notifyDataSetChanged()
            }
            binding.rvRefresh.finishRefresh()
        }

        listAdapter.register(VendorData::class.java, DataManagerItemBinder())
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = listAdapter

        binding.rvRefresh.setOnRefreshListener {
            refresh()
        }
    }

    class DataManagerItemBinder :
        ItemViewBinder<VendorData, DataManagerItemBinder.VH>() {

        inner class VH(val binding: ItemDataVendorBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: VH, item: VendorData) {
            holder.binding.tvTitle.text = item.name
            holder.binding.ivIcon.load(item.icon)
            val tvState = holder.binding.tvState
            /**
             * Status mapping: "authorized" and "expired" each get their own label and colour, and
             * any other value is shown as not authorized.
             */
            if (item.status == "authorized") {
                tvState.text = "已授权"
                tvState.setTextColor(tvState.context.getColor(ColorRes.text_1))
            } else if (item.status == "expired") {
                tvState.text = "授权失效"
                tvState.setTextColor(tvState.context.getColor(ColorRes.color_theme_color))
            } else {
                tvState.text = "未授权"
                tvState.setTextColor(tvState.context.getColor(ColorRes.color_ffffff_a15))
            }
            /**
             * A new listener is set on every bind and replaces the one from the row's previous
             * item, so a tap follows the item currently shown.
             */
            holder.binding.root.setOnClickListener {
                AppRoute.startApp(item.route)
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
            val binding = ItemDataVendorBinding.inflate(inflater, parent, false)
            return VH(binding)
        }
    }


}
