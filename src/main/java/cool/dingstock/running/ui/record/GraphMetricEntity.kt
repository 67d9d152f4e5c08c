/*
 * Chart metrics, each pairing a string tag with a color int that Color.parseColor reads from hex;
 * PaceZone and HrZone share one color.
 */
package cool.dingstock.running.ui.record

import android.graphics.Color

enum class GraphMetricEntity(val tag: String, val color: Int) {
    Distance("distance", Color.parseColor("#CEFF00")),
    Duration("duration", Color.parseColor("#DE61FF")),
    Pace("pace", Color.parseColor("#FF8002")),
    Ascent("ascent", Color.parseColor("#00FFF7")),
    PaceZone("paceZone", Color.parseColor("#FF9300")),
    HrZone("hrZone", Color.parseColor("#FF9300"))
}
