/*
 * Base class for view-binding activities that applies a theme, locks portrait mode, sets up the
 * system bars and shows the binding root during onCreate. Screen state comes from a
 * ViewStateSource: page states go to a ViewStateController, and dialog states go to the loading,
 * success and error dialog helpers. The controller and source are only wired in when the subclass
 * implements StateViewDelegate, and they are released in onDestroy. Loggers are created lazily for
 * each activity. Back presses go through finish, which hides the soft keyboard before closing.
 */
package cool.dingstock.running.common.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.resources.ColorRes
import app.resources.StyleRes
import cool.dingstock.running.base.common.BaseDcActivity
import cool.dingstock.running.common.base.dialog.dismissLoading
import cool.dingstock.running.common.base.dialog.showErr
import cool.dingstock.running.common.base.dialog.showLoading
import cool.dingstock.running.common.base.dialog.showSuccess
import cool.dingstock.running.common.extension.fullScreen
import cool.dingstock.running.common.extension.hideSoftInput
import cool.dingstock.running.common.extension.setLightStatusBar
import cool.dingstock.running.common.extension.setStatusBarColorAuto
import cool.dingstock.running.common.route.AppRoute
import cool.dingstock.running.common.state.DialogState
import cool.dingstock.running.common.state.EViewState
import cool.dingstock.running.common.state.StateViewDelegate
import cool.dingstock.running.common.state.ViewStateController
import cool.dingstock.running.common.state.ViewStateSource
import cool.dingstock.running.constant.Theme
import cool.dingstock.running.constant.isDebug
import cool.dingstock.running.debug.Shake
import cool.dingstock.running.dao.OperationLogger
import cool.dingstock.running.dao.location.LocationRecorder
import cool.dingstock.running.lib.theme.getBackgroundColor
import cool.dingstock.running.lib.theme.getPrimaryColor
import cool.dingstock.running.manager.config.AppConfig
import cool.dingstock.running.utils.ColorUtils
import cool.dingstock.running.utils.applyBackgroundTint
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.web.utils.ToastUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : BaseDcActivity() {
    private val toolBarTheme: Theme = Theme.Auto
    /**
     * Auto makes initTheme choose the light or dark style from the primary color rather than a
     * fixed style.
     */
    private val theme: Theme = Theme.Auto
    /**
     * Both are set in onCreate only for StateViewDelegate subclasses and cleared in onDestroy;
     * while null, state events are not collected or applied.
     */
    var stateController: ViewStateController? = null
    var stateEventSource: ViewStateSource? = null

    //记录器
    val drcLogger: OperationLogger by lazy {
        OperationLogger.getInstance(this)
    }

    //记录位置
    val locationLogger: LocationRecorder by lazy {
        LocationRecorder.getInstance(this)
    }

    /**
     * Read by setupSystemBar to decide whether to hide the system bars; only this class can change
     * it.
     */
    var fullScreen: Boolean = false
        private set
    /**
     * Subclasses supply the binding; its root becomes the content view in onCreate, so it must be
     * usable by then.
     */
    abstract val binding: VB

    override fun finish() {
        // The keyboard is hidden from the focused view so it is dismissed together with the
        // screen.
        currentFocus?.let { it.hideSoftInput() }
        super.finish()
    }

    override fun hideLoadingDialog() {
        dismissLoading(this)
    }

    /**
     * Every branch ends by tinting the window's decor view with the theme background color.
     */
    open fun initTheme() {
        when (theme) {
            Theme.Dark -> {
                setTheme(StyleRes.AppTheme_Dark)
                window.decorView.applyBackgroundTint(getBackgroundColor())
            }

            Theme.Light -> {
                setTheme(StyleRes.AppTheme_Light)
                window.decorView.applyBackgroundTint(getBackgroundColor())
            }

            else -> {
                val primaryColor = getPrimaryColor()

                // A light primary color gets the light style and a dark one gets the dark style.
                if (ColorUtils.isColorLight(primaryColor)) {
                    setTheme(StyleRes.AppTheme_Light)
                } else {
                    setTheme(StyleRes.AppTheme_Dark)
                }
                window.decorView.applyBackgroundTint(getBackgroundColor())

            }
        }
    }

    override fun navigationTo(route: String) {
        AppRoute.startApp(route)
    }

    /**
     * Each collector runs while the lifecycle is at least CREATED. The source is read when the
     * block runs, not when this method is called.
     */
    fun observeStateChange() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest drops the handling of a state when a newer one arrives. An error
                // without a retry action gets one that calls onErrorRetry, so the error view
                // always has an action to run.
                stateEventSource?.loadingPageState?.collectLatest {
                    if (it is EViewState.Error && it.retryAction == null) {
                        it.retryAction = { onErrorRetry() }
                    }
                    stateController?.switchState(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                stateEventSource?.loadingDialogState?.collectLatest {
                    when (it) {
                        is DialogState.Error -> {
                            // A throwable with no message shows an empty text.
                            showErr(
                                this@BaseActivity,
                                it.throwable.localizedMessage.orEmpty()
                            )
                        }

                        is DialogState.Loading -> {
                            showLoading(this@BaseActivity, "")
                        }

                        is DialogState.None -> {
                        }

                        is DialogState.Success -> {
                            showSuccess(this@BaseActivity, "")
                        }

                    }
                }
            }

        }
    }


    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it takes effect before any view is inflated.
        initTheme()
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setupDebug()
        enableEdgeToEdge()

        setupSystemBar()
        observeStateChange()
        observeLiveBus()

        if (this is StateViewDelegate) {
            // An existing controller is kept; a new one is created only when none is set.
            stateController = stateController ?: createStateController()
            stateEventSource = setupStateProvider()

        }

        setContentView(binding.root)

        // Back presses are routed to finish so they hide the keyboard the same way as other exits.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the references so the activity no longer keeps the controller and source alive
        // after it is destroyed.
        stateController = null
        stateEventSource = null
    }

    fun observeLiveBus() {
    }


    /**
     * A Shake lifecycle observer is added only when isDebug() returns true.
     */
    private fun setupDebug() {
        if (isDebug()) {
            lifecycle.addObserver(Shake(this))
        }
    }

    /**
     * Hides the bars when fullScreen is set, then colors the status bar with the app background. A
     * Dark toolbar theme calls setLightStatusBar(false) and a Light one calls it with true. Auto
     * leaves the result of setStatusBarColorAuto as it is.
     */
    open fun setupSystemBar() {
        if (fullScreen) {
            fullScreen()
        }
        AppConfig.isTransparentStatusBar()
        setStatusBarColorAuto(
            color = getColor(ColorRes.color_bg_app),
            isTransparent = false,
            fullScreen = fullScreen
        )
        if (toolBarTheme == Theme.Dark) {
            setLightStatusBar(false)
        } else if (toolBarTheme == Theme.Light) {
            setLightStatusBar(true)
        }
        upNavigationBarColor()
    }

    override fun showLoadingDialog() {
        showLoading(this)
    }

    override fun showToastShort(msg: String) {
        ToastUtil.getInstance().commonShort(msg)
    }

    open fun upNavigationBarColor() {
        // Uses the same app background color as the status bar.
        window.navigationBarColor = getCompatColor(ColorRes.color_bg_app)
    }

    fun onErrorRetry() {

    }
}
