/*
 * View model that creates a new team or updates an existing one: it uploads any newly picked
 * background and logo images, then sends the team request and posts success or failure to
 * createResult. Edit mode depends on isEdit being set and on setupEditInfo having stored the
 * entity, whose id and image URLs are reused. updateLocation can replace the location either way.
 */
package cool.dingstock.running.ui.team

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.running.common.base.vm.BaseStateViewModel
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.req.CreateTeamReq
import cool.dingstock.running.data.model.req.LocationCallback
import cool.dingstock.running.data.repository.ImageHelper
import cool.dingstock.running.data.repository.createTeam
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class TeamCreateVM: BaseStateViewModel() {

    private val imageHelper = ImageHelper()

    var isEdit = false
    private var editInfo: RankGroupEntity? = null

    private var locationCallback: LocationCallback? = null

    // 创建结果广播
    var createResult = MutableLiveData<Boolean>()

    fun createTeam(bgImage: String, logoImage: String, name: String, desc: String) {
        viewModelScope.launch(Dispatchers.IO) {
            supervisorScope {
                try {
                    // Without edit info both URLs start empty; in edit mode the stored URLs are
                    // kept unless a new local path is given.
                    var bgUrl = editInfo?.bg ?: ""
                    var logoUrl = editInfo?.avatar ?: ""

                    if (bgImage.isNotEmpty()) {
                        val composeModel = imageHelper.getTeamBg()
                        // Each upload is awaited at once, so the background finishes before the
                        // logo starts; a failing upload throws to the outer catch.
                        bgUrl = async(Dispatchers.IO) {
                            return@async imageHelper.composeImageAndUpload(File(bgImage), ossResult = composeModel)
                        }.await()
                    }
                    if (logoImage.isNotEmpty()) {
                        val composeModel = imageHelper.getTeamLogo()
                        logoUrl = async(Dispatchers.IO) {
                            return@async imageHelper.composeImageAndUpload(File(logoImage), ossResult = composeModel)
                        }.await()
                    }
                    // An edit with no stored entity sends an empty id.
                    if (isEdit) {
                        repository.updateTeam(
                            editInfo?.id ?: "",
                            CreateTeamReq(locationCallback, name, logoUrl, bgUrl, desc),
                        ).catch {
                            // Flow errors are turned into a false result here instead of reaching
                            // the outer catch; each emitted value posts true.
                            createResult.postValue(false)
                        }.collectLatest {
                            createResult.postValue(true)
                        }
                    } else {
                        repository.createTeam(
                            CreateTeamReq(locationCallback, name, logoUrl, bgUrl, desc),
                        ).catch {
                            createResult.postValue(false)
                        }.collectLatest {
                            createResult.postValue(true)
                        }
                    }
                } catch (e: Exception) {
                    // postValue is used because this coroutine runs on the IO dispatcher.
                    createResult.postValue(false)
                }
            }
        }
    }

    fun setupEditInfo(stringExtra: RankGroupEntity) {
        this.editInfo = stringExtra
        // The entity's location becomes the default, until updateLocation replaces it.
        this.locationCallback = stringExtra.location
    }

    fun updateLocation(resultItem: LocationCallback) {
        this.locationCallback = resultItem
    }

}
