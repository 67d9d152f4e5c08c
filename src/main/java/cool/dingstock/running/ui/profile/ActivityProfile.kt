/*
 * Lets the user edit their nickname and avatar, and seeds the fields from the cached user in
 * UserManager and the mobile number in AppConfig. onCreate registers the result observer before
 * wiring the views. A nickname edit goes from the app bar's right button to vm.modifyUserInfo, and
 * a result refreshes UserManager and posts an EventBus event. An avatar goes through a permission
 * check, then a single-image gallery pick, then a local preview and vm.updateAvatar. The view
 * model also acts as the view-state source.
 */
package cool.dingstock.running.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import org.greenrobot.eventbus.EventBus
import com.luck.picture.lib.entity.LocalMedia
import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.extension.load
import cool.dingstock.running.common.extension.loadAvatar
import cool.dingstock.running.common.state.ILoadingDialogProvider
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.databinding.ActivityProfileBinding
import cool.dingstock.running.helper.PermissionTips
import cool.dingstock.running.manager.config.AppConfig
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.activity.create.GlideEngine
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import kotlin.LazyThreadSafetyMode

class ActivityProfile : BaseActivity<ActivityProfileBinding>(), StateViewDelegate {
    /**
     * Inflated once on first access, and the synchronized lazy makes concurrent first reads share
     * that one instance.
     */
    override val binding: ActivityProfileBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityProfileBinding.inflate(layoutInflater)
    }

    private val vm: ProfileVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing first means the result handler exists before any button can submit an edit.
        observerDataChange()
        setupView()
    }

    private fun modifyUserInfo() {
        // The view model drops a blank nickname, so no loading is shown for one.
        if (binding.edtNickname.text.toString().isBlank()) return
        // The blank check uses the untrimmed text, so "  a " passes and is sent as "a".
        showLoading(this, "修改中")
        // Sends the trimmed nickname.
        vm.modifyUserInfo(binding.edtNickname.text.toString().trim())
    }

    private fun observerDataChange() {
        vm.apply {
            modifyResult.observe(this@ActivityProfile) {
                showSuccess(this@ActivityProfile, "修改成功")
                // Refreshes the cached user so later reads of UserManager.getUser() see the edit; a
                // null avatar is stored as an empty string.
                UserManager.updateUser(it.username, it.mobile, it.avatar?:"")
                // Posted after the cache update, so subscribers to String events on the default
                // bus read the new values.
                EventBus.getDefault().post("update_user_info")
            }
        }
    }

    private fun setupView() {
        binding.apply {
            // With no cached user, the avatar loads from an empty path and the nickname field
            // stays empty.
            ivAvatar.loadAvatar(UserManager.getUser()?.avatar?:"")
            edtNickname.setText(UserManager.getUser()?.username)
            tvMobile.text = AppConfig.mobile

            // The watcher is added after setText, so the initial fill does not change the clear
            // icon's visibility.
            edtNickname.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            })
        }

        binding.ivClear.setOnClickListener {
            // Clearing triggers onTextChanged with empty text, which hides the clear icon.
            binding.edtNickname.setText("")
        }

        binding.ivEditAvatar.setOnClickListener {
            // The gallery opens only from the callback that checkImagePickerAndThen runs.
            PermissionTips(this).checkImagePickerAndThen { chooseImage() }
        }

        binding.appBar.binding.tvRight.setOnClickListener {
            modifyUserInfo()
        }
    }

    fun chooseImage() {
        // Only one image can be selected, so onResult's first() is the single pick.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Cancelling leaves the avatar and view model untouched.
                override fun onCancel() {

                }

                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    val localMedia = result.first()
                    // The preview shows the local file straight away, without waiting for the view
                    // model's upload.
                    binding.ivAvatar.load(localMedia.realPath)
                    vm.updateAvatar(File(localMedia.realPath))
                }

            })
    }

    override fun setupStateProvider(): ViewStateSource = vm
    /**
     * Returns null, so no ViewStateController is supplied here, and vm acts as the state source.
     */
    override fun createStateController(): ViewStateController? = null
}
