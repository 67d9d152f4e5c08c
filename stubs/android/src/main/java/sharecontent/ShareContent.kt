// Stand-in for sharecontent.ShareContent (the share layer over the WeChat and XHS share SDKs): an
// image to share, as a bitmap or as a saved image's uri.
package sharecontent

import android.graphics.Bitmap
import android.net.Uri

class ShareContent(val bitmap: Bitmap? = null, val image: Uri? = null)
