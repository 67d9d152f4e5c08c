/*
 * Lets pages in a WebView pick an image from the camera or a gallery, and asks the user in a
 * dialog before granting page permission or geolocation requests. onShowFileChooser stores the
 * page's callback and builds a camera intent, which records the photo's FileProvider URI in
 * cameraPhotoUri. It also builds a gallery intent and starts a chooser under request code 1001.
 * The host must forward its activity result to handleFileChooseResult, which resolves the URIs,
 * answers the stored callback and clears both fields. clearCallback lets the host end a pending
 * request with null.
 */
package cool.dingstock.running.web.webview

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.FileProvider

import cool.dingstock.running.utils.Log

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 此类重写了Web嵌入页面的定位权限 上传权限等
 */
class DCChromeClient constructor(val activity: Activity,
                                 val fragment: Fragment? = null) : WebChromeClient() {

    private var injectJs: String? = null
    /**
     * URI the camera intent was told to write to. It is set while the chooser is built and read
     * back when the result carries no URIs, then cleared by cleanup.
     */
    private var cameraPhotoUri: Uri? = null
    /**
     * Callback of the one pending chooser request. The paths that end a request answer it first
     * and then set it to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        private const val TAG = "DCChromeClient"
        /**
         * handleFileChooseResult ignores any other code, so the host can forward all of its
         * results here.
         */
        private const val REQUEST_CODE_FILE_CHOOSER = 1001
        /** 图片选择的MIME类型 */
        private const val MIME_TYPE_IMAGES = "image/*"
    }


    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message is logged as a fixed placeholder text.
        Log.d(TAG, consoleMessage?.message() ?: "null console message")
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * 获取网页标题
     *
     * @param view  WebView控件
     * @param title 网页标题
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

    }

    /**
     * 处理文件选择结果
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param data 返回的Intent数据
     */
    fun handleFileChooseResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other requests leave the pending callback untouched.
        if (REQUEST_CODE_FILE_CHOOSER != requestCode) {
            return
        }

        // A non-OK result, such as the user backing out, gives null, which ends the request as
        // cancelled. An OK result with no URIs is taken as a camera capture, because the capture
        // writes to EXTRA_OUTPUT instead of returning a URI.
        val result = when {
            resultCode != Activity.RESULT_OK -> null
            isCameraResult(data) -> handleCameraResult()
            else -> parseSelectedUris(data)
        }

        filePathCallback?.onReceiveValue(result)
        // After this, a repeated result with the same code finds no callback, so the null-checked
        // call skips it.
        cleanup()
    }

    /**
     * 显示文件选择器
     */
    override fun onShowFileChooser(webView: WebView?, 
                                 callback: ValueCallback<Array<Uri>>?, 
                                 fileChooserParams: FileChooserParams?): Boolean {
        // Cancel old request
        filePathCallback?.onReceiveValue(null)
        // The new callback is stored only after the old one was answered with null.
        filePathCallback = callback

        // Building the camera intent also creates the empty temp file and sets cameraPhotoUri.
        // removeAt(0) makes the camera intent the chooser's main target, and the gallery intent,
        // limited to a single pick, becomes the extra choice.
        val intentList = mutableListOf(createCameraIntent(), createGalleryIntent(false))
        val chooser = Intent.createChooser(intentList.removeAt(0), "选择图片来源").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
        }

        // Starts from the fragment's activity when one is attached, otherwise from the given
        // activity, so the result arrives at that activity.
        try {
            (fragment?.activity ?: activity).startActivityForResult(chooser, REQUEST_CODE_FILE_CHOOSER)
        } catch (e: Exception) {
            // If the launch throws, the page is told at once with null.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
        // Returning true means this client takes over the request and will answer the callback.
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) return
        // A finishing activity gets no dialog, and the request is denied at once.
        if (activity.isFinishing) {
            request.deny()
            return
        }
        // Allow grants exactly the requested resources, while reject or cancelling the dialog
        // denies them.
        AlertDialog.Builder(activity)
            .setMessage("${request.origin} 请求使用以下权限：${request.resources.joinToString()}")
            .setPositiveButton("允许") { _, _ -> request.grant(request.resources) }
            .setNegativeButton("拒绝") { _, _ -> request.deny() }
            .setOnCancelListener { request.deny() }
            .show()
    }

    /**
     * 自定义定位权限申请
     *
     * @param origin   地理位置来源
     * @param callback 回调
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        Log.d(TAG, "定位授权")
        if (callback == null) return
        if (activity.isFinishing) {
            callback.invoke(origin, false, false)
            return
        }
        // The last argument, false, means the choice is not retained, so the page is asked again
        // on its next request.
        AlertDialog.Builder(activity)
            .setMessage("$origin 请求获取您的位置信息")
            .setPositiveButton("允许") { _, _ -> callback.invoke(origin, true, false) }
            .setNegativeButton("拒绝") { _, _ -> callback.invoke(origin, false, false) }
            .setOnCancelListener { callback.invoke(origin, false, false) }
            .show()
    }

    /**
     * 清除文件回调
     */
    fun clearCallback() {
        // Answering with null before dropping the callback ends the page's pending chooser as
        // cancelled.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * 设置Js注入
     */
    fun setupJs(js: String?) {
        injectJs = js
    }


    /**
     * Does not answer the callback itself; callers do that first.
     */
    private fun cleanup() {
        filePathCallback = null
        cameraPhotoUri = null
    }

    private fun isCameraResult(data: Intent?): Boolean {
        // A missing Intent, or one with neither a data URI nor clip data, counts as a camera
        // result.
        return data == null || (data.data == null && data.clipData == null)
    }

    private fun createCameraIntent(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            val photoFile = createTempImageFile(activity)
            // The manifest must declare a FileProvider whose authority is the package name plus
            // ".fileprovider" and whose paths cover the pictures or cache directory.
            cameraPhotoUri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.fileprovider",
                photoFile
            )
            putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
        }
    }

    private fun createGalleryIntent(allowMultiple: Boolean): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = MIME_TYPE_IMAGES
            addCategory(Intent.CATEGORY_OPENABLE)
            if (allowMultiple) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
    }

    private fun handleCameraResult(): Array<Uri> {
        // The file at the URI is not checked for content. With no recorded URI, the result is an
        // empty array.
        return cameraPhotoUri?.let { arrayOf(it) } ?: emptyArray()
    }

    private fun parseSelectedUris(data: Intent?): Array<Uri> {
        val result = data ?: return emptyArray()
        // Clip data takes priority: with three clip items the result holds those three URIs in
        // order. The single data URI is used only when clip data is null, and with neither the
        // result is an empty array.
        return result.clipData?.let { clipData ->
            Array(clipData.itemCount) { i ->
                clipData.getItemAt(i).uri
            }
        } ?: result.data?.let { arrayOf(it) } ?: emptyArray()
    }

    private fun createTempImageFile(context: Context): File {
        // createTempFile adds random characters between the timestamped prefix and ".jpg", so two
        // files made in the same second still get different names.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timestamp}_"
        // Falls back to the internal cache when getExternalFilesDir returns null.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: context.cacheDir

        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            deleteOnExit()
        }
    }

}
