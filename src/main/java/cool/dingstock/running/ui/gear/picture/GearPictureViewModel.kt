/*
 * Searches gear either by keyword or by a local image, reporting progress through the dialog state
 * and results through searchSeriesResult. For an image, it runs on the IO dispatcher: it fetches
 * upload data from ImageHelper, uploads the file with that data, and then passes the returned URL
 * to repository.searchGear. For a keyword, it collects repository.searchGear directly in
 * viewModelScope. Each failure sets an Error state and posts null.
 */
package cool.dingstock.running.ui.gear.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.data.repository.ImageHelper
import cool.dingstock.running.ui.gear.ShoesDetailInfo
import cool.dingstock.running.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import java.io.File

class GearPictureViewModel : BaseStateViewModel() {

    /**
     * Set by searchGear only after its input checks pass, before the search runs, so it still
     * holds the request if the search then fails.
     */
    var searchImage: String? = null
    var keyword: String? = null
    /**
     * Holds the last search's list, or null after any upload or search failure.
     */
    val searchSeriesResult = MutableLiveData<List<ShoesDetailInfo>?>()

    val imageHelper = ImageHelper()

    /**
     * Returns without changing any state when brandId is empty, or when both keyword and image are
     * empty.
     */
    fun searchGear(brandId: String?, keyword: String?, image: String?) {
        if (brandId.isNullOrEmpty()) {
            return
        }
        if (keyword.isNullOrEmpty() && image.isNullOrEmpty()) {
            Log.e("Search", "keyword is null")
            return
        }
        this.keyword = keyword
        this.searchImage = image
        // Any non-null image takes the image path, and the keyword is still passed along with it.
        if (image != null) {
            //以图搜图
            changeDialogState(DialogState.Loading())
            viewModelScope.launch(Dispatchers.IO) {
                // Inside supervisorScope a failed async upload does not cancel the scope, so await
                // rethrows it into the catch below.
                supervisorScope {
                    try {
                        val ossData = imageHelper.ossGearSearch()
                        //1.先上传图片到图片库,拿到url
                        val file = File(image)
                        Log.d("File", "exists: ${file.exists()}")
                        Log.d("File", "canRead: ${file.canRead()}")
                        // Started and awaited at once, so the search always waits for the upload.
                        val dfdUrl = async {
                            imageHelper.composeImageAndUpload(
                                file, ossResult = ossData
                            )
                        }
                        // A null or empty upload URL ends the search with an error and an empty
                        // result.
                        val searchURL = dfdUrl.await()
                        if (searchURL.isNullOrEmpty()) {
                            changeDialogState(DialogState.Error(Exception("上传图片失败")))
                            searchSeriesResult.postValue(null)
                            return@supervisorScope
                        }
                        //2.以图搜图返回结果
                        repository.searchGear(brandId, keyword, searchURL).catch {
                            changeDialogState(DialogState.Error(it))
                            searchSeriesResult.postValue(null)
                        }.collectLatest {
                            changeDialogState(DialogState.Success())
                            searchSeriesResult.postValue(it)
                        }
                    } catch (e: Exception) {
                        // failures of the image search end it with an error and an empty result
                        changeDialogState(DialogState.Error(e))
                        searchSeriesResult.postValue(null)
                    }
                }
            }
        } else {
            //搜索关键字
            viewModelScope.launch {
                // The early return guarantees brandId is non-empty here.
                repository.searchGear(brandId!!, keyword, image)
                    .onStart { changeDialogState(DialogState.Loading()) }.catch {
                        changeDialogState(DialogState.Error(it))
                        searchSeriesResult.postValue(null)
                    }.collectLatest {
                        changeDialogState(DialogState.Success())
                        searchSeriesResult.postValue(it)
                    }
            }
        }
    }
}
