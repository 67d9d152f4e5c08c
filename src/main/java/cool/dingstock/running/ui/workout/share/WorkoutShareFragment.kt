/*
 * Shows a workout share view inside a fragment and forwards each lifecycle callback to it. The
 * view gets its data from a view model scoped to the activity, and callers can take a snapshot of
 * it through ISnapshot. The instance factory stores a mode flag in the arguments. onCreate reads
 * the flag back, and onFragmentCreated tells the view whether it is in long mode before starting
 * it. Observers are attached on first visibility.
 */
package cool.dingstock.running.ui.workout.share

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted

import cool.dingstock.running.R
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.databinding.FragmentShareWorkoutBinding
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

import kotlinx.coroutines.launch

class WorkoutShareFragment : BaseFragment(R.layout.fragment_share_workout), ISnapshot {

    companion object {

        const val SNAP_SHOT = 1

        const val SNAP_LONG = 2

        const val TAG = "SHARE_LONG"

        /**
         * Only equality with SNAP_LONG is checked, so any other value behaves like SNAP_SHOT.
         */
        fun instance(longPic: Int): WorkoutShareFragment {
            val fragment = WorkoutShareFragment()
            val bundle = Bundle()
            bundle.putInt("long_pic", longPic)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding: FragmentShareWorkoutBinding by viewBindingFragment(FragmentShareWorkoutBinding::bind)

    /**
     * activityViewModels shares one view model instance with the host activity.
     */
    private val viewModel: WorkoutShareViewModel by activityViewModels()

    private var longPic = SNAP_SHOT

    /**
     * 监听数据改变
     */
    private fun observerDataChange() {

        lifecycleScope.launch {
            lifecycle.whenCreated {


            }
            lifecycle.whenStarted {


            }
            lifecycle.whenResumed {

            }
        }

        // Each update is queued with post, so setupData runs in a later pass of the main thread.
        viewModel.data.observe(this) {
            binding.viewShare.post {
                // Null data is ignored, so the view keeps what it last showed.
                it?.let {
                    Log.d(TAG, "更新数据")
                    binding.viewShare.setupData(it, Rect(200, 100, 200, 700))
                }
            }
        }

        // 监听页面事件
        viewModel.event.observe(this) {
            if (longPic == SNAP_LONG) {

            } else {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments exist but lack the key, getInt returns 0, which behaves like snapshot mode.
        // The fallback applies only when arguments is null.
        longPic = arguments?.getInt("long_pic") ?: SNAP_SHOT
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        binding.viewShare.onDestroy()
        super.onDestroy()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onFragmentCreated")
        // The long-mode flag is set before the view's onCreate so it is in place when the view
        // starts.
        binding.viewShare.setupLongPic(longPic == SNAP_LONG)
        binding.viewShare.onCreate()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        binding.viewShare.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        binding.viewShare.onResume()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
        binding.viewShare.onStart()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
        binding.viewShare.onStop()
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // observerDataChange is called here so observers are registered on first visibility.
        observerDataChange()
    }

    override fun snapshot(callback: (Bitmap) -> Unit) {
        // The bitmap produced by the view is handed straight to the caller's callback.
        binding.viewShare.snapshot {
            callback.invoke(it)
        }
    }
}
