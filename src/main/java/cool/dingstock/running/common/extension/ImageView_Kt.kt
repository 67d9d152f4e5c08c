/*
 * Image-loading extensions for AppCompatImageView. load and loadAvatar build Coil requests against
 * the app-wide singleton loader and write the result into the view themselves through a custom
 * Target. loadBlur uses Glide with a blur transformation instead. All three return at once, and
 * the image arrives asynchronously.
 */
@file:JvmName("ImageView_Kt")

package cool.dingstock.running.common.extension

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.MultiTransformation
import coil3.BitmapImage
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.target.Target
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.BlurTransformation
import app.resources.DrawableResources
import com.bumptech.glide.request.RequestOptions

fun AppCompatImageView.load(url: Any?) {
    // A null url is replaced by an empty string, so the request is always built with non-null
    // data.
    val request = ImageRequest.Builder(context)
        .data(url ?: "")
        .allowHardware(false)
        .target(object : Target {
            // The placeholder shape is shown as soon as loading starts.
            override fun onStart(placeholder: Image?) {
                setImageResource(DrawableResources.shape_ffffff_a4_r8)
            }

            // Only bitmap-backed results are drawn; any other Image type leaves the placeholder in
            // place.
            override fun onSuccess(result: Image) {
                if (result is BitmapImage) {
                    setImageBitmap(result.bitmap)
                }
            }

            // Errors are ignored, so the start placeholder stays visible.
            override fun onError(error: Image?) {

            }
        })
        .build()

    SingletonImageLoader.get(context).enqueue(request)
}

fun AppCompatImageView.loadAvatar(url: Any) {
    val request = ImageRequest.Builder(context)
        .allowHardware(false)
        .data(url)
        .target(object : Target {
            // The default image is used both while loading and on failure, so a failed avatar
            // never stays blank.
            override fun onStart(placeholder: Image?) {
                setImageResource(DrawableResources.svg_image_default)
            }

            override fun onError(error: Image?) {
                setImageResource(DrawableResources.svg_image_default)
            }

            override fun onSuccess(result: Image) {
                if (result is BitmapImage) {
                    setImageBitmap(result.bitmap)
                }
            }
        })
        .build()
    SingletonImageLoader.get(context).enqueue(request)
}

fun AppCompatImageView.loadBlur(
    url: Any,
    radius: Int = 20,
    sampling: Int = 2,
    preload: Boolean = false
) {
    val options = RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(radius, sampling)))

    val request = Glide.with(context)
        .load(url)
        .apply(options)

    // preload only fetches the image into Glide's caches and leaves this view unchanged; otherwise
    // the blurred image is bound to the view.
    if (preload) {
        request.preload()
    } else {
        request.into(this)
    }

}
