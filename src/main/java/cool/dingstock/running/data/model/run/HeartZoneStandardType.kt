/*
 * Lists the three heart-rate zone standards, each with a Chinese display title, a tag string, and
 * an allowed min–max range holding its default value.
 */
package cool.dingstock.running.data.model.run

enum class HeartZoneStandardType(
    val title: String,
    val tag: String,
    val min: Int,
    val max: Int,
    val default: Int
) {
    MHR(title = "最高心率", tag = "mhr", min = 120, max = 240, default = 180),
    HRR(title = "储备心率", tag = "rhr", min = 100, max = 200, default = 120),
    LT(title = "乳酸阈值", tag = "lactic", min = 100, max = 220, default = 160)
}
