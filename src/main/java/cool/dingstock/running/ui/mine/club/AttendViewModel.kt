/*
 * Loads either the user's clubs or the user's activities and posts the list to one of two LiveData
 * fields. A private type string picks the source: "club" (the default) selects clubs, and any
 * other value selects activities. Call updateType before refresh to switch lists.
 */
package cool.dingstock.running.ui.mine.club

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.club.ClubActivityEntity

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class AttendViewModel : BaseViewModel() {

    private var type = "club"

    val clubResult: MutableLiveData<List<ClubEntity>> = MutableLiveData<List<ClubEntity>>()

    val activityResult: MutableLiveData<List<ClubActivityEntity>> =
        MutableLiveData<List<ClubActivityEntity>>()

    /**
     * Each call launches a new collection in viewModelScope, which ends when the ViewModel is
     * cleared.
     */
    fun refresh() {
        viewModelScope.launch {
            if (type == "club") {
                // Load errors are ignored
                repository.userClubs().catch {

                }.collectLatest {
                    // postValue allows posting from any thread. Several quick posts before the
                    // main thread runs may deliver only the last one.
                    clubResult.postValue(it)
                }
            } else {
                repository.userActivities().catch {

                }.collectLatest {
                    activityResult.postValue(it)
                }
            }
        }
    }

    /**
     * This changes only which source the next refresh reads. It does not reload by itself.
     */
    fun updateType(string: String) {
        type = string
    }
}
