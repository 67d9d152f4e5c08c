/*
 * Shows the main settings menu. Each row either navigates to an in-app route built by toRoute or
 * loads a common agreement page through DrcRepository. The logout row asks for confirmation first.
 * Confirming logs the user out through UserManager and closes this screen. The binding comes from
 * SettingActivityViewBindingFactory without the factory setting the content view.
 */
package cool.dingstock.running.ui.setting

import android.os.Bundle
import android.view.View

import cool.dingstock.running.common.base.BaseActivity
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.common.route.toRoute
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.databinding.ActivitySettingBinding
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.ui.login.CommonUrl

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override val binding: ActivitySettingBinding
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                SettingActivityViewBindingFactory(this, false).invoke() as ActivitySettingBinding
            }

    /**
     * Only registers click listeners. Nothing is loaded or navigated to until a row is tapped.
     */
    private fun setupView() {
        binding.viewHeartSetting.setOnClickListener {
            navigationTo(toRoute("setting/hr"))
        }
        binding.viewPaceSetting.setOnClickListener {
            navigationTo(toRoute("setting/pace"))
        }
        binding.viewAbout.setOnClickListener {
            navigationTo(toRoute("about"))
        }
        binding.viewAgreement.setOnClickListener {
            // Each tap creates a new DrcRepository, so no repository state is shared between taps.
            DrcRepository().loadCommonAndGo(CommonUrl.UserAgreement)
        }
        binding.viewShare.setOnClickListener {
            DrcRepository().loadCommonAndGo(CommonUrl.Third)
        }
        binding.viewPrivacy.setOnClickListener {
            DrcRepository().loadCommonAndGo(CommonUrl.PrivacyAgreement)
        }
        binding.viewWidget.setOnClickListener {
            navigationTo(toRoute("manage/widget"))
        }
        binding.viewData.setOnClickListener {
            navigationTo(toRoute("data/manage"))
        }
        binding.viewLogout.setOnClickListener {
            showLogoutDialog()
        }
        binding.viewRunSetting.setOnClickListener {
            navigationTo(toRoute("setting/running"))
        }
    }

    private fun openTemplateCreate(view: View): Boolean {
        navigationTo(toRoute("template/create"))
        return true
    }

    /**
     * Cancel only dismisses the dialog. Only confirm changes state.
     */
    private fun showLogoutDialog() {
        DLCommonDialog.Builder(this)
            .titleTxt("退出登录")
            .content(" 你确定要退出此账号吗？")
            .confirmTxt("退出")
            .setConfirmTxtColor("#E6FF382B")
            .cancelTxt("取消")
            .setCancelTxtColor("#F1FF00")
            .onCancelClick {
                // ignore
            }
            .onConfirmClick {
                // Logout is called before finish, so the account is already logged out by the time
                // the screen closes.
                UserManager.logout()
                finish()
            }.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }
}
