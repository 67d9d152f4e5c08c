package cool.dingstock.running.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.VendorData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DataManageVM : BaseViewModel() {

    val resultLiveData = MutableLiveData<List<VendorData>>()

    fun fetchData() {
        viewModelScope.launch {
            // Errors are swallowed here, so a failed fetch posts nothing and the list keeps its
            // previous items.
            repository.fetchVendor().catch {
            }.collectLatest {
                resultLiveData.postValue(it)
            }
        }
    }
}
