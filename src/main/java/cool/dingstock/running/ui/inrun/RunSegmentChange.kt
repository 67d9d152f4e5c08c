/*
 * Callback contract that hands a receiver the full list of in-run segments.
 */
package cool.dingstock.running.ui.inrun

import cool.dingstock.running.data.model.InRunSegmentEntity

interface RunSegmentChange {
    fun updateRunSegment(list: List<InRunSegmentEntity>)
}
