/*
 * Holds the achievement screen's category list and item list as LiveData. refresh loads both
 * without a category; updateCategory remembers the chosen tab and reloads items for that category.
 * Load failures are swallowed, so observers keep the last posted values.
 */
package cool.dingstock.running.ui.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.achievement.AchievementCategory
import cool.dingstock.running.data.model.achievement.AchievementItemEntity

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.`catch`

class AchievementVM : BaseStateViewModel() {
    val categoryLiveData = MutableLiveData<List<AchievementCategory>>()
    val list = MutableLiveData<List<AchievementItemEntity>>()
    private var lastCategory: AchievementCategory? = null

    /**
     * Stays -1 until updateCategory is first called; only this class can change it.
     */
    var lastCategoryIndex = -1
        private set

    fun fetchCategory() {
        viewModelScope.launch {
            repository.fetchAchievementCategory()
                .catch {
                }.collectLatest {
                    ArrayList<AchievementCategory>()
                    categoryLiveData.postValue(it)
                }
        }
    }

    /**
     * refresh passes null and updateCategory passes the selected categoryId. Earlier calls are not
     * cancelled, so whichever load finishes last decides the posted list.
     */
    fun fetchList(category: String? = null) {
        viewModelScope.launch {
            repository.fetchUserAchievement(category)
                .catch {

                }.collectLatest {
                    list.postValue(it)
                }
        }
    }

    fun refresh() {
        fetchCategory()
        fetchList()
    }

    /**
     * The selection is stored before fetching, so lastCategoryIndex is already updated when the
     * new list arrives.
     */
    fun updateCategory(index: Int, category: AchievementCategory) {
        this.lastCategory = category
        this.lastCategoryIndex = index
        fetchList(category.categoryId)
    }

}
