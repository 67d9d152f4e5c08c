/*
 * Gives each ViewModel its own DrcRepository instance, and adds a ViewModel extension that shows a
 * short toast through ToastUtil.
 */
package cool.dingstock.running.common.base.vm

import androidx.lifecycle.ViewModel
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.data.repository.DrcRepository

/**
 * Repository 持有者
 */
open class BaseViewModel : ViewModel() {
    var repository: DrcRepository = DrcRepository()

}

fun ViewModel.showToast(msg: String) {
    ToastUtil.shortMsg(msg)
}
