/*
 * Lets the user create a team or edit an existing one: name, description, avatar and background
 * image paths, and a picked location are handed to TeamCreateVM, whose createResult LiveData
 * drives the success or error feedback. Edit mode is set up from the intent before any listener
 * can run, so isEdit and the prefilled fields are ready when the user acts. Image paths are kept
 * in this Activity and sent with the text fields on submit, while the location is pushed to the
 * view model as soon as it is picked. A successful save closes the screen and posts "update_group"
 * on the default EventBus.
 */
package cool.dingstock.running.ui.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import com.luck.picture.lib.entity.LocalMedia
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.extension.adaptBgColor
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.data.model.rank.RankGroupEntity
import cool.dingstock.running.data.model.req.LocationCallback
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ActivityLayoutCreateTeamBinding
import cool.dingstock.running.helper.PermissionTips
import cool.dingstock.running.ui.activity.create.GlideEngine
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

/**
 * Team create Activity, used for both create and edit operations.
 * Edit mode is entered when a RankGroupEntity is passed in as "groupInfo".
 */
class TeamCreateActivity : BaseActivity<ActivityLayoutCreateTeamBinding>() {

    /**
     * Inflated on first access; BaseActivity reads it through the overridden binding property.
     */
    private val viewBinding by lazy {
        ActivityLayoutCreateTeamBinding.inflate(layoutInflater)
    }

    override val binding: ActivityLayoutCreateTeamBinding
        get() = viewBinding

    /**
     * Local path of the picked background image; stays empty unless the user picks one, and is
     * passed to createTeam as it is.
     */
    var bgFile: String = ""
    /**
     * Local path of the picked avatar; stays empty until the user picks one.
     */
    var iconFile: String = ""

    private val viewModel: TeamCreateVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so isEdit, the title and the button label are set before the observer and
        // click listeners use them.
        this.initBundleData()
        this.observerData()
        this.fullScreen()
        this.setupView()
    }

    private fun initBundleData() {
        // Only an intent carrying a RankGroupEntity under "groupInfo" switches the screen to edit
        // mode; without it every field starts empty.
        intent.getParcelableExtra<RankGroupEntity>("groupInfo")?.let {
            setupData(it)
            viewModel.isEdit = true
            binding.appBar.setupTitle("编辑组队")
            binding.bottomBtn.binding.tvBtn.text = "编辑"
            viewModel.setupEditInfo(it)
        }
    }

    private fun observerData() {
        // On success the screen finishes before "update_group" is posted; on failure it stays open
        // so the user can retry.
        viewModel.createResult.observe(this) { success ->
            if (success) {
                showSuccess(if (viewModel.isEdit) "编辑成功" else "创建成功")
                this.finish()
                EventBus.getDefault().post("update_group")
            } else {
                showErr(if (viewModel.isEdit) "编辑失败" else "创建失败")
            }
        }
    }

    private fun setupData(teamInfo: RankGroupEntity) {
        binding.ivTeamLogo.load(teamInfo.avatar)
        binding.edtTeamName.setText(teamInfo.name ?: "")
        binding.edtDesc.setText(teamInfo.desc ?: "")
        binding.bgView.setupBitmap(teamInfo.bg, this.lifecycle, 0)
        // A missing location or city leaves the address text empty.
        binding.tvAddress.text = teamInfo.location?.city
    }


    companion object {
        /**
         * Request types for chooseImage; any value other than CHOOSE_AVATAR is treated as a
         * background pick.
         */
        const val CHOOSE_AVATAR = 1
        const val CHOOSE_BG = 2
    }


    private fun setupView() {
        binding.appBar.binding.layoutBack.setOnClickListener {
            this.finish()
        }
        binding.ivTeamLogo.setOnClickListener {
            // The gallery opens only after PermissionTips lets the action go ahead.
            PermissionTips(this).checkImagePickerAndThen { chooseImage(CHOOSE_AVATAR) }
        }

        binding.tvChooseBg.setOnClickListener {
            PermissionTips(this).checkImagePickerAndThen { chooseImage(CHOOSE_BG) }
        }
        binding.layoutAddress.setOnClickListener {
            lifecycleScope.launch {
                // A failed URL lookup shows a message and the picker does not open; each emitted URL
                // launches the picker once.
                DrcRepository().commonUrl("location_picker").catch {
                    ToastUtil.shortMsg("获取地址失败")
                }.collect {
                    val intent = Intent()
                    intent.setClass(this@TeamCreateActivity, ActivityChooseAddress::class.java)
                    intent.putExtras(Bundle().also { bundle ->
                        bundle.putString("url", it)
                    })
                    locationLauncher.launch(intent)
                }
            }
        }
        binding.bottomBtn.binding.tvBtn.setOnClickListener {
            // A name that is blank after trimming stops the submit with a toast, before any
            // loading indicator is shown.
            if (binding.edtTeamName.text.toString().trim().isEmpty()) {
                ToastUtil.shortMsg("请输入组队名称")
                return@setOnClickListener
            }
            // The message reflects isEdit, which initBundleData set during onCreate.
            showLoading(if (viewModel.isEdit) "编辑中" else "创建中")
            viewModel.createTeam(
                bgFile, iconFile, binding.edtTeamName.text.toString().trim(), binding.edtDesc.text.toString().trim()
            )
        }
        binding.appBar.adaptBgColor(binding.scrollContent)
    }


    /**
     * Registered as a field initializer so that registration happens while the Activity is being
     * constructed, before it reaches STARTED, as the Activity Result API requires.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled result, or one without a "location_return" extra, leaves the current
        // location unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getParcelableExtra<LocationCallback>("location_return")?.let { location ->
                updateLocation(location)
            }
        }
    }

    private fun updateLocation(locationInfo: LocationCallback) {
        // The view model keeps the picked location for the next createTeam call, and the label
        // shows its city, or nothing if the city is null.
        viewModel.updateLocation(locationInfo)
        binding.tvAddress.text = locationInfo.city ?: ""
    }

    /**
     * Image selection
     */
    fun chooseImage(type: Int) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first selected image is used.
                    val media = result.first()
                    if (type == CHOOSE_AVATAR) {
                        binding.ivTeamLogo.load(media.realPath)
                        iconFile = media.realPath
                    } else {
                        binding.bgView.setupBitmap(media.realPath, lifecycle, 0)
                        bgFile = media.realPath
                    }
                }

                // Cancelling keeps the previously chosen path and preview.
                override fun onCancel() {
                }
            })
    }

}
