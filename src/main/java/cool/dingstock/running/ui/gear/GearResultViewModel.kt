/*
 * Loads lists of gear either by series id or by brand and keyword search, and reports each load
 * through the shared page state plus one LiveData per kind of load. Each call launches a coroutine
 * in viewModelScope that collects a repository flow: onStart sets Loading, catch sets Error, and
 * each emission sets Empty or Success.
 */
package cool.dingstock.running.ui.gear

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class GearResultViewModel : BaseStateViewModel() {

    val searchSeriesResult = MutableLiveData<List<ShoesDetailInfo>>()

    val dataList = MutableLiveData<List<ShoesDetailInfo>>()

    fun getListBySeriesId(id: String) {
        viewModelScope.launch {
            repository.getGearBySeriesId(id).onStart {
                changePageState(EViewState.Loading())
            }.catch {
                changePageState(EViewState.Error(it.localizedMessage))
            }.collectLatest {
                // An empty emission only sets Empty, so dataList keeps whatever list it last held,
                // unlike searchSeriesResult.
                if (it.isEmpty()) {
                    changePageState(EViewState.Empty())
                } else {
                    changePageState(EViewState.Success)
                    dataList.postValue(it)
                }
            }
        }
    }

    fun searchGear(brandId: String?, keyword: String?) {
        // With both inputs null or empty the call returns before any page state change. Otherwise
        // a null side becomes an empty string: brandId null with keyword "air" searches with ("",
        // "air").
        if (brandId.isNullOrEmpty() && keyword.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            repository.searchGear(brandId ?: "", keyword ?: "")
                .onStart {
                    changePageState(EViewState.Loading())
                }.catch {
                    changePageState(EViewState.Error(it.localizedMessage))
                    Log.d("GearVM", it.localizedMessage)
                }.collectLatest {
                    // Every emission is posted as it is, including an empty list. Page state is
                    // set to Empty or Success here.
                    if (it.isEmpty()) {
                        changePageState(EViewState.Empty())
                    } else {
                        changePageState(EViewState.Success)
                    }
                    searchSeriesResult.postValue(it)
                }
        }
    }
}
