/*
 * Int codes for gradient orientations; gradientBgColor draws any other code top to bottom.
 */
package cool.dingstock.running.common.extension

object GradientDirection {
    const val LEFT_RIGHT = 1
    const val TR_BL = 2
    const val BR_TL = 3
    const val BL_TR = 4
    const val TL_BR = 5
    const val TOP_BOTTOM = 0
}
