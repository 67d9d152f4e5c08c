package cool.dingstock.running.ui.activity.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.activity.ActivityItemEntity
import cool.dingstock.running.data.model.competition.ActivityFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.ui.competition.list.FilterCondition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ActivityListViewModel : BaseStateViewModel() {

    private var isRefresh = false

    var listPage = 0
    private var listJob: Job? = null
    private fun isRefresh(): Boolean = listPage == 0

    val filterMap = mutableMapOf<FilterCondition, CompetitionFilterItemEntity?>()
    val filterConditionList = MutableLiveData<ActivityFilterEntity>()

    val listRefreshResult = MutableLiveData<List<ActivityItemEntity>>()
    val loadMoreResult = MutableLiveData<List<ActivityItemEntity>>()


    fun loadFilterCondition() {
        viewModelScope.launch {
            repository.fetchActivityCondition().catch {
                // errors are ignored
            }.collectLatest {
                filterConditionList.postValue(it)
            }
        }
    }

    fun loadPageList(isRefresh: Boolean = false, isFirstLoad: Boolean = false) {
        // A refresh restarts from page 0 before the request is built, and drops a request still
        // running, so only the latest list arrives and counts a page.
        if (isRefresh) {
            listPage = 0
            listJob?.cancel()
        }
        listJob = viewModelScope.launch {
            repository.activityList(
                listPage,
                filterMap[FilterCondition.status]?.value,
                filterMap[FilterCondition.province]?.value
            ).onStart {
                // The loading state is shown only on the first load.
                if (isFirstLoad) {
                    changePageState(EViewState.Loading())
                }
            }.catch {
                // Only a refresh failure changes the page state. A load-more failure leaves the
                // list already shown as it is and posts no page, so the footer can offer a retry.
                if (isRefresh) {
                    changePageState(EViewState.Error(throwable = it))
                } else {
                    loadMoreResult.postValue(null)
                }
            }.collectLatest {
                // The page advances only when a result arrives, so after a failed load the next
                // call asks for the same page again.
                listPage++
                if (isRefresh) {
                    // A null or empty first page shows the empty state.
                    if (!it.isNullOrEmpty()) {
                        changePageState(EViewState.Success)
                    } else {
                        changePageState(EViewState.Empty())
                    }
                    listRefreshResult.postValue(it)
                } else {
                    loadMoreResult.postValue(it)
                }
            }
        }
    }

    fun updateFilter(condition: FilterCondition, entity: CompetitionFilterItemEntity?) {
        filterMap[condition] = entity
        // Any filter change reloads from page 0.
        loadPageList(true)
    }
}
