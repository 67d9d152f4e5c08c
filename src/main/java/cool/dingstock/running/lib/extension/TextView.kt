/*
 * Styles TextView text: one extension paints the glyphs with a vertical gradient after layout, the
 * other splits text into prefix, number and unit and sizes the number apart through SpanUtils.
 */
package cool.dingstock.running.lib.extension

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import cool.dingstock.running.utils.span.SpanUtils
import java.util.regex.Pattern

fun TextView.gradientColor(colorArray: IntArray) {
    // Height is zero before layout, so posting waits until the view has measured before sizing the
    // gradient.
    post {
        val gradient = LinearGradient(
            0f, 0f, 0f, this.height.toFloat(), colorArray, null, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        invalidate()
    }
}

fun TextView.spanText(originText: String, numberSize: Int, unitSize: Int) {
    // The anchor binds only the range alternative: "5-10km" yields "5-10", while "ab3.5" yields
    // "3.5" at index 2.
    val pattern: Pattern = Pattern.compile("^(\\d+-\\d+)|(\\d+\\.?\\d*)")
    val matcher = pattern.matcher(originText)
    val found = matcher.find()
    val numberText = if (found) matcher.group(1) ?: matcher.group(2) ?: "" else ""
    val numberStart = if (found) matcher.start() else 0
    // Whatever follows the number is the unit, e.g. "12.5km" gives "12.5" and "km"; no
    // match leaves the whole text as unit.
    val unit = originText.substring(numberStart + numberText.length)
    SpanUtils.with(this)
        .append(originText.substring(0, numberStart)).setFontSize(unitSize, true)
        .append(numberText).setFontSize(numberSize, true)
        .append(unit).setFontSize(unitSize, true).create()
}
