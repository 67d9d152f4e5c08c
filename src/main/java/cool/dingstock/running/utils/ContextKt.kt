/*
 * Colour, drawable and background-tint helpers, gathered into a Java class named ContextKt.
 */
@file:JvmName("ContextKt")

package cool.dingstock.running.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.getCompatColor(id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The extension above compiles to the same JVM signature, so this function needs its own name.
 */
@JvmName("compatColorOf")
fun getCompatColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

fun getCompatDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

fun View.applyBackgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
