/*
 * Runs the in-progress run screen: it passes the intent's gear id and model to a RunningManager
 * obtained as an activity-scoped view model, and shows three fragments in a view pager. State,
 * point data, elapsed time and segment values from the manager are pushed to the fragments that
 * implement RunDataAsync or RunSegmentChange. A three-second countdown in onResume starts the run.
 * When the state becomes STOP, a short run asks the user to restart or finish, and a longer one is
 * uploaded and opens the workout detail route. onCreate hands over the bundle data first and
 * registers the observers last, after the pager holds its fragments.
 */
package cool.dingstock.running.ui.inrun

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.therouter.TheRouter
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.databinding.ActivityRunningBinding
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.manager.run.InRunLogger
import cool.dingstock.running.manager.run.RunningManager
import cool.dingstock.running.manager.run.RunningState
import cool.dingstock.running.manager.run.model.RunPointData
import cool.dingstock.running.ui.inrun.dialog.ViewPagerAdapter
import cool.dingstock.running.ui.inrun.fragment.FragmentInRunController
import cool.dingstock.running.ui.inrun.fragment.FragmentInRunMap
import cool.dingstock.running.ui.inrun.fragment.FragmentInRunSetting
import cool.dingstock.running.ui.tabs.run.WrapRunModel
import cool.dingstock.running.utils.JsonUtil
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class InRunActivity : BaseActivity<ActivityRunningBinding>() {
    override val binding: ActivityRunningBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRunningBinding.inflate(layoutInflater)
    }
    private val viewModel: RunningViewModel by viewModels()
    internal val runningManager: RunningManager by viewModels()
    private val vpAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager)
    }
    /**
     * The list order sets the pager positions: 0 is settings, 1 is the controller and 2 is the
     * map. Index 1 serves as both the start page and the locked page.
     */
    private val fragmentList = listOf(
        FragmentInRunSetting(),
        FragmentInRunController(),
        FragmentInRunMap()
    )

    /**
     * 获取bundle数据
     */
    private fun initBundleData() {
        // Either extra may be missing; the nulls are passed to the manager unchanged.
        val gearId = intent.extras?.getString("gearId")
        val model = intent.extras?.getParcelable<WrapRunModel?>("model")
        runningManager.updateGearAndModel(gearId, model)
    }

    private fun observerDataChange() {
        viewModel.screenOnLiveData.observe(this) {
            updateScreenOn()
        }
        // Locking jumps to the controller page with animation and disables swiping. Unlocking only
        // re-enables swiping and leaves the current page where it is.
        viewModel.inRunLockLiveData.observe(this) {
            if (it) {
                binding.viewPager.setCurrentItem(1, true)
            }
            binding.viewPager.forbidScroll(it)
        }
        lifecycleScope.launch {
            // Each emitted state is forwarded to the fragments first, and only then is STOP
            // handled. The collection runs for as long as lifecycleScope is alive.
            runningManager.runningState.collect {
                updateRunStateChange(it)
                when (it) {
                    RunningState.STOP -> {
                        // Missing run data counts as 0. For example, a null value or 299.9 shows
                        // the too-short dialog, while exactly 300 goes to upload.
                        val totalDistance = runningManager.runData.value?.totalDistance ?: 0F
                        if (totalDistance < 300) {
                            InRunLogger.drcLogger.log(MainScope(), "InRun", "运动距离过短")
                            // Cancel restarts the run through startRunning; confirm finishes the
                            // activity without uploading anything.
                            DLCommonDialog.Builder(this@InRunActivity)
                                .content("运动距离过短,不计入跑步记录")
                                .confirmTxt("确认结束")
                                .cancelTxt("重新跑步")
                                .onCancelClick { startRunning() }
                                .onConfirmClick { finish() }
                                .build().show()
                        } else uploadUserRecord()
                    }
                    else -> {

                    }
                }
            }
        }
        // Elapsed time arrives through a single listener rather than LiveData, and is fanned out
        // to every RunDataAsync fragment.
        runningManager.setOnTimeUpdateListener(object : RunningManager.OnTimeUpdateListener {
            override fun onTimeUpdated(elapsedTime: Long) {
                updateRunDurationChange(elapsedTime)
            }
        })
        runningManager.runData.observe(this) {
            updateRunDataChange(it)
        }
        // Segment values reach only the fragments implementing RunSegmentChange, which is a
        // separate interface from RunDataAsync.
        runningManager.segmentValue.observe(this) {
            fragmentList.forEach { fragment ->
                if (fragment is RunSegmentChange) {
                    fragment.updateRunSegment(it)
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setupRunning() {
        runningManager.setup(this)
    }

    private fun setupView() {

        binding.viewPager.apply {
            adapter = vpAdapter
            // A limit of 2 keeps both neighbours of the middle page alive, so all three fragments
            // exist at once and can take updates.
            offscreenPageLimit = 2 //初始化加载3个fragment
        }
        vpAdapter.setupData(fragmentList)
        binding.viewPager.currentItem = 1
        updateScreenOn()
    }

    private fun updateRunDataChange(it: RunPointData) {
        drcLogger.log(lifecycleScope,"InRun","跑步数据更新","func updateRunDataChange()$it")
        fragmentList.forEach { fragment ->
            if (fragment is RunDataAsync) {
                fragment.updateRunDataChange(it)
            }
        }
    }

    private fun updateRunDurationChange(it: Long) {
        fragmentList.forEach { fragment ->
            if (fragment is RunDataAsync) {
                fragment.updateRunDurationChange(it)
            }
        }
    }

    internal fun updateRunStateChange(it: RunningState) {
        fragmentList.forEach { fragment ->
            if (fragment is RunDataAsync) {
                fragment.updateRunStateChange(it)
            }
        }
    }


    internal fun uploadUserRecord() {
        val uploadData = runningManager.uploadData
        // Without upload data nothing is sent: a toast is shown and the activity stays open.
        if (uploadData == null) {
            ToastUtil.shortMsg("获取跑步信息失败")
            return
        }
        showLoadingDialog()
        lifecycleScope.launch {
            // On failure the loading dialog is dismissed. The dialog's confirm button logs the
            // upload payload as JSON and then finishes.
            viewModel.uploadWorkout(uploadData).catch {
                dismissLoading()
                DLCommonDialog.Builder(this@InRunActivity)
                    .titleTxt("上传跑步信息失败")
                    .confirmTxt("退出跑步")
                    .onConfirmClick {
                        InRunLogger.drcLogger.log(
                            MainScope(),
                            "InRun",
                            "上传跑步信息失败",
                            JsonUtil.toJson(uploadData).toString()
                        )
                        finish()
                    }
                    .build().show()
            }.collectLatest {
                dismissLoading()
                // The manager is torn down as soon as a result arrives. Navigation and finish
                // happen only for a non-empty id, so an empty id leaves this screen open with the
                // manager already destroyed.
                runningManager.onDestroy()
                if (it.isNotEmpty()) {
                    TheRouter.build(
                        "workout/detail".toRoute()
                    ).withString("id", it).navigation(this@InRunActivity)
                    finish()
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundleData()
        fullScreen()
        setupView()
        setupRunning()
        observerDataChange()
    }



    override fun onDestroy() {
        // This runs even after a successful upload, so the manager's onDestroy can be called
        // twice.
        runningManager.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            drcLogger.log(lifecycleScope,"InRun","侧滑返回")
            // While the lock flag is true, the key is reported as unhandled, super is not called
            // and no dialog is shown.
            if (viewModel.inRunLockLiveData.value == true) {
                drcLogger.log(lifecycleScope,"InRun","当前状态未锁定,忽略返回事件")
                return false
            } else {
                Log.e("back key pressed", "Back key pressed") // 输出日志
                // Only RUNNING or PAUSE show the exit prompt. In any other state the key is
                // consumed with no effect.
                if (runningManager.runningState.value == RunningState.RUNNING ||
                    runningManager.runningState.value == RunningState.PAUSE
                ) {
                    drcLogger.log(lifecycleScope,"InRun","正在运动,提示退出")
                    this.let { it ->
                        DLCommonDialog.Builder(it)
                            .content("正在运动中，是否结束跑步")
                            .confirmTxt("确认")
                            .cancelTxt("继续跑步")
                            .onCancelClick {

                            }
                            .onConfirmClick {
                                this.finish()
                            }
                            .build().show()
                    }
                }
                // Returning true here means the back key never closes the activity directly;
                // leaving only happens through the dialog's confirm button.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the countdown until the view is attached. It runs again on every resume,
        // and each time it ends it calls startRunning.
        binding.countdownView.post {
            binding.countdownView.startCountDown(3) {
                Log.d(TAG, "startRun")
                binding.countdownView.visibility = View.GONE
                startRunning()
            }
        }

    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
        // Location updates stop here only while ConfigManager reports reviewing; otherwise
        // tracking continues after the activity stops.
        if(ConfigManager.instance.isReviewing()){
            DrcLocationManager.instance.stopLocation()
        }
    }

    fun startRunning() {
        runningManager.onStart()
    }

    fun updateScreenOn() {
        drcLogger.log(lifecycleScope,"InRun","更改锁定状态","状态:"+InRunConfig.keepScreenOn)
        // The flag is read from InRunConfig, not from the LiveData value; the observer only
        // triggers this re-read.
        if (InRunConfig.keepScreenOn) {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    companion object {
        const val TAG = "RUNNING_PAGE"
    }


}
