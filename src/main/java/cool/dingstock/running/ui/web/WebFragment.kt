/*
 * Hosts a web view from the fragment layout and wires it to the same client, chrome client and
 * delegate types as the activity, but it loads no URL and keeps no navigation history. Setup runs
 * from onFragmentCreated, once the view binding is available. The delegate acts only on background
 * color changes; its other methods post empty blocks or do nothing. Nothing assigns injectJS, so
 * the client always receives the empty string.
 */
package cool.dingstock.running.ui.web

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cool.dingstock.running.R
import cool.dingstock.running.base.common.BaseDcActivity
import cool.dingstock.running.common.base.fragment.BaseFragment
import cool.dingstock.running.databinding.LayoutFragmentWebBinding
import cool.dingstock.running.utils.viewbindingdelegate.viewBindingFragment
import cool.dingstock.running.web.webview.DCChromeClient
import cool.dingstock.running.web.webview.DCWebView
import cool.dingstock.running.web.webview.DCWebViewClient
import cool.dingstock.running.web.webview.DCWebViewControllerDelegate
import uithread.UiRunner

class WebFragment : BaseFragment(R.layout.layout_fragment_web){

    private val binding by viewBindingFragment<LayoutFragmentWebBinding>()

    private var injectJS: String = ""
    private var pooledWebView: DCWebView? = null
    private var webViewClient: DCWebViewClient? = null
    private var chromeClient: DCChromeClient? = null

    private val uiDelegate: DCWebViewControllerDelegate by lazy {
        object : DCWebViewControllerDelegate {
            /**
             * Returns null rather than throwing when the host is not a BaseDcActivity, though
             * requireActivity still throws if the fragment is detached.
             */
            override fun getDCActivity(): BaseDcActivity? {
                val activity = requireActivity()
                return if (activity is BaseDcActivity) activity else null
            }

            override fun showLoadingView() {
                UiRunner.runOnUi {
                }
            }

            override fun hideLoadingView() {
                UiRunner.runOnUi {
                }
            }

            override fun setTitleBarTitle(title: String?) {
                UiRunner.runOnUi {
                }
            }

            override fun setRightTxt(text: String?) {
                UiRunner.runOnUi {
                }
            }

            override fun changeBgColor(color: String) {
                try {
                    // Posted through UiRunner; the color string is parsed inside the posted block.
                    UiRunner.runOnUi {
                        this@WebFragment.changeBgColor(Color.parseColor(color))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onWebViewLoadingFinish() {
                UiRunner.runOnUi {
                }
            }
            override fun setTitleBarLeft(
                needHidden: Boolean?,
                backBtnColor: String?
            ) {
                //DO NOTHING
            }

            override fun showCityPickerView() {
                //DO NOTHING
            }
        }
    }

    /**
     * Colors both the layout's web view and the stored reference to it; before setup only the
     * binding view is colored.
     */
    internal fun changeBgColor(color: Int) {
        try {
            binding.dcWebview.setBackgroundColor(color)
            pooledWebView?.setBackgroundColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupWevView()
    }

    private fun setupWevView() {
        // The binding is valid only after the view exists, which is why this runs from
        // onFragmentCreated.
        pooledWebView = binding.dcWebview
        setupWebViewClients()
    }

    private fun setupWebViewClients() {
        webViewClient = DCWebViewClient().apply {
            setupJs(injectJS)
            registerWebUIController(uiDelegate)
        }
        pooledWebView?.setWebViewClient(webViewClient!!)

        // The chrome client is tied to the hosting activity, not the fragment.
        chromeClient = DCChromeClient(requireActivity(), null)
        pooledWebView?.setWebChromeClient(chromeClient!!)

        pooledWebView?.registerUIController(uiDelegate)
    }
}
