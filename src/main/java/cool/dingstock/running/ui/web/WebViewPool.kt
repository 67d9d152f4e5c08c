/*
 * Keeps a process-wide pool of preconfigured DCWebView instances so screens can borrow a ready
 * view instead of building one. initialize stores the application context and posts creation of
 * POOL_SIZE views to the main thread. getWebView takes an idle view or builds a new one, records
 * it as in use, and posts a refill. recycleWebView resets the view on the main thread and either
 * re-queues or destroys it. When the process lifecycle reaches onDestroy, every view is destroyed
 * and the pool can be initialized again.
 */
package cool.dingstock.running.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.webview.DCWebView

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @description WebView对象池
 * 用于预创建和管理WebView实例，提升WebView创建和加载速度
 */
class WebViewPool private constructor(): DefaultLifecycleObserver {

    /**
     * Idle, already configured views ready to hand out; filled by preCreateWebViews, replenishPool
     * and recycleWebView.
     */
    private val availableWebViews = ConcurrentLinkedQueue<DCWebView>()
    /**
     * Views handed out by getWebView and not yet recycled; guarded by synchronizing on the set
     * itself, and its size counts toward MAX_POOL_SIZE in replenishPool.
     */
    private val usedWebViews = mutableSetOf<DCWebView>()
    /**
     * Set by initialize and cleared in onDestroy; preCreateWebViews does nothing while it is null.
     */
    private var applicationContext: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    // 标记是否已初始化
    private val isInitialized = AtomicBoolean(false)


    companion object {
        private const val TAG = "WebViewPool"
        // Target number of idle views: getWebView posts a refill below it, and recycleWebView
        // destroys returned views once the idle queue has reached it.
        private const val POOL_SIZE = 3
        // Cap on idle plus in-use views for replenishPool; e.g. with 3 views in use, refilling
        // stops at 2 idle.
        private const val MAX_POOL_SIZE = 5

        @Volatile
        private var instance: WebViewPool? = null

        // Double-checked locking creates one instance and registers it with the process lifecycle
        // exactly once, so onDestroy below is delivered to it.
        fun getInstance(): WebViewPool {
            return instance ?: synchronized(this) {
                instance ?: WebViewPool().also {
                    instance = it
                    ProcessLifecycleOwner.get().lifecycle.addObserver(it)
                }
            }
        }
    }


    /**
     * Resetting the flag lets a later initialize call pre-create views again.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        clearAllWebViews()
        isInitialized.set(false)
        applicationContext = null
    }
    /**
     * 预创建WebView实例
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun preCreateWebViews() {
        // A failed construction is logged and skipped, so the queue may end up with fewer than
        // POOL_SIZE views.
        applicationContext?.let { context ->
            for (i in 0 until POOL_SIZE) {
                try {
                    val webView = DCWebView(context)
                    setupDefaultSettings(webView)
                    availableWebViews.offer(webView)
                    Log.d(TAG, "预创建WebView ${i + 1}/$POOL_SIZE")
                } catch (e: Exception) {
                    Log.e(TAG, "预创建WebView失败", e)
                }
            }
        }
    }

    /**
     * 获取WebView实例
     */
    fun getWebView(context: Context): DCWebView {
        // The whole lookup runs on the main thread; a caller on another thread blocks until it has
        // finished.
        return mainHandler.runBlocking {
            // With an empty queue the new view is built with the caller's context, not the
            // application context used for pooled views.
            val webView = availableWebViews.poll() ?: createNewWebView(context)

            synchronized(usedWebViews) {
                usedWebViews.add(webView)
            }

            // 如果可用WebView不足，稍后在主线程补充
            if (availableWebViews.size < POOL_SIZE) {
                // The refill is posted rather than run inline, so the caller gets its view without
                // waiting for new views to be built.
                mainHandler.post {
                    replenishPool(context.applicationContext)
                }
            }

            Log.d(TAG, "获取WebView，池中剩余: ${availableWebViews.size}")
            webView
        }
    }

    /**
     * Runs block on this handler's looper and returns its value: inline when already on that
     * looper, otherwise posted while the calling thread waits on a one-count latch, after which
     * any exception from block is rethrown on the caller's thread.
     */
    private fun <T> Handler.runBlocking(block: () -> T): T {
        if (Looper.myLooper() == looper) {
            return block()
        }

        var result: T? = null
        var exception: Exception? = null
        val latch = java.util.concurrent.CountDownLatch(1)

        post {
            try {
                result = block()
            } catch (e: Exception) {
                exception = e
            } finally {
                latch.countDown()
            }
        }

        // The finally above counts down even when block throws, so this wait ends in both cases.
        latch.await()
        exception?.let { throw it }
        return result!!
    }

    /**
     * 创建新的WebView实例
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun createNewWebView(context: Context): DCWebView {
        val webView = DCWebView(context)
        setupDefaultSettings(webView)
        return webView
    }

    /**
     * 设置WebView默认配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupDefaultSettings(webView: WebView) {
        // Every pooled view gets the same settings, so a borrower starts with JavaScript and DOM
        // storage on, zoom gestures without on-screen controls, and cross-origin access from file
        // URLs off.
        webView.settings.run {
            // 基础设置
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // 缩放设置
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // 文件访问
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            // 图片加载
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"

            // 安全设置
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            // 缓存设置
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            domStorageEnabled = true
            // 混合内容兼容模式
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }


    /**
     * 回收WebView实例
     */
    fun recycleWebView(webView: DCWebView) {
        // 确保在主线程中执行
        mainHandler.post {
            // This body runs later on the main thread, so recycleWebView returns at once; any
            // exception during reset destroys the view instead of pooling it.
            try {
                synchronized(usedWebViews) {
                    usedWebViews.remove(webView)
                }

                // 清理WebView状态
                webView.run {
                    // 清除历史记录、缓存和表单数据
                    webView.clearHistory()
                    webView.clearCache(false)
                    webView.clearFormData()

                    // 重置客户端
                    webViewClient = WebViewClient()
                    // Clients set by the borrower are replaced so none of them receive callbacks
                    // for the next page.
                    webChromeClient = null

                    // 移除所有子视图
                    removeAllViews()

                    // 清空页面
                    loadUrl("about:blank")
                }

                // 将WebView重新加入可用池（如果池未满）
                if (availableWebViews.size < POOL_SIZE) {
                    // Example: with POOL_SIZE 3 and two idle views, this view becomes the third;
                    // the next view recycled while three are idle is destroyed.
                    availableWebViews.offer(webView)
                    Log.d(TAG, "WebView已回收到池中，当前池大小: ${availableWebViews.size}")
                } else {
                    // 池已满，销毁WebView
                    webView.destroy()
                    Log.d(TAG, "池已满，WebView已销毁")
                }

            } catch (e: Exception) {
                Log.e(TAG, "回收WebView失败", e)
                // 出错时销毁WebView
                try {
                    webView.destroy()
                } catch (e: Exception) {
                    Log.e(TAG, "销毁WebView失败", e)
                }
            }
        }
    }

    /**
     * 补充WebView池
     */
    private fun replenishPool(context: Context) {
        // Builds views until the idle queue reaches POOL_SIZE or idle plus in-use reaches
        // MAX_POOL_SIZE; e.g. 0 idle and 4 in use stops after one view. The first failure ends the
        // loop rather than retrying.
        while (availableWebViews.size < POOL_SIZE && availableWebViews.size + usedWebViews.size < MAX_POOL_SIZE) {
            try {
                val webView = createNewWebView(context)
                availableWebViews.offer(webView)
                Log.d(TAG, "补充WebView到池中，当前池大小: ${availableWebViews.size}")
            } catch (e: Exception) {
                Log.e(TAG, "补充WebView失败", e)
                break
            }
        }
    }

    /**
     * 初始化WebView池
     * 预创建一定数量的WebView实例
     */
    fun initialize(context: Context) {
        // compareAndSet lets only the first call, or the first after onDestroy, store the context
        // and schedule pre-creation; later calls do nothing.
        if (isInitialized.compareAndSet(false, true)) {
            applicationContext = context.applicationContext
            mainHandler.post {
                preCreateWebViews()
            }
            // At this point pre-creation has only been posted, not run.
            Log.d(TAG, "WebView池初始化完成")
        }
    }
    /**
     * 清理所有WebView
     */
    private fun clearAllWebViews() {
        // Posted to the main thread: idle views are destroyed first, then every view still marked
        // in use, including ones a caller may still hold.
        mainHandler.post {
            // 清理可用池
            while (availableWebViews.isNotEmpty()) {
                availableWebViews.poll()?.destroy()
            }

            // 清理使用中的WebView
            synchronized(usedWebViews) {
                usedWebViews.forEach { webView ->
                    try {
                        webView.destroy()
                    } catch (e: Exception) {
                        Log.e(TAG, "销毁WebView失败", e)
                    }
                }
                usedWebViews.clear()
            }

            Log.d(TAG, "所有WebView已清理")
        }
    }

}
