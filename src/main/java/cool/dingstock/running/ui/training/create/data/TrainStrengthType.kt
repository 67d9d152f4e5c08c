/*
 * Strength kinds with a title and a type string; HeartRange and PaceRange default to input mode.
 */
package cool.dingstock.running.ui.training.create.data

enum class TrainStrengthType(val title: String, val type: String?, var isInputModel: Boolean = false) {
    IDLE("无强度", null),
    HeartRange("心率范围", "heartrate", true),
    HeartZone("心率区间", "heartRange"),
    PaceRange("配速范围", "pace", true),
    PaceZone("配速区间", "pacezone")
}
