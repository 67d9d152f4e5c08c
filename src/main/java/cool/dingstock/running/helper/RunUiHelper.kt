/*
 * Maps a run type tag to its icon, using the Freedom icon for any tag with no match.
 */
package cool.dingstock.running.helper

import cool.dingstock.running.config.DrcRunType

class RunUiHelper {

    companion object {


        fun getRunIcon(type: String): Int {
            return DrcRunType.entries.firstOrNull { it.tag == type }?.icon ?: DrcRunType.Freedom.icon
        }
    }
}
