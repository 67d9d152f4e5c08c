/*
 * Shows one schedule's detail page. It reads a schedule id from the launching intent, passes it to
 * ScheduleDetailVm and asks it to refresh. Each time the view model's result changes, it rebuilds
 * the title, the summary and one ScheduleWeekView per training week. The bottom button opens an
 * agreement web dialog, and accepting it loads the trainable vendors into a device dialog. Picking
 * a device starts the schedule, and the startEvent observer then either closes the page or removes
 * the loading dialog.
 */
package cool.dingstock.running.ui.schedule

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.state.ILoadingDialogProvider
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.data.model.schdule.VendorTrainableEntity
import cool.dingstock.running.databinding.ActivitySchduleDetailBinding
import cool.dingstock.running.ui.dialog.DeviceDialog
import cool.dingstock.running.ui.dialog.WebDialog
import cool.dingstock.running.utils.getCompatColor
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import com.lxj.xpopup.XPopup
import app.resources.ColorRes

class ScheduleDetailActivity : BaseActivity<ActivitySchduleDetailBinding>(),
    StateViewDelegate {

    override val binding: ActivitySchduleDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySchduleDetailBinding.inflate(layoutInflater)
    }
    private val viewModel: ScheduleDetailVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentBar().init()
        observerDataChange()
        // A missing extras bundle or key gives an empty id, which is still passed to the view
        // model.
        val id = intent.extras?.getString("scheduleId") ?: ""
        viewModel.updateId(id)
        setupView()
        viewModel.refreshData()
    }

    override fun setupDialogProvider(): ILoadingDialogProvider? {
        // Picks the StateViewDelegate default implementation explicitly rather than
        // BaseActivity's.
        return super<StateViewDelegate>.setupDialogProvider()
    }

    override fun setupStateProvider(): ViewStateSource {
        // The view model is the state source behind this page's state views.
        return viewModel
    }

    /**
     * 不自定义状态控制器
     */
    override fun createStateController(): ViewStateController? {
        return null
    }

    /**
     * 数据发生改变，需要对应的界面发生改变
     */
    private fun observerDataChange() {
        viewModel.result.observe(this) {
            binding.tvTitle.text = it.name
            binding.tvDesc.text = "${it.durationWeek}周 ${it.workoutPerWeek}/周"
            // Clears the previous weeks so that a repeated result does not append duplicate week
            // views.
            binding.layoutSchedule.removeAllViews()
            it.traingWeeks.forEach { data ->
                val scheduleView = ScheduleWeekView(this)
                scheduleView.setupData(data)
                binding.layoutSchedule.addView(scheduleView)
            }
            Log.d("ScheduleActivity", binding.contentParent.height.toString())

            // The new week views are measured only after layout, so the synchronous read above can
            // still show the old height. Reading it inside post gives the height that includes
            // them.
            binding.contentParent.post {
                Log.d("ScheduleActivity", binding.contentParent.height.toString())
                // The background bitmap is sized to the full content height and tied to this
                // activity's lifecycle.
                binding.bgView.setupBitmap(it.imageUrl, lifecycle, binding.contentParent.height)
            }
        }

        viewModel.startEvent.observe(this) {
            // true closes the page. false only removes the loading dialog that was shown before
            // startSchedule.
            if (it) {
                finish()
            } else {
                dismissLoading()
            }
        }
    }

    private fun setupView() {
        binding.layoutBottomBtn.binding.tvBtn.setOnClickListener {
            XPopup.Builder(this)
                .hasShadowBg(true)
                .navigationBarColor(this.getCompatColor(ColorRes.color_bg_app))
                .asCustom(
                    WebDialog(
                        this,
                        "https://app.example/docs/about/agreement.html",
                        {
                            // The agreement dialog is dismissed before vendor loading begins, so
                            // the two dialogs never overlap.
                            it.dismiss()
                            fetchVendor();
                        })
                ).show()
        }

        binding.appBar.binding.layoutBack.setOnClickListener {
            finish()
        }
    }


    private fun fetchVendor() {
        // Loading stays visible until a vendor list is emitted. A failure goes to showErr, with
        // empty text when the exception has no message.
        showLoading()
        lifecycleScope.launch {
            viewModel.getVendorTrainable().catch {
                this@ScheduleDetailActivity.showErr(it.message ?: "")
            }.collect {
                dismissLoading()
                // Each emission opens a new device dialog.
                showDevicesDialog(it)
            }
        }
    }

    fun showDevicesDialog(vendors: List<VendorTrainableEntity>) {
        // The list mixes types: a fixed "add new" entry comes first, then the vendors. For
        // example, two vendors give three rows, so dialog rows are offset by one from vendors.
        val data = arrayListOf<Any>()
        data.add("add new")
        data.addAll(vendors)
        XPopup.Builder(this)
            .navigationBarColor(getCompatColor(ColorRes.bg_pop))
            .asCustom(DeviceDialog(this, data) {
                showLoading()
                // The callback receives the picked entry. The loading dialog shown here is cleared
                // by the startEvent observer.
                viewModel.startSchedule(it.id)
            }
            ).show()
    }
}
