/*
 * Drives the in-run control panel. It wires the control view's lock, start/pause and stop actions
 * to the activity-scoped RunningManager and RunningViewModel, and shows the run figures pushed in
 * through RunDataAsync. Run data from updateRunDataChange is kept in inRunData and drawn into
 * tvPace, tvPaceAvg and the cycling linearLayout2 item, while duration ticks write tvDuration
 * directly. State changes fan out to runningUIObservers, which holds the control view only from
 * setupView until onDestroyView. Writes through _binding?. are skipped when no view exists.
 */
package cool.dingstock.running.ui.inrun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.resources.LayoutRes
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.databinding.FragmentRunningControllerBinding
import cool.dingstock.running.helper.RunDataFormatHelper
import cool.dingstock.running.manager.run.RunningManager
import cool.dingstock.running.manager.run.RunningState
import cool.dingstock.running.manager.run.model.RunPointData
import cool.dingstock.running.ui.inrun.RunDataAsync
import cool.dingstock.running.ui.inrun.RunningViewModel
import cool.dingstock.running.ui.inrun.view.InRunCenterView
import cool.dingstock.running.ui.inrun.view.RunActionDelegate
import cool.dingstock.running.ui.inrun.view.RunningItemData
import cool.dingstock.running.ui.inrun.view.RunningUIChange
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FragmentInRunController : BaseFragment(
    LayoutRes.fragment_running_controller
), RunDataAsync {

    private var _binding: FragmentRunningControllerBinding? = null

    /**
     * Throws if read while _binding is null, so it is only used from setupView and observerState,
     * which run in onViewCreated.
     */
    private val binding get() = _binding!!

    /**
     * Latest run data read by updateShowText. While it is null, every figure shows "-".
     */
    private var inRunData: RunPointData? = null

    /**
     * Coroutine from the latest updateRunDataChange. It is cancelled before being replaced, so
     * only one lifecycle-repeating block stays alive.
     */
    private var runDataJob: Job? = null

    private val viewModel by activityViewModels<RunningViewModel>()

    /**
     * Taken through activityViewModels, so the same instance is shared with the host activity and
     * other fragments in it.
     */
    private val runningManager by activityViewModels<RunningManager>()

    /**
     * Receivers of updateRunStateChange. The list is empty whenever no view exists.
     */
    private val runningUIObservers = mutableListOf<RunningUIChange>()

    private var runningState: RunningState = RunningState.IDLE

    /**
     * Which figure linearLayout2 shows. Each tap on it advances this value.
     */
    private var currentType = InRunCenterView.TextType.Distance


    private fun observerState() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.inRunLockLiveData.observe(viewLifecycleOwner) {
            binding.runningControlView.visibleLockView(it)
        }
    }

    private fun setupView() {
        binding.linearLayout2.setOnClickListener {
            // While the panel is locked, taps do not cycle the figure.
            if (viewModel.inRunLockLiveData.value == true) {
                return@setOnClickListener
            }
            val index = InRunCenterView.TextType.entries.indexOf(currentType)
            // Wraps to the first entry after the last one. For example, with three entries, index
            // 2 gives (2+1)%3 = 0.
            currentType = InRunCenterView.TextType.entries[(index + 1) % InRunCenterView.TextType.entries.size]
            Log.d("RUNNING_CONTROLLER", currentType.toString())
            updateShowText()
        }
        binding.runningControlView.actionListener = object : RunActionDelegate {

            override fun onClickLock() {
                drcLogger.log(lifecycleScope, "InRun", "点击锁定")
                viewModel.changeInRunLock()
            }

            override fun onClickRun() {
                drcLogger.log(lifecycleScope, "InRun", "点击开始/暂停")
                // Toggles according to the manager's current state, so one button serves both
                // pause and resume.
                if (runningManager.isRunning()) {
                    runningManager.onPause()
                } else {
                    runningManager.onResume()
                }
            }

            override fun onClickStop() {
                drcLogger.log(lifecycleScope, "InRun", "长按停止")
                runningManager.onStop()
            }
        }
        // Registered here and removed in onDestroyView, so a recreated view never leaves a stale
        // control view receiving state changes.
        runningUIObservers.add(binding.runningControlView)
    }

    private fun updateShowText() {
        // Duration falls into else, so switching to it keeps the previous text until the next
        // updateRunDurationChange call fills it in.
        when (currentType) {
            InRunCenterView.TextType.Pace -> {
                _binding?.linearLayout2?.updateValue(RunningItemData("配速", inRunData?.getPaceText() ?: "-"))
            }

            InRunCenterView.TextType.PaceAvg -> {
                _binding?.linearLayout2?.updateValue(RunningItemData("平均配速", inRunData?.paceAvgText ?: "-"))
            }

            InRunCenterView.TextType.Distance -> {
                _binding?.linearLayout2?.updateValue(RunningItemData("公里", inRunData?.distance ?: "-"))
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("RunController", "onCreateView")
        _binding = FragmentRunningControllerBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal has to happen before _binding is cleared, because the control view is reached
        // through the binding.
        _binding?.let { runningUIObservers.remove(it.runningControlView) }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        Log.d("RunController", "onResume")
    }

    override fun onStart() {
        super.onStart()
        Log.d("RunController", "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        android.util.Log.d("RunController", "onViewCreated")
        setupView()
        observerState()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
    }


    override fun updateRunDataChange(result: RunPointData?) {
        runDataJob?.cancel()
        runDataJob = lifecycleScope.launch {
            // Each call replaces the previous coroutine with one that runs this block only while the
            // fragment is at least RESUMED, and runs it again every time the fragment returns to RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // This is set inside the RESUMED block, so data arriving while paused or stopped
                // is stored only once the fragment resumes.
                inRunData = result
                if (result == null) {
                    _binding?.tvPace?.text = "-"
                    _binding?.tvPaceAvg?.text = "-"
                } else {
                    _binding?.tvPace?.text = result.getPaceText()
                    _binding?.tvPaceAvg?.text = result.paceAvgText
                }
                updateShowText()
            }
        }
    }

    override fun updateRunDurationChange(elapsedTime: Long) {
        Log.d("RunController", "更新时间 $elapsedTime")
        // Unlike run data, duration is written at once in any lifecycle state, provided a view
        // exists.
        _binding?.tvDuration?.text = RunDataFormatHelper.formatDuration1(elapsedTime)
        // 如果当前控制栏显示的是时间 则更新
        if (currentType == InRunCenterView.TextType.Duration) {
            _binding?.linearLayout2?.updateValue(RunningItemData("时长", RunDataFormatHelper.formatDuration1(elapsedTime)))
        }
    }

    override fun updateRunStateChange(state: RunningState) {
        // Forwards the state to every registered observer. When no view exists, the list is empty
        // and nothing happens.
        runningUIObservers.forEach {
            it.onRunStateChange(state)
        }
    }
    companion object {
        const val TAG = "RunController"
    }
}
