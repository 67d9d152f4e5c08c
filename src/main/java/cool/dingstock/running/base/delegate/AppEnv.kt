/*
 * Build environments, each with a string label; Pre's label is PreRelease.
 */
package cool.dingstock.running.base.delegate

import androidx.annotation.Keep

@Keep
enum class AppEnv(val env: String) {
    Release("Release"),
    Debug("Debug"),
    Pre("PreRelease");
}
