package cool.dingstock.running.core.run.tigger

/**
 *
 *    UI 发出的跑步控制指令
 *
 */

abstract class UiTriggerSource {

    /*
        配置是否自动Pause
     */
    abstract fun setAutoPauseEnabled(enabled: Boolean)

    /*
       run end
    */
    abstract fun endRun()

    /*
        run cancel
     */
    abstract fun cancelRun()

    /*
        run pause
     */
    abstract fun pauseRun()

    /*
        run experience pause
     */
    abstract fun experiencePauseRun()

    /*
        run experience resume
     */
    abstract fun experienceResumeRun()
    /*
        run resume
     */
    abstract fun resumeRun()
    /*
        lap run
     */
    abstract fun lapRun()

    /*
        ignore cancel Run
     */
    abstract fun onIgnoreCancelingRun()
}
