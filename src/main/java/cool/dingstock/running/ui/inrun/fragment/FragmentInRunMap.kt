/*
 * Shows the map screen during a run. It passes the fragment's lifecycle to the map view, and it
 * draws the live route and metrics as RunDataAsync callbacks arrive. Taps on the control panel
 * become lock, pause, resume and stop calls on the activity-scoped RunningManager and
 * RunningViewModel. Each run state change is passed to the RunningUIChange observers in
 * runningUIObservers. The binding exists only from onCreateView to onDestroyView, so the callbacks
 * reach views through the nullable _binding and do nothing once the view is gone.
 */
package cool.dingstock.running.ui.inrun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import app.resources.LayoutRes

import org.greenrobot.eventbus.EventBus

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import cool.dingstock.running.data.model.run.DrcLatLng
import cool.dingstock.running.databinding.FragmentRunningMapBinding
import cool.dingstock.running.manager.run.RunningManager
import cool.dingstock.running.manager.run.RunningState
import cool.dingstock.running.manager.run.model.RunPointData
import cool.dingstock.running.ui.inrun.RunDataAsync
import cool.dingstock.running.ui.inrun.RunningViewModel
import cool.dingstock.running.ui.inrun.view.RunActionDelegate
import cool.dingstock.running.ui.inrun.view.RunningUIChange
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.launch.Recorder

/**
 * 运动中地图展示
 */
class FragmentInRunMap : Fragment(LayoutRes.fragment_running_map), RunDataAsync {

    companion object {
        const val TAG = "RunningMapFragment"
    }

    /**
     * Set to null in onDestroyView so the fragment keeps no reference to a destroyed view
     * hierarchy.
     */
    private var _binding: FragmentRunningMapBinding? = null

    /**
     * Throws if it is read outside the view's lifetime, so it is used only in lifecycle steps
     * where the view exists.
     */
    private val binding get() = _binding!!

    /**
     * These models are scoped to the host activity, so the run state is shared with it and
     * outlives this fragment's view.
     */
    private val runningManager: RunningManager by activityViewModels()
    private val viewModel: RunningViewModel by activityViewModels()

    /**
     * Holds views from the binding, so it is emptied whenever the view is destroyed.
     */
    private val runningUIObservers = mutableListOf<RunningUIChange>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        _binding = FragmentRunningMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // In the normal order onDestroyView has already nulled the binding, so this call on the
        // map usually does nothing.
        _binding?.inrunMap?.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        _binding?.inrunMap?.onDestroy()
        // The list is cleared before the binding is dropped, so no observer still points at a
        // destroyed view.
        runningUIObservers.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.inrunMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        Recorder.d("run onResume")
        // Rebinds the user's location on every resume, for example after the app returns from the
        // background.
        startLocation()
    }

    override fun onStart() {
        super.onStart()
        binding.inrunMap.onStart()
    }


    override fun onStop() {
        super.onStop()
        Log.d("RunFragment", "onPause")
        _binding?.inrunMap?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")
        // The map is created first, and setupView relies on setupMap having already registered the
        // control view.
        setupMap()
        setupView()
        observerState()
    }

    private fun observerState() {
        viewModel.inRunLockLiveData.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData emits null.
            _binding?.runningControlView?.visibleLockView(it!!)
        }
    }

    private fun setupMap() {
        binding.inrunMap.onCreate(true)
        binding.inrunMap.bindUserLocation()
        runningUIObservers.add(binding.runningControlView)
    }

    private fun setupView() {
        binding.runningControlView.apply {
            actionListener = object : RunActionDelegate {
                override fun onClickLock() {
                    viewModel.changeInRunLock()
                }

                override fun onClickRun() {
                    // A single button toggles the run: a running run pauses, and any other state
                    // resumes.
                    if (runningManager.isRunning()) {
                        runningManager.onPause()
                    } else {
                        runningManager.onResume()
                    }

                }

                override fun onClickStop() {
                    runningManager.onStop()
                }

            }
        }
        // setupMap already added this view, so this check keeps a single entry and stops each
        // state change from being delivered twice.
        if (!runningUIObservers.contains(binding.runningControlView)) {
            runningUIObservers.add(binding.runningControlView)
        }
    }


    /**
     * 开始定位
     */
    private fun startLocation() {
        // Location is bound only when fine location permission is granted; without it the map is
        // left unchanged.
        if (XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION)) {
            _binding?.inrunMap?.bindUserLocation()
        }
    }


    override fun updateRunDataChange(result: RunPointData?) {
        _binding?.viewMapMetric?.updateInRunData(result)
        // The metrics update even when the result is null, but the route is extended only for a
        // real point.
        if (result != null) {
            _binding?.inrunMap?.mapDrawer?.onDrawInRunPolyline(
                DrcLatLng(result.latitude, result.longitude)
            )
        }
    }

    override fun updateRunDurationChange(elapsedTime: Long) {
        Log.d(TAG, "更新时间 $elapsedTime")
        _binding?.viewMapMetric?.updateInRunDuration(elapsedTime)
    }

    override fun updateRunStateChange(state: RunningState) {
        // Observers are notified in the order they were registered.
        this.runningUIObservers.forEach {
            it.onRunStateChange(state)
        }
    }

}
