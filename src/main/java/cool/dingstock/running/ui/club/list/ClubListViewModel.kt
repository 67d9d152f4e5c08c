/*
 * Loads a paged club list, filtered by the selected province, and the club filter options, and
 * publishes them through LiveData. loadCompetitionList keeps its position in listPage: a refresh
 * resets it to 0, and each delivered page advances it. A refresh sets the page state and posts to
 * listRefreshResult, while later pages post to loadMoreResult. updateFilter stores a selection in
 * filterMap and starts a refresh, so each request reads the current province.
 */
package cool.dingstock.running.ui.club.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.data.model.club.ClubItemEntity
import cool.dingstock.running.data.model.competition.ClubFilterEntity
import cool.dingstock.running.data.model.competition.CompetitionFilterItemEntity
import cool.dingstock.running.ui.competition.list.FilterCondition
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClubListViewModel: BaseStateViewModel() {

    private var isRefresh = false

    /**
     * Zero-based index of the next page to request; a refresh then two load-mores leave it at 3.
     */
    private var listPage = 0;

    /**
     * Requests read only the province entry; a missing or null entry passes a null province value.
     */
    val filterMap = mutableMapOf<FilterCondition, CompetitionFilterItemEntity?>()
    val filterConditionList = MutableLiveData<ClubFilterEntity>()
    val listRefreshResult = MutableLiveData<List<ClubItemEntity>>()
    val loadMoreResult = MutableLiveData<List<ClubItemEntity>>()

    private fun isRefresh() = listPage == 0

    fun loadCompetitionList(isRefresh: Boolean = false, isFirstLoad: Boolean = false ){
        if (isRefresh) {
            listPage = 0
        }
        viewModelScope.launch {
            repository
                .clubList(listPage, filterMap[FilterCondition.province]?.value)
                .onStart {
                    if (isFirstLoad) {
                        // The loading state appears only on the first load, so a later refresh or
                        // load-more keeps the current content on screen.
                        changePageState(EViewState.Loading())
                    }
                }
                .catch {
                    // Only a refresh reports an error as page state; a load-more failure posts no
                    // page, so the footer can offer a retry.
                    if (isRefresh) {
                        changePageState(EViewState.Error(throwable = it))
                    } else {
                        loadMoreResult.postValue(null)
                    }
                }
                .collectLatest {
                    // Advances even when the page is empty, so the next load-more asks for the
                    // following page.
                    listPage += 1
                    if (isRefresh) {
                        // A null or empty first page gives the Empty state, but the list is still
                        // posted to observers.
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

    fun loadFilterCondition() {
        viewModelScope.launch {
            repository
                .fetchClubCondition()
                .catch {
                    // errors while loading filter conditions are ignored
                }.collectLatest {
                    filterConditionList.postValue(it)
                }
        }
    }

    fun updateFilter(condition: FilterCondition, entity: CompetitionFilterItemEntity?) {
        filterMap[condition] = entity
        // Any filter change reloads from page 0 instead of appending to the current list.
        loadCompetitionList(true)
    }

}
