/*
 * Names which corners setBackground rounds; NONE leaves all corners square.
 */
package cool.dingstock.running.common.extension

enum class CornerType{
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    NONE
}
