/*
 * Runs the run tab's home screen: a map with the user's location, a heatmap mode with a period
 * selector, a banner of widgets, and buttons for picking shoes, picking a run model and starting a
 * run. Lifecycle callbacks are forwarded to the map view, and onVisibleFirst wires up the views,
 * the banner and the heatmap collection once. EventBus handlers, registered in onCreate and
 * removed in onDestroy, update the chosen run model and rebuild the banner. The chosen shoes and
 * run model are kept in fields and passed in the bundle when the "inrun" route is started.
 */
package cool.dingstock.running.ui.tabs.run

import com.lxj.xpopup.XPopup
import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import cool.dingstock.running.R
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.route.checkLoginThen
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.core.map.helper.MapPolygonHelper
import cool.dingstock.running.data.event.RunModelEvent
import cool.dingstock.running.data.model.WrapWidgetData
import cool.dingstock.running.data.model.formatTime
import cool.dingstock.running.data.model.gear.GearEntity
import cool.dingstock.running.databinding.FragmentRunningIndexBinding
import cool.dingstock.running.helper.PermissionTips
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.gear.choose.ChooseShoesDialog
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.record.view.RecordSegmentView
import cool.dingstock.running.ui.tabs.run.training.RunTrainingFragment
import cool.dingstock.running.ui.widget.WidgetHelper
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatDrawable
import cool.dingstock.running.utils.launch.Recorder
import cool.dingstock.running.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 跑步首页
 */
class RunFragment : BaseFragment(R.layout.fragment_running_index) {

    companion object {
        const val TAG = "RunFragment"

        fun instance() = RunFragment()

    }

    /**
     * Set only by updateChooseModel from a RunModelEvent. Null means no model is chosen;
     * startRecord puts it into the bundle as the "model" parcelable either way.
     */
    private var currentRunModel: WrapRunModel? = null
    /**
     * Shoes returned by the ChooseShoesDialog callback, or null after clearing. startRecord sends
     * its id as "gearId", falling back to an empty string when null.
     */
    private var hasChooseShoes: GearEntity? = null

    val binding: FragmentRunningIndexBinding by viewBinding(FragmentRunningIndexBinding::bind)

    /**
     * Lazy, so requireContext is only called on first use, by which time the fragment is attached.
     */
    private val permissionChecker: PermissionTips by lazy { PermissionTips(requireContext()) }

    /**
     * While true, onResume skips startLocation; onClickReset sets it back to false.
     */
    private var heatmapIsShowing = false

    private val viewModel: RunViewModel by viewModels()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Recorder.d("run onCreate")
        // 订阅消息
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消订阅消息
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapview.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapview.onPause()
        // Location updates stop while the fragment is paused; onResume starts them again through
        // startLocation.
        binding.mapview.stopLocation()
    }

    override fun onResume() {
        super.onResume()
        binding.mapview.onResume()
        // startLocation also checks the fine-location permission and showUserHeatMap before
        // binding the user location.
        if (heatmapIsShowing) return
        startLocation()
    }

    override fun onStop() {
        super.onStop()
        binding.mapview.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化地图
        Log.d(TAG, "onFragmentCreated")
        // onViewCreated runs before onResume, so the map's onCreate always comes before the
        // onResume forwarding.
        initMap()
        val context = requireContext()
        // The context is read on the main thread before the IO launch. The parse job belongs to
        // the view lifecycle and is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            MapPolygonHelper.parseJson(context)
        }
        Log.d(TAG, "onFragmentCreated end")
    }


    override fun onVisible() {
        super.onVisible()

    }

    /**
     * Setup runs on first visibility instead of in onViewCreated, so each of these calls happens
     * once per fragment instance.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        setupView()
        setupWidget()
        observerDataChange()
    }

    private fun initMap() {
        binding.mapview.onCreate()
    }

    /**
     * Becomes true only when the light fade-in animation finishes. Until then, every heatmap
     * emission starts the fade again.
     */
    private var hasSetDistance: Boolean = false

    private var lightAnimatorAnimator: ObjectAnimator? = null

    private fun observerDataChange() {
        lifecycleScope.launch {
            // Collection starts each time the fragment reaches RESUMED and is cancelled when it
            // drops below. Emissions are therefore handled only while resumed, and each resume
            // begins a fresh collect.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.heatmapResult.collect { heatmap ->
                    Log.d(TAG, "接收数据")
                    binding.mapview.mapDrawer?.setupHeatmap(heatmap)
                    binding.viewDistance.setupDistance(heatmap?.distance)
                    // The animator is built once and reused. If a second emission arrives 200 ms
                    // into the 500 ms fade, start is called again and hasSetDistance stays false
                    // until a run reaches onAnimationEnd.
                    if (!hasSetDistance) {
                        if (lightAnimatorAnimator == null) {
                            // Fades viewLight from fully transparent to fully opaque.
                            val alpha = ObjectAnimator.ofFloat(binding.viewLight, "alpha", 0.0f, 1.0f)
                            alpha.duration = 500  // 设置动画平滑时长（毫秒）
                            alpha.interpolator = AccelerateDecelerateInterpolator()  // 设置动画速率
                            lightAnimatorAnimator = alpha
                        }
                        lightAnimatorAnimator?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                hasSetDistance = true
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                        })
                        lightAnimatorAnimator?.start()
                    }
                }
            }
        }
    }

    /**
     * Mirrors the current mode as set by showHeatmap. startLocation reads it so the user location
     * is not bound while the heatmap is shown.
     */
    private var showUserHeatMap = false

    private fun setupView() {
        binding.layoutStart.setOnClickListener {
            drcLogger.log(lifecycleScope, "Run", "点击开始跑步")
            // 审核状态点击提示风险
            if (ConfigManager.instance.isReviewing()) {
                DLCommonDialog.Builder(requireContext())
                    .titleTxt("该功能还在测试阶段，可能出现数据不准确的情况，建议优先使用手表进行记录")
                    .confirmTxt("仍用手机记录")
                    .cancelTxt("好的")
                    .onCancelClick {
                    }
                    .onConfirmClick {
                        startRecord()
                    }.build().show()
            } else {
                startRecord()
            }
        }
        // Default images and titles for the shoe and watch buttons, shown before any choice is
        // made.
        binding.layoutTarget.showAtRight()
        binding.layoutEquipment.setupImageAndTitle(R.drawable.svg_gear_default, "跑鞋")
        binding.layoutTarget.setupImageAndTitle(R.drawable.svg_watch_default, "手表")
        binding.layoutEquipment.setOnClickListener {
            checkLoginThen {
                // Login is required first. onStart shows loading, catch shows the error message
                // (an empty string when the message is null), and each emitted list dismisses
                // loading and opens the shoe dialog.
                lifecycleScope.launch {
                    viewModel.userGears.onStart {
                        showLoading(requireActivity())
                    }.catch {
                        showErr(requireActivity(), it.message ?: "")
                    }.collectLatest {
                        dismissLoading(requireActivity())
                        showEquipment(it)
                    }
                }
            }
        }
        binding.layoutTarget.setOnClickListener {
            checkLoginThen {
                showRunningType()
            }
        }
        // Reset leaves heatmap mode and, once location permission passes, recenters the map.
        // showHeatmap(false) already recenters once, so this is a second call.
        binding.runningFloatView.onClickReset = {
            heatmapIsShowing = false
            showHeatmap(false)
            PermissionTips(requireContext()).checkLocationAndThen {
                resetLocation()
            }
        }
        binding.runningFloatView.onClickHeatmap = {
            checkLoginThen {
                showHeatmap(true)
                // On the first heatmap open, clicking the segment for the stored periodType fires
                // dataRangeChange, which pushes the period and range into the view model.
                if (viewModel.isFirstLoadHeatMap) {
                    binding.segmentContent.click(viewModel.periodType)
                }
            }
        }
        // 设置范围选择
        binding.segmentContent.setupListener(object : RecordSegmentView.SegmentListener {
            override fun dataRangeChange(type: PeriodType, range: DateUtils.DataRange?) {
                // The period is updated for every type. For PeriodType.all it is set again and
                // refresh is called directly. When range is null, updateDateRange is skipped.
                viewModel.updatePeriodType(type)

                if (type == PeriodType.all) {
                    viewModel.updatePeriodType(type)
                    viewModel.refresh()
                }

                range?.let {
                    viewModel.updateDateRange(it)
                    when (type) {
                        PeriodType.week -> {

                        }
                        PeriodType.month -> {

                        }
                        PeriodType.year -> {
                            viewModel.dateRange?.start?.time.formatTime("yyyy年")
                        }
                        PeriodType.all -> {

                        }
                    }
                }
            }
        })
    }

    private fun setupWidget() {
        // With no widgets the banner is hidden and nothing else is set up.
        if (WidgetHelper.getWidgetList().isEmpty()) {
            binding.banner.visibility = View.GONE;
            return;
        }
        binding.banner.visibility = View.VISIBLE;

        // 检测是否登录了，如果没有登录，显示用mock数据
        if (!UserManager.hasLogin()) {
            WidgetHelper.mockData()
            binding.banner.registerLifecycleObserver(lifecycle).setAdapter(BannerAdapter()).create()
            binding.banner.refreshData(WidgetHelper.getWidgetList().map {
                WrapWidgetData(it, null, null)
            })
        } else {
            // loadWidgetData runs on IO and returns a map keyed by widget type. A widget whose
            // type has no entry gets null week and latest data. The adapter is set and created
            // again on every call.
            lifecycleScope.launch {
                val data = async(Dispatchers.IO) {
                    viewModel.loadWidgetData(WidgetHelper.getWidgetList())
                }.await()
                binding.banner.registerLifecycleObserver(lifecycle).setAdapter(BannerAdapter()).create()
                binding.banner.refreshData(WidgetHelper.getWidgetList().map {
                    val wrapData = data[it.type]
                    WrapWidgetData(it, wrapData?.weekData, wrapData?.latestData)
                })
            }
        }

    }

    fun resetLocation() {
        binding.mapview.resetLocation()
    }

    /**
     * Switches between normal mode and heatmap mode. The banner reappears only when leaving the
     * heatmap and the widget list is non-empty; for example, showHeatmap(false) with an empty list
     * keeps the banner GONE. Leaving the heatmap also shows the user position and recenters.
     */
    fun showHeatmap(isShowHeatmap: Boolean) {
        showUserHeatMap = isShowHeatmap
        binding.banner.setVisibility(if (isShowHeatmap) View.GONE else (if (WidgetHelper.getWidgetList().isEmpty()) View.GONE else View.VISIBLE))
        binding.layoutStart.setVisibility(if (isShowHeatmap) View.GONE else View.VISIBLE)
        binding.layoutTarget.setVisibility(if (isShowHeatmap) View.GONE else View.VISIBLE)
        binding.layoutEquipment.setVisibility(if (isShowHeatmap) View.GONE else View.VISIBLE)
        binding.layoutHeatmapContent.setVisibility(if (isShowHeatmap) View.VISIBLE else View.GONE)
        binding.mapview.mapDrawer?.changeHeatmapVisible(isShowHeatmap)
        if (isShowHeatmap) {
            binding.mapview.hideUserLocation()
        } else {
            binding.mapview.showUserPosition()
        }
        if (!isShowHeatmap) {
            Log.d(TAG, "resetLocation")
            resetLocation()
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateChooseModel(modelEvent: RunModelEvent) {
        currentRunModel = modelEvent.model
        if (modelEvent.model != null) {
            binding.layoutTarget.setSelected(true)
            val drawable = getCompatDrawable(binding.layoutTarget.context, modelEvent.model.type.icon)?.apply {
                setTint(binding.layoutTarget.context.getColor(R.color.text_1))
            }
            if (drawable != null) {
                binding.layoutTarget.setupImageAndTitle(
                    drawable,
                    modelEvent.model.type.title
                )
            }
        } else {
            binding.layoutTarget.setSelected(false)
            binding.layoutTarget.setupImageAndTitle(R.drawable.svg_watch_default, "手表")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWidget(event: String) {
        if (event == "update_widget" && view != null) {
            setupWidget()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLogout(string: String) {
        if ((string == "logout" || string == "login") && view != null) {
            setupWidget()
        }
    }

    private fun showEquipment(list: List<GearEntity>) {
        // A new dialog is created on each call, at its first access in setupData. Choosing null
        // deselects the button and restores the default image and background. Choosing a gear
        // selects the button and loads the gear's imageUrl.
        val shoesFragment by lazy {
            val shoesFragment = ChooseShoesDialog(requireContext())
            shoesFragment.setupCallback {
                hasChooseShoes = it
                if (it == null) {
                    binding.layoutEquipment.setSelected(false)
                    binding.layoutEquipment.updateImage(R.drawable.svg_gear_default)
                    binding.layoutEquipment.setBackgroundResource(R.drawable.bg_target);
                } else {
                    binding.layoutEquipment.setSelected(true)
                    binding.layoutEquipment.updateImage(hasChooseShoes?.gear?.imageUrl)
                }
            }
            shoesFragment.setupTipsNeedShow(true)
            shoesFragment
        }
        // The dialog receives the current choice so it can show it among the fetched gear list.
        shoesFragment.setupData(hasChooseShoes, list)
        XPopup.Builder(requireContext()).navigationBarColor(requireContext().getColor(R.color.color_bg_app))
            .asCustom(shoesFragment).show()
    }

    /**
     * 二次弹框提示
     */
    private fun showLocationTopsDialog(after: () -> Unit) {
        // after runs only when coarse location, fine location and activity recognition are all
        // granted. Refusing, or a partial grant, does nothing.
        AlertDialog.Builder(requireContext())
            .setTitle("提醒")
            .setMessage("使用当前功能需要您授予定位权限,运动识别权限")
            .setNegativeButton("拒绝") { dialog, which ->
            }
            .setPositiveButton("同意") { dialog, which ->
                XXPermissions.with(requireContext()).permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .permission(Permission.ACTIVITY_RECOGNITION).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                after.invoke()
                            }
                        }
                    })
            }
            .create().show()
    }

    private fun showRunningType() {
        val fragment = RunModelDialog()
        // The model dialog is hosted by this fragment's child fragment manager.
        fragment.show(childFragmentManager, "UsersTrainingDialog")
    }

    private fun startLocation() {

        // The user location is bound only if fine location is granted and the heatmap is not
        // showing.
        if (XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION) && !showUserHeatMap) {
            binding.mapview.bindUserLocation()
        }

    }

    private fun startRecord() {
        // The steps are nested: login, then the location permission, then the notification
        // permission, and only then the route starts. Each step continues only through its
        // callback, so a failure at any step stops the run from starting.
        checkLoginThen {
            permissionChecker.checkLocationAndThen {
                permissionChecker.checkNotificationAndThen {
                    AppRoute.startApp("inrun".toRoute(),
                        bundle = Bundle().apply {
                            putString("gearId", hasChooseShoes?.id ?: "")
                            putParcelable("model", currentRunModel)
                        })
                }
            }
        }

    }
}
