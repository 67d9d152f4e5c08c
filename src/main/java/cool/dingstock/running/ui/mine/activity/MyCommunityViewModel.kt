/*
 * Loads community categories and a community list from the repository into LiveData for the screen
 * to observe. refresh loads both, requesting the list with a null category id; updateCategory
 * records the chosen category and index, then reloads the list for it. Each flow has an empty
 * catch, so on failure the LiveData keeps its previous value.
 */
package cool.dingstock.running.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseViewModel
import cool.dingstock.running.data.model.achievement.AchievementCategory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 功能：我的社群成就数据
 */

class MyCommunityViewModel : BaseViewModel() {

    val categoryLiveData = MutableLiveData<List<AchievementCategory>>()

    val listResult = MutableLiveData<List<AttendItemData>>()

    /**
     * 当前选中的分类
     */
    private var lastCategory: AchievementCategory? = null

    /**
     * Stays -1 until updateCategory is called.
     */
    var lastCategoryIndex = -1
        private set

    private var type = "club"

    /**
     * 按分类获取社群列表
     */
    fun fetchCategoryList(categoryId: String?) {
        viewModelScope.launch {
            repository.getCommunityList(categoryId)
                .catch {}
                .collectLatest {
                    // postValue allows the emission to arrive off the main thread.
                    listResult.postValue(it)
                }
        }
    }

    fun getCategory() {

        viewModelScope.launch {
            repository.getCommunityCount()
                .catch {}
                .collectLatest {
                    categoryLiveData.postValue(it)
                }
        }
    }

    /**
     * Returns "社群" until updateCategory has stored a category.
     */
    fun getCategoryType() = lastCategory?.categoryName ?: "社群"

    fun refresh() {
        getCategory()
        fetchCategoryList(null)
    }

    fun updateCategory(index: Int, category: AchievementCategory) {
        this.lastCategory = category
        this.lastCategoryIndex = index
        fetchCategoryList(category.categoryId)
    }

    fun updateType(string: String) {
        this.type = string
    }

}
