/*
 * Loads a paged, filterable competition list, a text search and the filter options from the
 * repository, and publishes each result through LiveData and the page state. Filter choices are
 * kept in filterMap. Both updateFilter and an empty search start a refresh, which resets the page
 * counter, cancels the running list load and reads every filter again. Load-more calls keep using
 * the counter, which advances once for each page received, and post to a different LiveData than
 * refreshes.
 */
package cool.dingstock.running.ui.competition.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.competition.CompetitionEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CompetitionVM : BaseStateViewModel() {

    /**
     * Index of the next page to request. A refresh sets it to 0, and the first page received
     * raises it to 1, so the next load-more asks for page 1.
     */
    private var listPage = 0

    private var isRefresh = false

    /**
     * Only a refresh cancels this job, so an older list load cannot post after the filters have
     * changed.
     */
    private var listJob: Job? = null

    /**
     * A missing key or a null entry sends null for that filter to the repository.
     */
    val filterMap: MutableMap<FilterCondition, CompetitionFilterItemEntity?> = mutableMapOf()
    val filterConditionList = MutableLiveData<CompetitionFilterEntity?>()

    val listRefreshResult = MutableLiveData<List<CompetitionEntity>>()
    val searchResult = MutableLiveData<List<CompetitionEntity>>()
    val loadMoreResult = MutableLiveData<List<CompetitionEntity>>()

    private fun isRefresh():Boolean {
        return listPage == 0
    }

    fun loadCompetitionList(isRefresh:Boolean = false, isFirstLoad:Boolean = false){
        if (isRefresh) {
            listPage = 0
            listJob?.cancel()
        }
        listJob = viewModelScope.launch {
            repository.loadCompetitionList(listPage,
                filterMap[FilterCondition.type]?.value,
                filterMap[FilterCondition.grade]?.value,
                filterMap[FilterCondition.month]?.value,
                filterMap[FilterCondition.province]?.value,
                filterMap[FilterCondition.applyStatus]?.value)
                .onStart {
                    // The loading page is shown only on the first load, so a pull-to-refresh keeps
                    // the list on screen.
                    if (isFirstLoad){
                        changePageState(EViewState.Loading())
                    }
                }
                .catch {
                    // Only a refresh shows the error page. A failed load-more posts no page, so
                    // the footer can offer a retry, and the list already shown stays.
                    if (isRefresh){
                        changePageState(EViewState.Error(throwable = it))
                    }else{
                        loadMoreResult.postValue(null)
                    }
                }
                .collectLatest {
                    // Raised for every page received, on refresh and on load-more alike.
                    listPage += 1
                    if (isRefresh){
                        // Both a null list and an empty list count as Empty.
                        if (!it.isNullOrEmpty()){
                            changePageState(EViewState.Success)
                        }else{
                            changePageState(EViewState.Empty())
                        }
                        listRefreshResult.postValue(it)
                    }else{
                        loadMoreResult.postValue(it)
                    }
                }
        }
    }

    fun loadFilterCondition(){
        viewModelScope.launch {
            repository.fetchFilterCondition()
                .catch {
                    // errors are ignored
                }
                .collectLatest {
                    // Because errors are ignored, this keeps the last options that were posted.
                    filterConditionList.postValue(it)
                }
        }
    }

    fun search(string: String?){
        // Results go to searchResult and leave listPage unchanged. A null or empty query goes back
        // to the filtered list from page 0.
        if (!string.isNullOrEmpty()){
            viewModelScope.launch {
                repository.searchCompetition(string)
                    .catch {
                        // A failed search shows the error page.
                        changePageState(EViewState.Error(throwable = it))
                    }
                    .collectLatest {
                        searchResult.postValue(it)
                    }
            }
        }else{
            loadCompetitionList(true)
        }
    }

    fun updateFilter(condition: FilterCondition, entity: CompetitionFilterItemEntity?){
        // Passing null clears this condition, and the list then loads again from the first page.
        filterMap[condition] = entity
        loadCompetitionList(true)
    }

}
