/*
 * Fetches heart-rate or pace zone lists from DrcRepository for the period type and date range this
 * object holds, and marks each zone with its kind. Heart zones also get a color. Callers set the
 * period and range first. getZoneData reads both once, when it is called, so later updates only
 * affect later calls.
 */
package cool.dingstock.running.ui.record.data

import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.data.model.run.detail.ZoneType
import cool.dingstock.running.data.repository.DrcRepository
import cool.dingstock.running.ui.record.DateUtils
import cool.dingstock.running.ui.record.GraphMetricEntity
import cool.dingstock.running.ui.record.PeriodType
import cool.dingstock.running.ui.workout.EnumHeartZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecordDataProvider {
    /**
     * A null range passes null start and end times to the repository.
     */
    private var range: DateUtils.DataRange? = null
    private var type: PeriodType = PeriodType.week
    private val drcRepository = DrcRepository()



    fun getZoneData(tag: GraphMetricEntity): Flow<List<DetailHeartZone>> {
        val start = range?.start?.time
        val end = range?.end?.time
        // Any metric other than HrZone is treated as pace. The items are changed in place and the
        // same list is emitted again.
        return if (tag == GraphMetricEntity.HrZone) {
            drcRepository.getHeartZone(type, start, end).map { list ->
                list.forEachIndexed { index, detailHeartZone ->
                    // Zone colors cycle through the heart zone palette
                    val heartZone = EnumHeartZone.entries[index % EnumHeartZone.entries.size]
                    // With five palette entries, for example, index 5 wraps back to the first
                    // color.
                    detailHeartZone.heartZoneColor = heartZone.color
                    detailHeartZone.type = ZoneType.Heart
                }

                list
            }
        } else {
            drcRepository.getPaceZone(type, start, end).map { list ->
                list.forEachIndexed { _, detailHeartZone ->
                    detailHeartZone.type = ZoneType.Pace
                }

                list
            }
        }
    }


    fun updatePeriodType(type: PeriodType) {
        this.type = type
    }

    fun updateRange(range: DateUtils.DataRange?) {
        this.range = range
    }
}
