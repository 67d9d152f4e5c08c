/*
 * Gathers a run's metadata, summary, location and pace maps and optional segments into one upload
 * object.
 */
package cool.dingstock.running.data.model.run.inrun

import cool.dingstock.running.data.model.AppInfo
import cool.dingstock.running.data.model.DeviceInfo
import cool.dingstock.running.data.model.InRunSegmentEntity
import cool.dingstock.running.data.model.WorkoutSummaryEntity
import cool.dingstock.running.data.model.run.RunDeviceData

/**
 * Only userGearId, name, start, end, activeDuration, summary, location and pace lack defaults;
 * omitted fields fall back to "android_mobile", "freedom", "app", "+0800", an empty coordinate,
 * false or null. The location and pace maps can still be changed after construction.
 */
data class InRunUploadData(
    var userGearId: String?,
    var vendorId: String = "android_mobile", //设备id
    val name: String?, //运动名称
    var type: String? = "freedom", //运动类型
    var start: Long,
    var end: Long,
    var source: String = "app", // 跑步数据来源
    var activeDuration: Long, //实际行走时长
    val timezone: String? = "+0800", //时区
    var coordinate: String? = "",
    val deviceInfo: DeviceInfo? = null,
    val devices: List<RunDeviceData>? = null,
    val abnormal: Boolean = false,
    val appInfo: AppInfo? = null,
    val summary: WorkoutSummaryEntity,
    val location: MutableMap<Long, String>,
    val pace: MutableMap<Long, Float>,
    val altitude: MutableMap<Long, Double>? = null,
    val segments: List<InRunSegmentEntity>? = null
)
