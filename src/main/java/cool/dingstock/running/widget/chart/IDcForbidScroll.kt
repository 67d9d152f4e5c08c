package cool.dingstock.running.widget.chart

/**
 * A view whose swiping can be switched off (and on again) by its owner.
 */
interface IDcForbidScroll {
    fun forbidScroll(noScroll: Boolean)
}
