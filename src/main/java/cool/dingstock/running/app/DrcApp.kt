/*
 * Sets up the application process once at startup and supplies the app-wide image loader. It
 * registers itself for process lifecycle events, then does the rest only in the main process:
 * push, MMKV, DCLib, analytics pre-init, routing with a login and version interceptor, and
 * activity callbacks. Heavier library setup waits until the main looper is first idle. Location
 * and full analytics start only once the stored "is_user_agree" flag is true. When the process
 * goes to the background, location is stopped, but only while ConfigManager reports reviewing.
 */
package cool.dingstock.running.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.Process

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.svg.SvgDecoder
import coil3.util.DebugLogger

import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.interceptor.InterceptorCallback
import com.therouter.router.interceptor.RouterInterceptor
import com.therouter.router.setRouterInterceptor
import com.umeng.commonsdk.UMConfigure
import com.syraria.nns.zmd.InitCompleteListener
import com.syraria.nns.zmd.ZmdManager

import cool.dingstock.running.base.DCLib
import cool.dingstock.running.base.store.StoreManager
import cool.dingstock.running.core.location.DrcLocationManager
import cool.dingstock.running.helper.login.LoginHelper
import cool.dingstock.running.mananger.ActivityManager as AppActivityManager
import cool.dingstock.running.mananger.UserManager
import cool.dingstock.running.manager.ConfigManager
import cool.dingstock.running.push.PushManager
import cool.dingstock.running.ui.main.AppPopManager
import cool.dingstock.running.utils.AppUtil
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.getCompatColor
import cool.dingstock.running.web.WebViewCachePool

import app.resources.ColorRes

import keys.SecretKey
import codec.decodeSecurity

import coil3.decode.StaticImageDecoder

import a.RouterMap__TheRouter__1696072837
import a.inject
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.util.TextInfo
import com.therouter.flow.Digraph
import cool.dingstock.running.ui.web.WebViewPool

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DrcApp : Application(),  SingletonImageLoader.Factory,  LifecycleObserver{

    private val TAG = "Application"

    /**
     * From Android P on, the framework gives the name directly. On older versions it is found by
     * matching this pid against the running app processes.
     */
    private fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If the process list or a matching entry is missing, this returns null. The main-process
        // check then fails and onCreate skips all setup.
        val runningApps = am.runningAppProcesses ?: return null
        return runningApps.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /**
     * Runs from the idle handler queued in onCreate, so it runs on the main thread after onCreate
     * has returned.
     */
    private fun initLib() {
        Log.d("Application","initLib")
        // 初始化DialogX
        setupDialogX()
        WebViewPool.getInstance().initialize(this)
        RouterMap__TheRouter__1696072837.addRoute()
        inject(this, Digraph())
        WebViewCachePool.init(this)
    }

    /**
     * Only a process whose name equals the package name counts as main; secondary processes such
     * as ":push"-style names give false.
     */
    private fun isMainProc() = getProcessName(this) == packageName

    private fun setupDialogX() {
        DialogX.init(this)
        DialogX.globalStyle = MaterialStyle()
        // Only the tip progress color and tip text are themed here. Other dialog text keeps the
        // MaterialStyle defaults.
        DialogX.tipProgressColor = getCompatColor(this, ColorRes.text_a90)
        // 整个应用统一配置
        val globalConfig = TextInfo().apply {
            // 统一的文字颜色
            setFontColor(getCompatColor(this@DrcApp, ColorRes.text_a90))
            // 统一文字大小
            setFontSize(14)
            // 设置单位为 SP
            setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.SP)
        }
        // 应用到整个 App
        DialogX.tipTextInfo = globalConfig
    }

    private fun setupRouter(app: DrcApp) {
        TheRouter.init(context = app)
        // Runs for every navigation. Calling callback.onContinue lets the route proceed; returning
        // without it drops the navigation after showing a login or update dialog.
        setRouterInterceptor(object : RouterInterceptor {
            override fun process(routeItem: RouteItem, callback: InterceptorCallback) {
                Log.d("APP 路由 RouterInterceptor", routeItem.toString())
                // The login flag may arrive as a string under either spelling. "needlogin" is
                // checked first, so it wins when both are present.
                val needLibStr = routeItem.extras
                    .getString("needlogin")
                    ?: routeItem.extras.getString("needLogin")

                // A string flag counts only if decodeSecurity with SecretKey.key yields exactly
                // "true". Any other decoded value falls through to the boolean check below.
                if (needLibStr != null && needLibStr.decodeSecurity(SecretKey.key) == "true") {
                    if (UserManager.getUser() == null) {
                        LoginHelper.showLogin(AppActivityManager.instance.topActivity as Context)
                        return
                    }
                } else if(routeItem.extras.getBoolean("needLogin") && UserManager.getUser() == null) {
                    // 处理布尔类型
                    LoginHelper.showLogin(AppActivityManager.instance.topActivity as Context)
                    return
                }

                val minVersion = routeItem.extras.getString("minVer")

                // A route with a "minVer" extra is blocked whenever AppUtil.needUpdateApp reports
                // that this build is too old. This check runs only after the login checks have
                // passed.
                if (minVersion != null && AppUtil.needUpdateApp(minVersion)) {
                    AppPopManager.showUpdateDialog(AppActivityManager.instance.topActivity as Context)
                    return
                }
                callback.onContinue(routeItem)
            }
        })
    }


    private fun threadInit() {
        // Nothing here runs until the stored agreement flag is true. Without it, neither location
        // nor the analytics SDKs start in this launch.
        if(StoreManager.getBoolean("is_user_agree")){
            // With Dispatchers.Unconfined, the block starts right away on the calling thread, the
            // main thread during onCreate, instead of being posted.
            MainScope().launch (Dispatchers.Unconfined){
                // 这里才开始获取定位(隐私政策弹窗同意之后)
                DrcLocationManager.instance.setup(this@DrcApp)

                // This completes the analytics setup begun with preInit in onCreate. It must
                // follow that call.
                UMConfigure.init(
                    this@DrcApp,
                    "YOUR_UMENG_APP_KEY",
                    "drc",
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
                ZmdManager.setLogEnabled(false)
                ZmdManager.init(this@DrcApp, "YOUR_UMENG_APP_KEY", object : InitCompleteListener {
                    override fun initComplete() {
                        Log.i(TAG, "initComplete");
                    }
                })
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

    }


    /**
     * Coil calls this to build the singleton loader. Every image load shares its decoders and
     * memory cache.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .logger(DebugLogger())
            .components {
                add(SvgDecoder.Factory())
                add(StaticImageDecoder.Factory())
                // From Android P on, AnimatedImageDecoder handles GIF and animated formats through
                // the platform decoder. Older devices fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .memoryCache {
                // The memory cache is capped at a quarter of the app's available memory. For
                // example, a 256 MB budget gives about a 64 MB cache.
                MemoryCache.Builder()
                    .maxSizePercent(context, 0.25)
                    .build()
            }
            .build()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        Log.i("应用退到后台", "")
        // Location stops on backgrounding only in reviewing mode. Otherwise it keeps running after
        // the app leaves the foreground.
        if (ConfigManager.instance.isReviewing()){
            DrcLocationManager.instance.stopLocation()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        Log.i("应用回到前台", "")
    }

    override fun onCreate() {
        super.onCreate()
        // Registered before the main-process check, so onBackground and onForeground also fire in
        // secondary processes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        if (isMainProc()) {
            Log.d(TAG, "isMainProc")
            // 主进程初始化
            //初始化 push
            PushManager.setup(this)
            //数据库
            MMKV.initialize(this)
            DCLib.setup(this)
            UMConfigure.setLogEnabled(false)
            //这里部分初始化
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "")

            setupRouter(this)
            registerActivityLifecycleCallbacks(ActivityCallback())

            // 确保只在主线程初始化
            Looper.getMainLooper().queue.addIdleHandler {
                initLib()
                false
            }

            // Runs after MMKV.initialize and DCLib.setup, so the agreement flag is read once
            // storage setup in this method is done.
            threadInit()

        }else{
            Log.d(TAG, "not main proc")
        }
    }

}
