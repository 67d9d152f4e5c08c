/*
 * Loads gear brands and a brand's series, and runs a gear search by keyword or by image, posting
 * each result to LiveData. An image search first gets upload data from imageHelper, then uploads
 * the file to get a URL, then searches with that URL, all on the IO dispatcher. A keyword-only
 * search queries the repository directly. Both search paths report progress through dialog states:
 * Loading before the work, Success for each emitted result, and Error on failure.
 */
package cool.dingstock.running.ui.gear.search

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class GearActivitySearchVM : BaseStateViewModel() {
    val dataResult = MutableLiveData<List<GearBrandEntity>>()
    /**
     * Starts true and becomes false once the first brand list has been posted, so it shows whether
     * brands have arrived yet.
     */
    internal var isInitData = true

    val brandSeriesResult = MutableLiveData<List<GearSeries>>()
    val searchSeriesResult = MutableLiveData<List<ShoesDetailInfo>>()

    var keyword:String? = null
    var searchImage:String? = null

    /**
     * Errors from the brand flow are only logged, so dataResult keeps whatever value it already
     * had.
     */
    fun fetchAllGearBrands() {
        viewModelScope.launch {
            repository.getAllGearBrand()
                .catch {
                    Log.d("GearVM", it.localizedMessage)
                }.collectLatest {
                    dataResult.postValue(it)
                    isInitData = false
                }
        }
    }
    /**
     * A null brandId is passed on as an empty string rather than skipping the request.
     */
    fun fetchAllSeries(brandId: String?) {
        viewModelScope.launch {
            repository.getBrandSeries(brandId.orEmpty())
                .catch {
                    Log.d("GearVM", it.localizedMessage)
                }.collectLatest {
                    brandSeriesResult.postValue(it)
                }
        }
    }

    /**
     * Returns without changing state unless brandId is non-empty and at least one of keyword or
     * image is given. A non-empty image takes priority, so when both are present the upload path
     * runs and the keyword is sent along with the URL.
     */
    fun searchGear(brandId: String?, keyword: String?, image: String?){
        if (brandId.isNullOrEmpty()){return}
        if (keyword.isNullOrEmpty() && image.isNullOrEmpty()) {
            Log.e("Search", "keyword is null")
            return
        }
        // These are stored only after validation, so a rejected call leaves the previous query in
        // place.
        this.keyword = keyword
        this.searchImage = image
        if (!image.isNullOrEmpty()) {
            changeDialogState(DialogState.Loading())
            viewModelScope.launch(Dispatchers.IO) {
                // Exceptions from fetching upload data, uploading, or starting the search are
                // caught below and set the Error state.
                supervisorScope {
                    try {
                        val data = imageHelper.ossGearSearch()
                        val file = File(image)
                        Log.d("File","exists: ${file.exists()}")
                        Log.d("File","canRead: ${file.canRead()}")

                        // Awaiting at once makes the upload finish before the search starts,
                        // because the search needs the URL.
                        val imageURL = async {
                                imageHelper.composeImageAndUpload(file, 0, data)
                        }.await()
                        // A null or empty URL ends the search with an error and no result posted.
                        if (imageURL.isNullOrEmpty()) {
                            changeDialogState(DialogState.Error(Exception("上传图片失败")))
                            return@supervisorScope
                        }
                        repository.searchGear(brandId, keyword, imageURL)
                            .catch {
                                Log.d("GearVM", it.localizedMessage)
                                changeDialogState(DialogState.Error(it))
                            }.collectLatest {
                                changeDialogState(DialogState.Success())
                                searchSeriesResult.postValue(it)
                            }
                    } catch (e: Exception) {
                        Log.d("GearVM", e.localizedMessage)
                        changeDialogState(DialogState.Error(e))
                    }
                }
            }
        }else{
            // Here Loading is set in onStart, so it fires when collection begins.
            viewModelScope.launch {
                repository.searchGear(brandId, keyword, image)
                    .onStart {
                        changeDialogState(DialogState.Loading())
                    }
                    .catch {
                        Log.d("GearVM", it.localizedMessage)
                        changeDialogState(DialogState.Error(it))
                    }.collectLatest {
                        changeDialogState(DialogState.Success())
                        searchSeriesResult.postValue(it)
                    }
            }
        }
    }

    /**
     * The helper is created with the view model, so it exists before any search can call it.
     */
    private val imageHelper = ImageHelper()
}
