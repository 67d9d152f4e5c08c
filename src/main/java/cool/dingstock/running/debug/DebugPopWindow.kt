/*
 * Bottom popup debug panel that shows the signed-in user's ID with a copy button and shows whether
 * the app uses the test or the production environment. It lets the user switch between the two
 * environments and open a typed-in route through AppRoute. The binding is created in onCreate from
 * the already inflated popup content, and every click handler is wired straight after.
 */
package cool.dingstock.running.debug

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import cool.dingstock.running.base.delegate.AppEnv
import cool.dingstock.running.common.ToastUtil
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.databinding.PopLayoutDebugBinding
import cool.dingstock.running.mananger.EnvManager
import cool.dingstock.running.mananger.UserManager
import app.resources.LayoutRes
import clipboard.ClipboardHelper

class DebugPopWindow(context: Context) : BottomPopupView(context) {

    private lateinit var viewBinding: PopLayoutDebugBinding


    override fun getImplLayoutId(): Int {
        return LayoutRes.pop_layout_debug
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before setupViewAndEvent, which reads every view through this binding.
        viewBinding = PopLayoutDebugBinding.bind(popupContentView)
        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {
        viewBinding.appBar.tvTitle.text = "调试"

        viewBinding.appBar.iconClose.setOnClickListener {
            dismiss()
        }

        // The text is read once when the panel opens. With no signed-in user, the template shows
        // the text null.
        viewBinding.tvUserInfo.text = "用户ID:${UserManager.getUser()?.id}"
        viewBinding.copyUserInfo.setOnClickListener {
            ClipboardHelper.copyText(context, "${UserManager.getUser()?.id}") {
            }
        }
        // Any environment other than AppEnv.Debug is labelled as production.
        viewBinding.tvCurrentEnv.text = "当前环境:${if (EnvManager.getEnv() == AppEnv.Debug) "测试" else "正式"}"
        viewBinding.btnDebug.setOnClickListener {
            // Choosing the environment already in use only closes the panel, with no logout or
            // toast.
            if (EnvManager.getEnv() == AppEnv.Debug) {
                dismiss()
                return@setOnClickListener
            }
            // The toast says the switch applies only after a restart. Until then, the user is
            // logged out so they must sign in again.
            EnvManager.switchEnv(AppEnv.Debug)
            ToastUtil.shortMsg("已切换为测试环境，重启后生效")
            UserManager.logout()
            dismiss()
        }
        viewBinding.btnRelease.setOnClickListener {
            if (EnvManager.getEnv() == AppEnv.Release) {
                dismiss()
                return@setOnClickListener
            }
            EnvManager.switchEnv(AppEnv.Release)
            ToastUtil.shortMsg("已切换为正式环境，重启后生效")
            UserManager.logout()
            dismiss()
        }
        viewBinding.btnRoute.setOnClickListener {
            // Surrounding whitespace is trimmed, and blank input is ignored rather than passed to
            // AppRoute.startApp.
            viewBinding.edtRoute.text.toString().trim().apply {
                if (isNotEmpty()) {
                    AppRoute.startApp(this)
                }
            }
        }
    }

    companion object {
        const val TAG = "DEBUG_INFO"
    }
}
