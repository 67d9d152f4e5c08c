package cool.dingstock.running.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.VendorData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DataManageVM : BaseViewModel() {

    val resultLiveData = MutableLiveData<List<VendorData>>()

    fun fetchData() {
        viewModelScope.launch {
            // A failed fetch shows its message and posts the previous items again, so the
            // refresh ends and the list keeps them.
            repository.fetchVendor().catch {
                ToastUtil.shortMsg(it.localizedMessage ?: "")
                resultLiveData.postValue(resultLiveData.value ?: emptyList())
            }.collectLatest {
                resultLiveData.postValue(it)
            }
        }
    }
}
