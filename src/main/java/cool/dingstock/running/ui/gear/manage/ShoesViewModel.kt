/*
 * Loads running-shoe brands, the series of one brand and shoe search results, and publishes each
 * through its own LiveData. Search takes a brand id plus a keyword or a local image path. With an
 * image, the file is uploaded first and the returned URL is sent to the repository search.
 * Searches report Loading, Success or Error through changeDialogState. The last keyword and image
 * path are kept so the screen can read or replace them.
 */
package cool.dingstock.running.ui.gear.manage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.data.model.GearBrandEntity
import cool.dingstock.running.data.model.GearSeries
import cool.dingstock.running.data.repository.ImageHelper
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import cool.dingstock.running.utils.Log
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 *
 * 描述:
 * 跑鞋
 */
class ShoesViewModel() : BaseStateViewModel() {
    private val dataResult = MutableLiveData<List<GearBrandEntity>>()
    private val brandSeriesResult = MutableLiveData<List<GearSeries>>()
    private val searchSeriesResult = MutableLiveData<List<ShoesDetailInfo>>()

    /**
     * 关键词
     */
    private var keyword: String? = null
    private var searchImage: String? = null
    /**
     * Starts true and turns false after the first brand list arrives in fetchAllGearBrands.
     */
    var isInitData: Boolean = true

    /**
     * 获取所有品牌
     */
    fun fetchAllGearBrands() {
        viewModelScope.launch {
            // Errors are only logged, so dataResult keeps its previous value on failure.
            repository.getAllGearBrand().catch {
                Log.d("GearVM",it.localizedMessage)
            }
                .collectLatest {brandInfo->
                    dataResult.postValue(brandInfo)
                    isInitData = false
                }
        }
    }

    fun fetchAllSeries(bid: String?) {
        viewModelScope.launch {
            // A null brand id is sent as an empty string.
            repository.getBrandSeries(bid?:"").catch {
                Log.d("GearVM",it.localizedMessage)
            }.collectLatest {series->
                brandSeriesResult.postValue(series)
            }
        }
    }

    val imageHelper = ImageHelper()
    /**
     * 跑鞋搜索
     * @param brandId    品牌ID
     * @param keyword    跑鞋名称
     * @param image      跑鞋图片
     */
    fun searchGear(brandId: String?, keyword: String?, image: String?) {
        // Without a brand id the call returns silently and no dialog state is set.
        if (brandId.isNullOrEmpty()) return

        // 关键词、图片 二选一
        if (keyword.isNullOrEmpty() && image.isNullOrEmpty()) {
            Log.e("Search", "keyword is null")
            return
        }

        this.keyword = keyword
        this.searchImage = image

        // A non-empty image takes precedence over a keyword, but the keyword is still sent with
        // the uploaded URL.
        if (!image.isNullOrEmpty()) {
            changeDialogState(DialogState.Loading())

            viewModelScope.launch(Dispatchers.IO) {
                // Inside supervisorScope, a failure in the async upload does not cancel this
                // scope; it is rethrown at await and caught by the catch below.
                supervisorScope {
                    try {
                        val updateOssData = imageHelper.ossGearSearch()
                        val searchImageFile = File(image)
                        Log.d("File", "exists: ${searchImageFile.exists()}")
                        Log.d("File", "canRead: ${searchImageFile.canRead()}")
                        val imageUrl: Deferred<String?> = async {
                            imageHelper.composeImageAndUpload(searchImageFile, 0, updateOssData)
                        }
                        val url = imageUrl.await()
                        // A null or empty URL counts as a failed upload, so the search is skipped.
                        if (url.isNullOrEmpty()) {
                            changeDialogState(DialogState.Error(Exception("上传图片失败")))
                            return@supervisorScope
                        }

                        repository.searchGear(brandId, keyword, url)
                            .catch { changeDialogState(DialogState.Error(it)) }
                            .collectLatest { data ->
                                changeDialogState(DialogState.Success())
                                searchSeriesResult.postValue(data)
                            }

                    } catch (e: Exception) {
                        // This catches failures before the search, such as an upload error; flow
                        // errors are handled by the catch above.
                        changeDialogState(DialogState.Error(e))
                    }
                }
            }
            return
        }
        // Keyword-only path; image is null or empty here, and Loading is set only when collection
        // starts.
        viewModelScope.launch {
            repository.searchGear(brandId, keyword, image).onStart {
                changeDialogState(DialogState.Loading())
            }.catch {
                changeDialogState(DialogState.Error(it))
            }.collectLatest { data ->
                changeDialogState(DialogState.Success())
                searchSeriesResult.postValue(data)
            }
        }
    }

    fun getBrandSeriesResult() = brandSeriesResult

    fun getSearchSeriesResult() = searchSeriesResult

    fun getDataResult() = dataResult

    fun getKeyword() = keyword

    fun getSearchImage() = searchImage

    /**
     * Changes only the stored value and does not start a search.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setSearchImage(searchImage: String?) {
        this.searchImage = searchImage
    }

}
