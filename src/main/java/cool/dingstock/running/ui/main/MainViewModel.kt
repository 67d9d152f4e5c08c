/*
 * Keeps the selected main tab in LiveData, and postValue lets any thread report a selection.
 */
package cool.dingstock.running.ui.main

import androidx.lifecycle.MutableLiveData

import cool.dingstock.running.common.base.vm.BaseViewModel

class MainViewModel : BaseViewModel() {
    val tabSelectLiveData = MutableLiveData<MainTab>()

    fun onSelectedTab(tab: MainTab) {
        tabSelectLiveData.postValue(tab)
    }
}
