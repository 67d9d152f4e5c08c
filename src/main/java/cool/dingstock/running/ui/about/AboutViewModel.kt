/*
 * Maps a CommonUrl choice to its type key and returns the repository's flow of the matching URL
 * string.
 */
package cool.dingstock.running.ui.about

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.ui.login.CommonUrl
import kotlinx.coroutines.flow.Flow

class AboutViewModel:BaseStateViewModel() {

    fun loadUrl(type: CommonUrl): Flow<String> = repository.commonUrl(type.type)

}
