/*
 * Runs a script fetched over HTTP in each loaded page and keeps the WebView transparent until that
 * script has run, and sends non-web links to the app router. setupJs stores the script URL and
 * preloads it: first the process-wide cache keyed by decoded URL, then joining a download another
 * client already runs for that URL, else a new IO download with retries. onPageFinished injects at
 * once when the script is ready, or parks the WebView in pendingWebView so the download coroutine
 * injects it later. After injection, or after the final download failure, showWebView restores
 * alpha and notifies the DCWebView controller.
 */
package cool.dingstock.running.web.webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import cool.dingstock.running.mananger.ActivityManager
import cool.dingstock.running.route.DcRouter
import cool.dingstock.running.utils.Log
import cool.dingstock.running.web.utils.DcLogger
import cool.dingstock.running.web.webview.delegate.IWebViewUIController
import cool.dingstock.running.web.webview.delegate.OverrideUrlDelegate
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class DCWebViewClient : WebViewClient() {

    /**
     * jsCache and downloadingUrls are shared by every instance in the process, so two clients
     * given the same script URL reuse one download and one cached body.
     */
    companion object {
        const val TAG = "DCWebViewClient"
        /**
         * Two retries means at most three attempts in all.
         */
        private const val MAX_RETRY_COUNT = 2 // 最大重试次数
        /**
         * Each attempt is wrapped in this limit; a timed-out attempt yields null and is handled
         * like a failed one.
         */
        private const val DOWNLOAD_TIMEOUT = 8000L // 下载超时时间(毫秒)

        // 全局缓存，多个WebView共享
        private val jsCache = ConcurrentHashMap<String, String>()
        // 正在下载的URL集合
        private val downloadingUrls = ConcurrentHashMap<String, Job>()
    }

    var iWebViewUIController: IWebViewUIController? = null
    private var injectJs: String? = null
    var delegates = ArrayList<OverrideUrlDelegate>()
    private var downloadJob: Job? = null
    /**
     * Written together with isJsDownloaded on the main thread, so onPageFinished reads a
     * consistent pair.
     */
    private var downloadedJsContent: String? = null
    private var isJsDownloaded = false
    /**
     * Set only when the page finishes before the script is ready; setupJs clears it.
     */
    private var pendingWebView: WebView? = null // 待加载完成的WebView


    /**
     * 下载JS内容（带超时控制）
     */
    private suspend fun downloadJsContent(url: String): String? {
        // Returns the body only for HTTP 200; any other status or any exception gives null, which
        // the caller treats the same as a timeout.
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36")

            try {
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val reader = BufferedReader(InputStreamReader(connection.inputStream))
                    val content = reader.use { it.readText() }
                    content
                } else {
                    DcLogger.e("HTTP error: $responseCode")
                    null
                }
            } finally {
                // Runs whether or not the body was read, so the connection is released on every
                // path.
                connection.disconnect()
            }
        } catch (e: Exception) {
            DcLogger.e("Download exception: ${e.message}")
            null
        }
    }

    /**
     * 带重试的JS下载
     */
    private suspend fun downloadJsWithRetry(url: String, retryCount: Int) {
        // startJsDownload passes the raw URL, so it is decoded here to get the same key preloadJs
        // uses for jsCache and downloadingUrls.
        val decodedUrl = try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
            DcLogger.e("URL decode failed: ${e.message}")
            handleDownloadFailure()
            return
        }

        // 标记正在下载
        downloadingUrls[decodedUrl] = currentCoroutineContext()[Job]!!

        // The current Job was registered just above so other clients can join it; the finally
        // removes the entry once this attempt and its nested retries end.
        try {
            // 使用超时控制
            val result = withTimeoutOrNull(DOWNLOAD_TIMEOUT) {
                downloadJsContent(decodedUrl)
            }

            if (result != null) {
                // 缓存到全局
                jsCache[decodedUrl] = result
                DcLogger.d("JS downloaded and cached: $decodedUrl")

                // 下载成功，注入JS
                withContext(Dispatchers.Main) {
                    // Switching to Main keeps these writes on the same thread as onPageFinished.
                    downloadedJsContent = result
                    isJsDownloaded = true
                    // If the page has not finished yet, only the state is stored and
                    // onPageFinished injects later.
                    pendingWebView?.let { webView ->
                        injectJavaScript(webView)
                    }
                }
            } else if (retryCount > 0) {
                // 超时，重试
                DcLogger.e("JS download timeout, retrying... ($retryCount left)")
                // With MAX_RETRY_COUNT 2: fail, wait 1 s, call with 1, fail, wait 1 s, call with
                // 0, fail, then handleDownloadFailure.
                delay(1000) // 重试前等待1秒
                downloadJsWithRetry(url, retryCount - 1)
            } else {
                // 所有重试失败
                DcLogger.e("JS download failed after all retries")
                handleDownloadFailure()
            }

        } catch (e: Exception) {
            // An exception that escapes the attempt uses the same retry budget as a null result.
            DcLogger.e("Error downloading JS: ${e.message}")
            if (retryCount > 0) {
                delay(1000)
                downloadJsWithRetry(url, retryCount - 1)
            } else {
                handleDownloadFailure()
            }
        } finally {
            // 移除下载标记
            downloadingUrls.remove(decodedUrl)
        }
    }

    /**
     * 处理下载失败
     */
    private suspend fun handleDownloadFailure() {
        // On failure the parked page is still revealed, just without the script.
        withContext(Dispatchers.Main) {
            pendingWebView?.let { webView ->
                showWebView(webView)
            }
        }
    }


    /**
     * 预加载JS内容
     */
    private fun preloadJs() {
        // 解码URL
        val decodedUrl = injectJs?.let {
            // On a decode failure no download starts here; onPageFinished later starts one, which
            // fails decoding the same way and then shows the page.
            try {
                URLDecoder.decode(it, "UTF-8")
            } catch (e: Exception) {
                DcLogger.e("URL decode failed: ${e.message}")
                return
            }
        } ?: return

        // 检查缓存
        val cached = jsCache[decodedUrl]
        // A cache hit only sets state; injection happens when onPageFinished runs.
        if (cached != null) {
            downloadedJsContent = cached
            isJsDownloaded = true
            DcLogger.d("JS loaded from cache: $decodedUrl")
            return
        }

        // 检查是否正在下载
        val existingJob = downloadingUrls[decodedUrl]
        // Only a still-active job is joined; a finished entry falls through to a fresh download.
        if (existingJob != null && existingJob.isActive) {
            DcLogger.d("JS already downloading: $decodedUrl")
            // 等待其他WebView的下载完成
            downloadJob = MainScope().launch {
                existingJob.join()
                val js = jsCache[decodedUrl]
                if (js != null) {
                    downloadedJsContent = js
                    isJsDownloaded = true
                    pendingWebView?.let { webView ->
                        injectJavaScript(webView)
                    }
                } else {
                    startJsDownload()
                }
            }
            return
        }

        // 开始下载
        startJsDownload()
    }

    /**
     * 显示WebView（延迟后恢复透明度）
     */
    private fun showWebView(view: WebView?) {
        // The 300 ms delay runs before alpha returns to 1 and the controller is told loading
        // finished.
        MainScope().launch {
            delay(300)
            view?.alpha = 1f
            hideLoading(view)
            (view as? DCWebView)?.controllerDelegate?.onWebViewLoadingFinish()
        }
    }

    internal fun hideLoading(view: WebView?) {

    }

    /**
     * 开始JS下载
     */
    private fun startJsDownload() {
        // With no URL set, nothing starts and downloadJob keeps its old value.
        val url = injectJs ?: return
        // The blocking connection runs on IO; the job is kept so setupJs can cancel it and
        // onPageFinished can see whether it is active.
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            downloadJsWithRetry(url, MAX_RETRY_COUNT)
        }
    }


    /**
     * 注入JS到WebView
     */
    internal fun injectJavaScript(view: WebView?) {
        // With no content an empty script is evaluated, so the callback still fires and the page
        // is shown.
        val js = downloadedJsContent ?: ""

        view?.evaluateJavascript(js) {
            showWebView(view)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url.isNullOrEmpty()) return
        val hasJs = !injectJs.isNullOrEmpty()
        if (hasJs && view != null) {
            // Hiding at page start keeps the page from being seen before the script runs.
            view.alpha = 0f
        }
        try {
            val uri = Uri.parse(url)
            // For example ?bg=ffffff calls changeBgColor("#ffffff"); the early return only skips
            // the color step.
            val bgColor = uri.getQueryParameter("bg")
            if (bgColor.isNullOrEmpty()) return
            iWebViewUIController?.changeBgColor("#${bgColor}")
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        DcLogger.d("onPageFinished  -- ")
        val hasJs = !injectJs.isNullOrEmpty()

        if (!hasJs) {
            // 没有JS，直接显示
            showWebView(view)
            return
        }

        if (isJsDownloaded) {
            // JS已准备好，直接注入
            injectJavaScript(view)
        } else {
            // JS未准备好，隐藏WebView并等待
            view?.alpha = 0f
            pendingWebView = view

            // The `!= true` check also covers a null job, so a download starts if preload never
            // began one, but not if one is already running.
            if (downloadJob?.isActive != true) {
                startJsDownload()
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        DcLogger.e("error=$error")
        hideLoading(view)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        DcLogger.e("onReceivedHttpError")
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The base WebViewClient cancels the handler, so the load stops; this override only adds a
        // log line.
        super.onReceivedSslError(view, handler, error)
        DcLogger.e("onReceivedSslError")
    }

    fun registerDelegate(delegate: OverrideUrlDelegate?){
        // A null delegate throws here.
        delegates.add(delegate!!)
    }

    fun registerWebUIController(inter: IWebViewUIController){
        this.iWebViewUIController = inter
    }

    /**
     * Cancels any earlier download or wait job and resets per-client state before preloading the
     * new URL; calling it before the page loads lets the script be ready by onPageFinished.
     */
    fun setupJs(url: String?){
        downloadJob?.cancel()
        injectJs = url
        isJsDownloaded = false
        downloadedJsContent = null
        pendingWebView = null
        if (!url.isNullOrEmpty()){
            preloadJs()
        }
    }


    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        Log.d(TAG, "shouldOverrideUrlLoading url=${request?.url}")
        request?.url?.let {
            // Non-http(s) schemes are handed to DcRouter with the top activity and the load is
            // consumed.
            if (it.scheme != "https" && it.scheme != "http") {
                val currentActivity = ActivityManager.getInstance().topActivity
                DcRouter(currentActivity).navigate(it)
                return true
            }
            // Delegates are asked in registration order and the first one returning true stops the
            // load.
            delegates.forEach { delegate ->
                if (delegate.shouldOverrideUrlLoading(view!!, it.toString())) {
                    return true
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * 清理缓存
     */
    fun clearJsCache() {
        // Clears the cache for every client; a download still in flight writes its result
        // afterwards.
        jsCache.clear()
        DcLogger.d("JS cache cleared")
    }

    /**
     * 获取缓存大小
     */
    fun getCacheSize(): Int = jsCache.size
}
