/*
 * Inflates the running settings layout with the given activity's layout inflater and returns the
 * binding. Only when setContentView is true does it also make the binding's root the activity's
 * content view. As a function type, an instance is invoked like a function.
 */
package cool.dingstock.running.ui.setting

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

import cool.dingstock.running.databinding.SettingActivityRunningSettingBinding

/**
 * Holds no state beyond its constructor arguments, so every invoke inflates a new, separate view
 * tree.
 */
class RunningSettingViewBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return activity.run {
            SettingActivityRunningSettingBinding.inflate(layoutInflater).also { binding ->
                if (setContentView) {
                    setContentView(binding.root)
                }
            }
        }
    }
}
