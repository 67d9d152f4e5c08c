/*
 * Loads community data for the device's last known location and publishes it through result,
 * reporting loading, error and success through the page state. On failure the error state carries
 * a retry that reloads as a first load.
 */
package cool.dingstock.running.ui.club

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.data.model.community.CommunityEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClubViewModel : BaseStateViewModel() {

    val result = MutableLiveData<CommunityEntity>()

    fun fetchInvite(): Flow<String> = repository.inviteFriend()

    fun refresh(isFirstLoad: Boolean = true) {
        // step 1: get location
        val location = DrcLocationManager.instance.lastKnownLocation()
        viewModelScope.launch {
            repository.fetchCommunity(
                location
            ).onStart {
                // Only first loads show the loading state; refresh(false) keeps the current
                // content visible while loading.
                if (isFirstLoad)
                    changePageState(EViewState.Loading())

            }.catch { e ->
                changePageState(
                    EViewState.Error(e.localizedMessage) {
                        // Retrying passes true, so the loading state shows again.
                        refresh(true)
                    })
            }.collectLatest {
                changePageState(EViewState.Success)
                // postValue hands the data to observers on the main thread later.
                result.postValue(it)
            }
        }
    }
}
