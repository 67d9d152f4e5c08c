/*
 * Loads any source Glide accepts into this ImageView, scoped to the view.
 */
package cool.dingstock.running.lib.extension.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadUrl(any: Any) {
    Glide.with(this).load(any).into(this)
}
