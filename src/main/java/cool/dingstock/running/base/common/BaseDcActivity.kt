/*
 * Base activity that makes subclasses supply toast, loading-dialog and route-navigation behaviour.
 */
package cool.dingstock.running.base.common

import androidx.appcompat.app.AppCompatActivity

abstract class BaseDcActivity : AppCompatActivity() {

    abstract fun showToastShort(msg: String)

    abstract fun showLoadingDialog()

    abstract fun hideLoadingDialog()

    abstract fun navigationTo(route: String)

}
