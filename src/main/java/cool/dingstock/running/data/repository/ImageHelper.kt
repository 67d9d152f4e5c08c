/*
 * Gets upload credentials and uploads a compressed image to object storage. getOss and the
 * single-purpose getters each ask the service for an UpdateOssData holding a target url, file
 * path, policy and signature. composeImageAndUpload then compresses the file and posts it as a
 * multipart form built from those fields. On success the caller gets the address made from url and
 * filePath; otherwise it gets an empty string.
 */
package cool.dingstock.running.data.repository

import android.graphics.Bitmap
import cool.dingstock.running.base.DCLib
import cool.dingstock.running.data.model.user.UpdateOssData
import cool.dingstock.running.net.Net
import cool.dingstock.running.net.server.IDrcService
import cool.dingstock.running.utils.Log
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class ImageHelper {

    /**
     * Chooses which credential endpoint getOss calls.
     */
    enum class OssType {

        Avatar,

        GearSearch,

        TeamBg,

        TeamAvatar

    }

    /**
     * Built from Net.innerRetrofit, once per ImageHelper instance.
     */
    private var service = Net.innerRetrofit().create(IDrcService::class.java)

    suspend fun getOss(type: OssType): UpdateOssData {
        return when (type) {
            // Avatar uses the same endpoint as getOssData.
            OssType.Avatar -> service.getUploadImageUrl()
            OssType.GearSearch -> service.ossGearSearch()
            OssType.TeamBg -> service.ossTeamBg()
            OssType.TeamAvatar -> service.ossTeamAvatar()
        }
    }

    suspend fun getOssData(): UpdateOssData {
        return service.getUploadImageUrl()
    }

    suspend fun getTeamBg(): UpdateOssData {
        return service.ossTeamBg()
    }

    suspend fun getTeamLogo(): UpdateOssData {
        return service.ossTeamAvatar()
    }

    suspend fun ossPost(): UpdateOssData {
        return service.ossPost()
    }

    suspend fun ossGearSearch(): UpdateOssData {
        return service.ossGearSearch()
    }

    /**
     * maxSize defaults to 1024 * 1024 * 2 = 2,097,152 bytes and is handed to the compressor's size
     * constraint.
     */
    suspend fun composeImageAndUpload(
        imageFile: File,
        maxSize: Long = 1024 * 1024 * 2,
        ossResult: UpdateOssData
    ): String {
        // Compression to JPEG at quality 80 runs before the try, so a compression failure throws
        // to the caller instead of returning an empty string.
        val composeImageAndUpload = Compressor.compress(DCLib.application, imageFile) {
            quality(80)
            format(Bitmap.CompressFormat.JPEG)
            size(maxSize)
        }
        val client = OkHttpClient()
        val mediaType = "text/plain".toMediaType()
        // Every form field comes from ossResult; the file part carries the compressed file with an
        // empty filename.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", ossResult.OSSAccessKeyId)
            .addFormDataPart("key", ossResult.filePath)
            .addFormDataPart("policy", ossResult.policy)
            .addFormDataPart("Signature", ossResult.signature)
            .addFormDataPart("file", "", composeImageAndUpload.asRequestBody("application/octet-stream".toMediaType()))
            .build()

        val request = Request.Builder().url(ossResult.url)
            .post(requestBody)
            .build()
        // execute() blocks the current thread until the response arrives, and nothing here
        // switches dispatchers.
        try {
            // use closes the response. A successful status returns url/filePath (url X with path Y
            // gives X/Y), and any other status returns an empty string.
            client.newCall(request).execute().use { response ->
                return if (response.isSuccessful) {
                    Log.e(TAG, "${ossResult.url}/${ossResult.filePath}")
                    "${ossResult.url}/${ossResult.filePath}"
                } else {
                    Log.e(TAG, "UploadImage not Successful\"上传图片失败 ${response.message}")
                    ""
                }
            }
        } catch (e: Exception) {
            // Network failures are logged and reported as an empty string, the same as an
            // unsuccessful response.
            Log.e(TAG, "上传图片失败 ${e.localizedMessage}")
            return ""
        }
    }

    companion object {
        const val TAG = "ImageHelper"
    }
}
