/*
 * Inflates the main settings layout with the activity's layout inflater and returns the binding.
 * It sets the root as the activity's content view only if setContentView is true. Each invoke
 * inflates a new view tree.
 */
package cool.dingstock.running.ui.setting

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

import cool.dingstock.running.databinding.ActivitySettingBinding

class SettingActivityViewBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {

        return activity.run {
            ActivitySettingBinding.inflate(layoutInflater).also { binding ->
                if (setContentView) {
                    setContentView(binding.root)
                }
            }

        }
    }
}
