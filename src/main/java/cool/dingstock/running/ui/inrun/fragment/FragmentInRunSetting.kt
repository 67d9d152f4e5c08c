/*
 * Each switch starts from its stored InRunConfig value and writes back to it when toggled.
 * Keep-screen-on is also posted to the RunningViewModel shared with the activity. The lock row
 * goes straight to the view model.
 */
package cool.dingstock.running.ui.inrun.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.databinding.FragmentInrunSettingBinding
import cool.dingstock.running.ui.inrun.RunningViewModel

/**
 * 运动中设置：语音播报、自动暂停、屏幕常亮、锁屏
 */
class FragmentInRunSetting : Fragment() {

    private var _binding: FragmentInrunSettingBinding? = null

    /**
     * This is only valid between onCreateView and onDestroyView. Outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * This is scoped to the activity, so it is the same RunningViewModel instance the activity and
     * its other fragments use.
     */
    private val viewModel: RunningViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInrunSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored state is set before the callback is attached.
        binding.viewAudioPlay.changeCheckState(InRunConfig.audioPlay)
        binding.viewAudioPlay.addCheckedCallback {
            InRunConfig.audioPlay = it
        }
        binding.viewRunAutoStop.changeCheckState(InRunConfig.autoStopRun)
        binding.viewRunAutoStop.addCheckedCallback {
            InRunConfig.autoStopRun = it
        }
        binding.viewScreenKeep.changeCheckState(InRunConfig.keepScreenOn)
        binding.viewScreenKeep.addCheckedCallback {
            InRunConfig.keepScreenOn = it
            // postValue hands the new value to the main thread, so observers of screenOnLiveData
            // see it after this returns.
            viewModel.screenOnLiveData.postValue(it)
        }
        binding.viewLock.setOnClickListener {
            // Locking is handled entirely by the view model, and this fragment holds no lock
            // state.
            viewModel.changeInRunLock()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // lives on.
        _binding = null
    }
}
