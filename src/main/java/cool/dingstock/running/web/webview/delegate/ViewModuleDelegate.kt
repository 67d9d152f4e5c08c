/*
 * Contract for UI actions a hosting screen performs on request, covering feedback messages,
 * loading state, closing, and title and status bar styling.
 */
package cool.dingstock.running.web.webview.delegate

interface ViewModuleDelegate {

    fun showToast(message: String)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun finish()

    fun setTitleBar(needHidden: Boolean?, backBtnColor: String?)

    fun updateStatusFont(darkTheme: Boolean?)

    fun setRightTxt(text: String)

    fun showCityPickerView()
}
