/*
 * Shows the in-run settings screen with three toggles: keep screen on, auto stop and audio
 * playback. Each toggle starts from the current InRunConfig value and writes its new checked state
 * back to InRunConfig whenever the user flips it. The binding comes from
 * RunningSettingViewBindingFactory with setContentView set to false, so the factory does not
 * attach the layout itself.
 */
package cool.dingstock.running.ui.setting

import android.os.Bundle

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.config.InRunConfig
import cool.dingstock.running.databinding.SettingActivityRunningSettingBinding

class RunningSettingActivity : BaseActivity<SettingActivityRunningSettingBinding>() {

    /**
     * Built once, on first access, under a lock. The cast is needed because the factory's declared
     * return type is the general ViewBinding.
     */
    override val binding: SettingActivityRunningSettingBinding
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                RunningSettingViewBindingFactory(this, false).invoke() as SettingActivityRunningSettingBinding
            }

    private fun setupView() {

        // 跑步过程中是否允许息屏
        binding.viewKeepScreenOn.changeCheckState(InRunConfig.keepScreenOn)
        // The initial state is applied before the callback is registered.
        binding.viewKeepScreenOn.addCheckedCallback{
            InRunConfig.keepScreenOn = it
        }

        // 自动停止跑步
        binding.viewRunAutoStop?.changeCheckState(InRunConfig.autoStopRun)
        binding?.viewRunAutoStop?.addCheckedCallback {
            InRunConfig.autoStopRun = it
        }

        // 音频播放
        binding?.viewAudio?.changeCheckState(InRunConfig.audioPlay)

        // 音频播放回调
        binding?.viewAudio?.addCheckedCallback {
            InRunConfig.audioPlay = it
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base class has finished its own setup before the
        // binding is first read here.
        setupView()
    }

}
