/*
 * Final implementation of UiTriggerSource with a body for each of its nine run commands:
 * auto-pause toggling, end, cancel, pause, resume, the experience pause and resume pair, lap, and
 * ignoring a cancel. Because the class is not open, subclassing cannot change these bodies.
 */
package cool.dingstock.running.core.run.tigger

class UiTriggerSourceDefaultImpl : UiTriggerSource() {

    override fun setAutoPauseEnabled(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun endRun() {
        TODO("Not yet implemented")
    }

    override fun cancelRun() {
        TODO("Not yet implemented")
    }

    override fun pauseRun() {
        TODO("Not yet implemented")
    }

    override fun experiencePauseRun() {
        TODO("Not yet implemented")
    }

    override fun experienceResumeRun() {
        TODO("Not yet implemented")
    }

    override fun resumeRun() {
        TODO("Not yet implemented")
    }

    override fun lapRun() {
        TODO("Not yet implemented")
    }

    override fun onIgnoreCancelingRun() {
        TODO("Not yet implemented")
    }

}
