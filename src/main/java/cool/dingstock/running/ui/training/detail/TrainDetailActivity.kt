/*
 * Shows one training's detail: the id from the launching intent goes to TrainDetailVm, and each
 * TrainDetailEntity it publishes is drawn as a title, totals and a list of warm-up, blocks and
 * cooldown. The app-bar menu leads either to editing, which sends the loaded entity to the create
 * route, or to deletion, which posts EventDeleteWorkout and closes the screen. The bottom button
 * loads vendor trainables, offers them in a device picker and exports the training to the one
 * chosen. The activity listens on EventBus from onCreate to onDestroy and reloads when an
 * EventUpdateTrain arrives.
 */
package cool.dingstock.running.ui.training.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import cool.dingstock.running.R
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.extension.dpToPx
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.event.EventDeleteWorkout
import cool.dingstock.running.data.event.EventUpdateTrain
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.data.model.train.TrainDetailBlockActionData
import cool.dingstock.running.data.model.train.TrainDetailBlockData
import cool.dingstock.running.data.model.train.TrainDetailEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ActivityTrainDetailBinding
import cool.dingstock.running.ui.dialog.DeviceDialog
import cool.dingstock.running.ui.training.detail.item.TrainDetailGroupItemBinder
import cool.dingstock.running.ui.training.detail.item.TrainDetailSingleItemBinder
import cool.dingstock.running.ui.training.detail.pop.TrainingDialogPop
import cool.dingstock.running.ui.workout.view.heart.dpToPx
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.utils.recyclerview.LinearItemDecoration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrainDetailActivity : BaseActivity<ActivityTrainDetailBinding>() {

    override val binding: ActivityTrainDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTrainDetailBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<TrainDetailVm>()
    /**
     * One adapter holds mixed row types; setupRecyclerView maps each data class to its binder.
     */
    private val adapter = BaseBinderAdapter()
    private val groupItemBinder by lazy { TrainDetailGroupItemBinder() }
    private val singleItemBinder by lazy { TrainDetailSingleItemBinder() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity and still calls updateData on it.
        EventBus.getDefault().register(this);
        // With no "id" extra, setupId is skipped; refreshData below still runs and shows the
        // error that a request for no training gets.
        intent.getStringExtra("id")?.let {
            viewModel.setupId(it)
        }
        // The observer and list binders are set up before the first refreshData, so the first
        // result has a configured list to fill.
        observerDataChange()
        setupView()
        viewModel.refreshData()
    }

    private fun fetchVendor() {
        // Only the success path calls dismissLoading; a failing flow calls showErr instead.
        showLoading(this)
        lifecycleScope.launch {
            viewModel.getVendorTrainable().catch {
                showErr(this@TrainDetailActivity, it.message ?: "")
            }.collect {
                dismissLoading(this@TrainDetailActivity)
                // Every emission of the flow opens a new device dialog.
                showDevicesDialog(it)
            }
        }
    }

    private fun observerDataChange() {
        viewModel.result.observe(this, ::updateUI)
    }

    private fun updateUI(entity: TrainDetailEntity) {
        binding.tvTrainTitle.text = entity.name
        // Rows keep a fixed order: warm-up, then every block, then cooldown, and a null warm-up or
        // cooldown is left out. Example: a warm-up, three blocks and no cooldown give four rows.
        val dataList = mutableListOf<Any>()
        entity.warmUp?.let { dataList.add(it) }
        dataList.addAll(entity.blocks)
        entity.cooldown?.let { dataList.add(it) }
        // setList replaces the whole list, so a reloaded entity never leaves stale rows behind.
        adapter.setList(dataList)
        binding.tvTotalDuration.text = entity.totalDuration
        binding.tvTotalDistance.text = entity.totalDistance
    }

    private fun setupView() {
        setupRecyclerView()
        setupListener()
    }

    private fun setupListener() {

        binding.btnBottom.binding.tvBtn.apply {
            text = "开始训练"
            setOnClickListener { fetchVendor() }
        }
        binding.appBar.binding.layoutRightIcon.setOnClickListener {
            XPopup.Builder(this)
                .navigationBarColor(getColor(R.color.pop_app_bar))
                .atView(
                    binding.appBar.binding.layoutRightIcon
                ).offsetY(16.dpToPx(this)).popupPosition(
                    PopupPosition.Bottom

                ).asCustom(TrainingDialogPop(this, object : TrainingDialogPop.PopClickListener {
                    override fun onClickEdit() {
                        showEdit()
                    }

                    override fun onClickDelete() {
                        showDeleteDialog()
                    }

                    // Share has no action here.
                    override fun oncClickShare() {}
                })).show()
        }
    }

    private fun setupRecyclerView() {
        binding.rvList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
            // Adds a 12 dp gap between rows.
            it.addItemDecoration(
                LinearItemDecoration(
                    dividerHigh = 12.dpToPx()
                )
            )
        }
        // Binders are keyed by exact class: TrainDetailBlockData rows use the group binder and
        // TrainDetailBlockActionData rows use the single binder.
        adapter.addItemBinder(TrainDetailBlockData::class.java, groupItemBinder, null)
        adapter.addItemBinder(TrainDetailBlockActionData::class.java, singleItemBinder, null)
    }

    private fun showDeleteDialog() {
        DLCommonDialog.Builder(this).titleTxt("确认删除吗？")
            .confirmTxt("确认")
            .setConfirmTxtColor("#E6FF382B")
            .cancelTxt("取消")
            .setCancelTxtColor("#BFFFFFFF")
            .onConfirmClick {
                lifecycleScope.launch {
                    viewModel.deleteTraining().catch {
                        ToastUtil.shortMsg("删除失败")
                    }.collectLatest {
                        ToastUtil.shortMsg("删除成功")
                        // finish only asks for the screen to close, so the event post after it
                        // still runs inside the coroutine.
                        finish()
                        // 更新外部ux
                        EventBus.getDefault().post(EventDeleteWorkout())
                    }
                }
            }.build().show()
    }

    private fun showDevicesDialog(devices: List<VendorTrainableEntity>) {
        val list = arrayListOf<Any>()
        // The picker gets a string entry first and the devices after it, so two devices give three
        // entries.
        list.add("add new")
        list.addAll(devices)
        XPopup.Builder(this)
            .navigationBarColor(getCompatColor(this, R.color.bg_pop))
            .asCustom(DeviceDialog(this, list) {
                // The chosen entry's id is the export source, and it also forms the help route
                // "training_<source>" that the success dialog opens.
                startExportTrain(it.id)
            }).show()
    }


    /**
     * 编辑
     */
    private fun showEdit() {
        // Until a result has loaded, the edit action does nothing.
        val setDrafting = viewModel.result.value ?: return
        AppRoute.startApp(
            "train/create".toRoute(), bundle = Bundle().apply {
                putParcelable("trainingData", setDrafting)
            }
        )
    }

    private fun startExportTrain(source: String) {
        lifecycleScope.launch {
            viewModel.exportTrain(source).catch {
                ToastUtil.shortMsg(it.message.toString())
            }.collectLatest {
                DLCommonDialog.Builder(this@TrainDetailActivity)
                    .titleTxt("导入成功").cancelTxt("使用说明").confirmTxt("好的")
                    .onCancelClick {
                        lifecycleScope.launch {
                            // This launch is separate from the export coroutine and builds a new
                            // repository on each tap.
                            DrcRepository().loadCommonAndGo("training_$source")
                        }
                    }.onConfirmClick {

                    }.build().show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN_ORDERED queues the handler on the main thread instead of running it inside the poster's
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun updateData(event: EventUpdateTrain){
        // The id is switched only when the event names a different training or nothing has loaded
        // yet, because a null value never equals the event id; the data is refreshed in both
        // cases.
        if (event.id != viewModel.result.value?.id){
            viewModel.setupId(event.id)
        }
        viewModel.refreshData()
    }

}
