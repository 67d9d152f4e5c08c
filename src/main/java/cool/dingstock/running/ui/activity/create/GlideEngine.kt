/*
 * Lets PictureSelector draw its album covers, grid thumbnails and previews through Glide. Each
 * load method sends the URL straight into the given ImageView through Glide.with(context). The
 * pause and resume methods first check the context with ActivityCompatHelper and then forward to
 * Glide's request control for that context.
 */
package cool.dingstock.running.ui.activity.create

import com.luck.picture.lib.engine.ImageEngine

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideEngine : ImageEngine {

    /**
     * Only this method takes a nullable url, and it is passed to Glide unchanged.
     */
    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Skips the call when ActivityCompatHelper rejects the context, because Glide.with refuses a
        // destroyed Activity.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }

    /**
     * This overload sends the same request as the other load methods.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        /**
         * Each call returns a new engine, and no instance is shared between calls.
         */
        fun createGlideEngine(): GlideEngine = GlideEngine()
    }

}
