/*
 * Hosts a share view for the short workout card and feeds it workout details from the
 * activity-scoped WorkoutShareViewModel. Each lifecycle callback is passed on to that view, which
 * needs them for its embedded map. Data observation starts only in onVisibleFirst, so a card that
 * is never shown never gets data. Capture requests made through ISnapshot are passed to the view,
 * and the result comes back through the callback.
 */
package cool.dingstock.running.ui.workout.share

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import cool.dingstock.running.R
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.databinding.FragmentShareWorkoutShortBinding
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment

class WorkoutShareShortFragment : BaseFragment(R.layout.fragment_share_workout_short), ISnapshot {

    companion object {
        fun instance(): WorkoutShareShortFragment {
            return WorkoutShareShortFragment()
        }
    }

    private val viewModel: WorkoutShareViewModel by activityViewModels()
    private val binding: FragmentShareWorkoutShortBinding by viewBindingFragment(FragmentShareWorkoutShortBinding::bind)

    /**
     * This is called once, from onVisibleFirst. LiveData delivers its latest value when an
     * observer registers, so details posted before the card became visible still arrive. post runs
     * setupData from the share view's message queue, after the view is attached.
     */
    private fun observerDataChange() {
        viewModel.data.observe(this) {
            binding.viewShare.post {
                // A null value is skipped, so the view keeps whatever it showed before.
                if (it != null) {
                    Log.d("Share", "observerDataChange")
                    binding.viewShare.setupData(it, Rect(200, 100, 200, 700))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The share view is torn down before super.onDestroy(), while the binding can still reach
        // it.
        binding.viewShare.onDestroy()
        super.onDestroy()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("Share", "onFragmentCreated")
        binding.viewShare.onCreate()
    }

    override fun onPause() {
        super.onPause()
        binding.viewShare.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewShare.onResume()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        Log.d("Share", "onVisibleFirst")
        observerDataChange()
    }

    /**
     * The share view may call the callback asynchronously, after its own capture finishes.
     */
    override fun snapshot(callback: (Bitmap) -> Unit) {
        binding.viewShare.snapshot {
            callback.invoke(it)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.viewShare.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.viewShare.onStop()
    }
}
