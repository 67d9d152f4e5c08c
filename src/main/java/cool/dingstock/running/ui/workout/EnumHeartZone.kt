/*
 * Six ordered heart-rate zones, each with a display title and a color parsed from hex;
 * HeartZoneDialog picks one by result position.
 */
package cool.dingstock.running.ui.workout

import android.graphics.Color

enum class EnumHeartZone(val title: String, val color: Int) {
    One("积极恢复区", Color.parseColor("#00A1FF")),
    Two("有氧耐力区", Color.parseColor("#00FFF7")),
    Three("有氧动力区", Color.parseColor("#CEFF00")),
    Four("乳酸阈区", Color.parseColor("#FFEF0B")),
    Five("速度耐力区", Color.parseColor("#FF9300")),
    Six("无氧动力区", Color.parseColor("#FF3860"));
}
