// Stand-in for share.ShareRequest (the share layer over the WeChat and XHS share SDKs): shares the
// content on the platform (see shareplatform.SharePlatform) and reports the result.
package share

import sharecontent.ShareContent
import shareplatform.SharePlatform

class ShareRequest private constructor(
    private val platform: SharePlatform,
    private val content: ShareContent
) {
    fun share(callback: ShareCallback? = null) {
        callback?.onStart()
        try {
            platform.share(content)
        } catch (e: Exception) {
            callback?.onError(e.message ?: e.javaClass.simpleName)
            return
        }
        callback?.onSuccess()
    }

    class Builder {
        private var platform: SharePlatform? = null
        private var content: ShareContent? = null

        fun platform(platform: SharePlatform) = apply { this.platform = platform }

        fun content(content: ShareContent) = apply { this.content = content }

        fun build() = ShareRequest(
            checkNotNull(platform) { "platform not set" },
            checkNotNull(content) { "content not set" }
        )
    }
}
