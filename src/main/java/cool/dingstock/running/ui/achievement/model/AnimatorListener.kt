/*
 * Declares a pair of callbacks to pause and resume animation.
 */
package cool.dingstock.running.ui.achievement.model

interface AnimatorListener {

    fun pause()


    fun resume()
}
