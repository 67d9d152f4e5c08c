/*
 * Tints an image view with one color for every state, and SRC_IN keeps the drawable's shape. Java
 * callers reach it as ColorUtilKt.setTintColor.
 */
@file:JvmName("ColorUtilKt")

package cool.dingstock.running.ui.challenge

import android.content.res.ColorStateList
import android.graphics.PorterDuff

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

fun AppCompatImageView.setTintColor(@ColorInt colorInt: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorInt))
    this.imageTintMode = PorterDuff.Mode.SRC_IN
}
