/*
 * Shows a non-cancelable update prompt at launch when the loaded app config has forceMinVersion
 * and AppUtil.needUpdateApp returns true for it. checkAppLaunchedPopWindow reads ConfigManager's
 * appConfig on the main scope and passes it to checkUpdateDialog, which then calls
 * showUpdateDialog. Nothing happens while the config is still null.
 */
package cool.dingstock.running.ui.main

import android.content.Context
import cool.dingstock.running.common.base.dialog.DLCommonDialog
import cool.dingstock.running.data.model.config.AppConfigEntity
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.ui.login.CommonUrl
import cool.dingstock.running.utils.AppUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AppPopManager {

    fun checkAppLaunchedPopWindow(context: Context) {
        MainScope().launch {
            val appConfig: AppConfigEntity? = ConfigManager.instance.appConfig
            if(appConfig != null){
                checkUpdateDialog(context,appConfig)
            }
        }
    }

    private fun checkUpdateDialog(
        mContext: Context,
        appConfig: AppConfigEntity?,
    ) {

        // forceMinVersion must be non-null before it can be passed to AppUtil.needUpdateApp.
        if(appConfig!=null && appConfig.forceMinVersion !=null && AppUtil.needUpdateApp(appConfig.forceMinVersion)){
            showUpdateDialog(mContext)
        }

    }

    fun showUpdateDialog(context: Context) {
        val updateDialog = DLCommonDialog.Builder(context)
            .titleTxt("检测到有系统更新，不更新可能无法继续使用APP，是否更新？")
            .confirmTxt("更新")
            .onConfirmClick {
                MainScope().launch {
                    DrcRepository().loadCommonAndGo(CommonUrl.AppStore)
                }
            }
            .build()
        // With cancel disabled, the user cannot dismiss the prompt by cancelling it.
        updateDialog.setCancelable(false)
        updateDialog.show()
    }

}
