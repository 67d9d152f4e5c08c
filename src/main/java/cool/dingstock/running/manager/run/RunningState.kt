package cool.dingstock.running.manager.run

enum class RunningState {
    IDLE,    // 空闲
    RUNNING, // 运动中
    PAUSE,   // 暂停
    STOP,    // 停止
    /**
     * Completed. onStop and onFinish both skip when FINISH or STOP.
     */
    FINISH,
}
