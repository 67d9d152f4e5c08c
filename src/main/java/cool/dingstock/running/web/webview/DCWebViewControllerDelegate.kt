/*
 * Callbacks a hosting screen implements so its web view can reach the activity and drive loading,
 * title-bar and picker UI.
 */
package cool.dingstock.running.web.webview

import cool.dingstock.running.base.common.BaseDcActivity
import cool.dingstock.running.web.webview.delegate.IWebViewUIController

/**
 * What a screen that hosts a [DCWebView] does for it.
 */
interface DCWebViewControllerDelegate : IWebViewUIController {
    fun getDCActivity(): BaseDcActivity?
    fun showLoadingView()
    fun hideLoadingView()
    fun setTitleBarTitle(title: String?)
    /**
     * Either argument may be null; what that means is left to the implementation.
     */
    fun setTitleBarLeft(needHidden: Boolean?, backBtnColor: String?)
    fun setRightTxt(text: String?)
    fun showCityPickerView()
    fun onWebViewLoadingFinish()
}
