/*
 * Immutable value bundling an upload URL, a file path and three signed credential strings.
 */
package cool.dingstock.running.data.model.user

data class UpdateOssData(
    val url: String,
    val filePath: String,
    val OSSAccessKeyId : String,
    val policy: String,
    val signature: String
)
