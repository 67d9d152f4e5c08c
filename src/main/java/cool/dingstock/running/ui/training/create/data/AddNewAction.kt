/*
 * Immutable holder of one name, kept from shrinking by the Keep annotation.
 */
package cool.dingstock.running.ui.training.create.data

import androidx.annotation.Keep

@Keep
data class AddNewAction(
    val name: String = ""
)
