/*
 * Shows a user's competition results in a list fed by CompetitionResultVM, with popups to look up
 * results by name and ID number and to add a score. onCreate registers the LiveData observers,
 * wires the views, then calls vm.refresh(). The listResult observer replaces the adapter's items
 * on a refresh and appends to them on load-more. Each result row nests a three-column grid of
 * ScoreItem entries that is filled only while the row is expanded. Tapping the arrow sends a
 * "change_expand" payload, so only the grid and the arrow are rebound.
 */
package cool.dingstock.running.ui.competition

import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.base.refresh.FetchResult
import cool.dingstock.running.common.base.refresh.RefreshDelegate
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.state.ILoadingDialogProvider
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.competition.CompetitionItemData
import cool.dingstock.running.data.model.competition.ScoreItem
import cool.dingstock.running.databinding.ActivityLayoutCompletitionResultBinding
import cool.dingstock.running.databinding.ItemCompititionResultBinding
import cool.dingstock.running.databinding.ItemCompititionSorceBinding
import cool.dingstock.running.ui.competition.dialog.ScoreAddDialog
import cool.dingstock.running.ui.competition.dialog.ScoreQueryDialog
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.GridDivider
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import com.lxj.xpopup.XPopup
import app.resources.ColorRes

class ActivityCompetitionResult : BaseActivity<ActivityLayoutCompletitionResultBinding>(), StateViewDelegate{
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityLayoutCompletitionResultBinding.inflate(layoutInflater)
    }

    /**
     * Holds the popup handed back by the ScoreAddDialog callback. It is set only when the user
     * submits, so the addResult observer can dismiss the popup that produced the score before
     * refreshing.
     */
    var addDialog: ScoreAddDialog? = null

    private val vm: CompetitionResultVM by viewModels()
    private val listAdapter = MultiTypeAdapter()
    private var refreshDelegate: RefreshDelegate? = null
    /**
     * Always the same list object as listAdapter.items, because both branches of the refresh
     * handler assign one list to both. That is why load-more can append here and the new rows show
     * up.
     */
    private var dataList :MutableList<Any> = mutableListOf()

    /**
     * Both observers use the activity as lifecycle owner, so updates arrive only while it is at
     * least started.
     */
    private fun observerData() {
        vm.listResult.observe(this) {
            val data = it
            if (data is FetchResult.RefreshSuccess) {
                val data = data.data
                // When the result is null or empty, the empty view is shown and the adapter's
                // items are cleared.
                if (data.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    // A new empty list replaces the old one, so a later load-more appends to the
                    // list the adapter now holds.
                    dataList = mutableListOf()
                    listAdapter.items = dataList
                    listAdapter.notifyDataSetChanged()
                    binding.btnQuery.setOnClickListener {
                        showQueryDialog()
                    }
                } else {
                    binding.emptyView.visibility = View.GONE
                    dataList = data as MutableList<Any>
                    listAdapter.items = data
                    listAdapter.notifyDataSetChanged()
                }
            } else if (data is FetchResult.LoadMoreSuccess) {
                // Appends into the adapter's own list. For example, 10 shown rows plus a page of
                // 10 gives 20, then the whole list is redrawn.
                dataList.addAll(data.data as MutableList<Any>)
                listAdapter.notifyDataSetChanged()
            }
        }
        // Any addResult emission closes the submitted add popup, if there is one, and reloads the
        // list from the first page.
        vm.addResult.observe(this) {
            addDialog?.dismiss()
            vm.refresh()
        }
    }

    private fun setupViewAndEvent() {
        binding.appBar.binding.tvTitle.text = "赛事成绩"
        binding.appBar.binding.layoutBack.setOnClickListener {
            finish()
        }
        binding.rvList.adapter = listAdapter
        binding.rvList.layoutManager = LinearLayoutManager(this)

        listAdapter.register(CompetitionItemData::class.java, Item())
        binding.tvQuery.setOnClickListener {
            showQueryDialog()
        }
        binding.btnQuery.setOnClickListener {
            showQueryDialog()
        }
        binding.tvAdd.setOnClickListener {
            showAddDialog()
        }
        binding.tvEmpty.setOnClickListener {
            showAddDialog()
        }
    }

    /**
     * The add popup does not move up for the keyboard and closes on an outside touch but not on
     * back. It is not destroyed on dismiss. The callback gives the popup and the entered entity,
     * and the entity goes straight to addNewScore.
     */
    private fun showAddDialog() {
        XPopup.Builder(this)
            .navigationBarColor(getCompatColor(this, ColorRes.bg_pop))
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asCustom(ScoreAddDialog(this) { popup, entity ->
                addDialog = popup
                vm.addNewScore(entity)
            })
            .show()
    }

    /**
     * Both name and idNumber must be non-empty, or only a toast is shown and the popup stays open.
     * Otherwise the popup closes and the query flow is collected in lifecycleScope. onStart shows
     * the loading dialog before collection begins, catch shows the failure message if the upstream
     * throws, and each emitted value shows success and triggers a refresh.
     */
    private fun showQueryDialog() {
        XPopup.Builder(this)
            .navigationBarColor(getCompatColor(this, ColorRes.color_pop_bg))
            .asCustom(ScoreQueryDialog(this) { popup, name, idNumber ->
                if (name.isNotEmpty() && idNumber.isNotEmpty()) {
                    popup.dismiss()
                    lifecycleScope.launch {
                        vm.queryUserCompetition(name, idNumber)
                            .onStart {
                                showLoading(this@ActivityCompetitionResult, "同步中")
                            }
                            .catch {
                                showErr(this@ActivityCompetitionResult, "同步失败")
                            }
                            .collect {
                                showSuccess(this@ActivityCompetitionResult, "同步成功")
                                vm.refresh()
                            }
                    }
                } else {
                    ToastUtil.shortMsg("请输入身份证或姓名")
                }
            })
            .show()
    }


    /**
     * Observers are registered and views wired before the first refresh is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observerData()
        setupViewAndEvent()
        vm.refresh()
    }


    /**
     * Renders one CompetitionItemData row. The row's expand flag lives on the item itself, so the
     * state stays with the data when holders are recycled.
     */
    inner class Item: ItemViewDelegate<CompetitionItemData, Item.ViewHolder>() {
        inner class ViewHolder(val binding: ItemCompititionResultBinding): RecyclerView.ViewHolder(binding.root) {
            /**
             * Each holder owns one inner adapter, registered once here. Rebinding a recycled
             * holder only swaps the inner items.
             */
            val innerAdapter = MultiTypeAdapter()
            init {
                innerAdapter.register(ScoreItem::class.java, InnerItemDelegate())
                // The score grid uses three columns, with a GridDivider built from 12 dp converted
                // to pixels and 0.
                binding.layoutDetail.layoutManager = GridLayoutManager(this@ActivityCompetitionResult, 3)
                val dividerItemDecoration = GridDivider(dpToPx(12, this@ActivityCompetitionResult), 0)
                binding.layoutDetail.addItemDecoration(dividerItemDecoration)
                binding.layoutDetail.adapter = innerAdapter
                binding.viewType.setupViewColorAndSize(
                    getCompatColor(this@ActivityCompetitionResult, ColorRes.text_1),
                    getCompatColor(this@ActivityCompetitionResult, ColorRes.text_2),19F, 12F
                )
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
            val binding = ItemCompititionResultBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * With no payloads, the call falls back to the full two-argument bind via MultiType's
         * default. With payloads, only the first one is checked, and any value other than
         * "change_expand" leaves the view as it is.
         */
        override fun onBindViewHolder(holder: ViewHolder, item: CompetitionItemData, payloads: List<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, item, payloads)
                return
            }
            // Partial rebind: only the expand state of the item changed
            when(payloads[0].toString()) {
                "change_expand" -> {
                    if(item.expand) {
                        holder.innerAdapter.items = item.scoreList
                        holder.innerAdapter.notifyDataSetChanged()
                    }else{
                        holder.innerAdapter.items = mutableListOf<Any>()
                        holder.innerAdapter.notifyDataSetChanged()
                    }
                    // The arrow points up (180°) when the row is expanded and down (0°) when it is
                    // collapsed.
                    holder.binding.ivExpand.rotation = if (item.expand) 180F else 0F
                }
            }

        }

        /**
         * A collapsed row gets an empty inner list, so a recycled holder never shows the scores of
         * the row it showed before.
         */
        override fun onBindViewHolder(holder: ViewHolder, item: CompetitionItemData) {
            if (item.expand) {
                holder.innerAdapter.items = item.scoreList
                holder.innerAdapter.notifyDataSetChanged()
            }else{
                holder.innerAdapter.items = mutableListOf<Any>()
                holder.innerAdapter.notifyDataSetChanged()
            }
            with(holder.binding) {
                tvName.text = item.raceName
                tvDate.text = "比赛时间:${item.niceStart}"
                viewType.setupData("比赛项目", item.itemName)
                viewSorceShot.setupData("枪声成绩", item.niceScoreShot)
                viewCompleteGrade.setupData("净成绩", item.niceDuration)
                // Flipping the flag and notifying with the "change_expand" payload routes to the
                // partial bind above instead of a full rebind. The position is read when the tap
                // happens, so it matches the row's current place in the list.
                ivExpand.setOnClickListener {
                    item.expand = !item.expand
                    listAdapter.notifyItemChanged(holder.bindingAdapterPosition, "change_expand")
                }
            }
            holder.binding.ivExpand.rotation = if (item.expand) 180F else 0F
        }
    }

    /**
     * Renders each ScoreItem in the expanded grid as its name and its formatted score.
     */
    inner class InnerItemDelegate: ItemViewDelegate<ScoreItem, InnerItemDelegate.ViewHolder>() {

        inner class ViewHolder(val binding: ItemCompititionSorceBinding) : RecyclerView.ViewHolder(binding.root)


        override fun onBindViewHolder(holder: ViewHolder, item: ScoreItem) {
            with(holder.binding) {
                tvTitle.text = item.name
                tvValue.text = item.niceScore
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
            val binding = ItemCompititionSorceBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

    }



    override fun setupDialogProvider(): ILoadingDialogProvider? {
        return super.setupDialogProvider()
    }

    /**
     * The view model itself supplies the view state for StateViewDelegate.
     */
    override fun setupStateProvider(): ViewStateSource {
        return vm
    }

    /**
     * No state controller is created here; null is returned instead.
     */
    override fun createStateController(): ViewStateController? {
        return null
    }
}
