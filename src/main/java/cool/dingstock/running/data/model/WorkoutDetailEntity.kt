/*
 * Holds one workout's detail record and turns its compact series strings into the chart, table and
 * map data built from them. When an instance is constructed, the init block pushes the summary
 * distance into every device and the gear, copies the active duration into the summary and gives
 * each heart zone a colour. The heart-rate, pace and location strings are delta-decoded lazily on
 * first access, and the derived lists (downsampled heart points, per-sample detail items, track
 * points with distance markers, segment markers) are built on top of those decoded maps.
 * Parcelable support writes and reads every constructor field in one fixed order, putting an int
 * flag before each nullable object or collection.
 */
package cool.dingstock.running.data.model

import android.os.Parcel
import android.os.Parcelable
import app.resources.DrawableResources
import cool.dingstock.running.config.getRunWatchTypeByTag
import cool.dingstock.running.data.model.gear.WorkoutGearEntity
import cool.dingstock.running.data.model.run.DrcLatLng
import cool.dingstock.running.data.model.run.RunDeviceData
import cool.dingstock.running.data.model.run.createDrcLatLng
import cool.dingstock.running.data.model.run.detail.DetailHeartZone
import cool.dingstock.running.data.model.run.detail.UpgradeSampleData
import cool.dingstock.running.data.model.run.detail.WorkoutDetailPaceZoneEntity
import cool.dingstock.running.ui.workout.EnumHeartZone
import cool.dingstock.running.utils.DateUtil
import cool.dingstock.running.utils.Log
import cool.dingstock.running.utils.MapUtils
import cool.dingstock.running.utils.PolylineUtils

/**
 * Constructor fields are the raw workout data: `summary` and `activeDuration` have no defaults and
 * must always be supplied, while the series strings (`heartrate`, `pace`, `location`) and the
 * timestamp-keyed maps may be null or empty. Every derived view below then comes out empty rather
 * than failing.
 */
data class WorkoutDetailEntity(
    var userGearId: String? = null,
    var id: String? = null,
    var vendorId: String = "",
    val name: String? = null,
    val userId: String? = null,
    var type: String? = "freedom",
    var start: Long = 0L,
    var end: Long = 0L,
    var activeDuration: Long,
    var polyline: String? = "",
    val timezone: String? = "",
    var coordinate: String? = "",
    //设备
    val deviceInfo: DeviceInfo? = null,
    //设备详情
    val devices: List<RunDeviceData>? = null,
    val abnormal: Boolean = false,
    val appInfo: AppInfo? = null,
    //小结数据
    val summary: WorkoutSummaryEntity,
    //训练课程小结
    val trainingSummary: TrainingSummary? = null,
    //使用鞋类
    var gear: cool.dingstock.running.data.model.gear.WorkoutGearEntity? = null,
    //品牌
    var gearBrand: String? = null,

    //心率数据
    val heartrate: String? = null,
    val location: String? =null,
    val pace: String? = null,
    val timeHeartRate: MutableList<TimestampHeartRate> = mutableListOf(),
    val altitude: Map<Long, Double>? = null,
    val power: Map<Long, Double>? = null,
    val stepFre: Map<Long, Int>? = null,
    val strideLength: Map<Long, Double>? = null,

    val segments: List<InRunSegmentEntity>? = null,
    val trainingSegments: List<WorkoutTrainingSegment>? = null,
    //升级数据
    val upgradeSamples: List<UpgradeSampleData>? = null,

    // 训练区间
    val heartZone: List<DetailHeartZone>? = null,
    val paceZone: List<WorkoutDetailPaceZoneEntity>? = null,

    val summaryDisplay: List<cool.dingstock.running.data.model.WorkoutDetailSummaryKV>? = null,

    val posted: Boolean? = null,
    val content: String? = null,
    val images: List<String>? = null,
    val reactions: MutableList<ReactionItem>? = null,
    val cityInfo: CityInfo? = null,
    val user: WorkoutUserInfo? = null
) : Parcelable {

    /**
     * 心率数据map
     */
    private val timeHeartMap: Map<Long, Int> by lazy {
        // Decoded once on first use; a null string is treated as empty and yields an empty map.
        parseHeartOptimized(heartrate ?: "")
    }
    /**
     * 海拔上升数据map
     */
    val ascentMap: Map<Long, Float> by lazy {
        // Takes the first upgrade sample whose name matches, drops zero-valued entries and keys
        // the rest by timestamp in ascending order. If no sample matches, the result is an empty
        // sorted map, which makes `haveAscentData` false.
        upgradeSamples?.find { it.name == "" }?.getData()?.filter {
            it.second.toFloat() != 0f
        }?.associate {
            it.first to it.second.toFloat()
        }?.toSortedMap() ?: sortedMapOf()
    }

    // Pace values keyed by absolute timestamp, decoded from the delta-encoded `pace` string; a
    // null string gives an empty map.
    val paceMap: Map<Long, Float> by lazy {
        parsePaceOptimized(pace ?: "")
    }

    // Track coordinates keyed by absolute timestamp, decoded from `location`. Detail items and
    // track points are both built from this map, so both are empty when it is.
    val locationMap: Map<Long, cool.dingstock.running.data.model.run.DrcLatLng> by lazy {
        parseLocationOptimized(location ?: "")
    }

    /**
     * 配速区间分割值
     */
    fun getPaceSegmentValue(): List<Float> {
        // With no pace zones, four fixed boundaries are returned, so callers get a non-empty list
        // either way.
        if (paceZone.isNullOrEmpty()) {
            return listOf(300f, 360f, 450f, 510f)
        }
        // Each zone contributes its max as a boundary, and the result is sorted ascending; for
        // example, zone maxima 450, 300 and 360 give [300, 360, 450].
        val paceList =
            paceZone.mapNotNull { it.max.toFloat() }
        return paceList.sorted() as MutableList<Float>
    }
    // Track points with distance markers, built on first access by `calculatePolylinePoints`.
    val polylinePoint: MutableList<TimeLatLng> by lazy { calculatePolylinePoints() }
    init {
        // Runs after the properties declared above it are set up. Each device gets the summary
        // distance through `setupCurrentMileage`, and a missing summary distance counts as 0.
        devices?.forEach {
            it.setupCurrentMileage(getTotalDistance())
        }
        // The attached gear is credited with this workout's total distance.
        gear?.thisMileage = getTotalDistance()
        // The summary's own active duration is overwritten with the constructor value, so the two
        // always agree after construction.
        summary.activeDuration = activeDuration
        // Heart zones are coloured by position in the list, not by any field of the zone.
        heartZone?.forEachIndexed { index, detailHeartZone ->
            val color = EnumHeartZone.entries.run {
                // The index is taken modulo the number of `EnumHeartZone` entries, so colours
                // start again from the first entry when there are more zones than entries.
                this[index % size]
            }
            detailHeartZone.heartZoneColor = color.color
        }
    }

    /**
     * 是否有海拔上升数据
     */
    fun haveAscentData(): Boolean = ascentMap.isNotEmpty()
    // Formats the start time and, when city info is present, appends a space and the city name.
    fun getPostDate(): String {
        if (cityInfo == null) {
            return formatTime(start, "")
        }
        return formatTime(
            start,
            ""
        ) + " " + cityInfo?.city
    }

    /**
     * 获取总移动距离
     */
    fun getTotalDistance(): Float {
        // A null summary distance is reported as 0, which is also the value the init block hands
        // to the devices and the gear.
        return summary.distance ?: 0f
    }

    /**
     * 添加回应
     */
    fun addReaction(reaction: ReactionItem) {
            // Reactions are matched by their `reaction` key. When `reactions` is null nothing is
            // added or counted.
            reactions?.find { it.reaction == reaction.reaction }.let {
                if (it == null) {
                    // A reaction not yet in the list is appended with count 1, keeping the
                    // `reacted` flag of the argument.
                    reactions?.add(
                        ReactionItem(
                            reaction.reaction,
                            1,
                            reaction.reacted
                            )
                    )
                } else {
                    // For a reaction already in the list, only the count rises; its `reacted` flag
                    // is left as it was.
                    it.count ++
                }
            }
    }

    /**
     * 减少回应
     */
    fun reduceReaction(reaction: ReactionItem) {
        // Only the reaction key of the argument is used to look up the stored item.
        val left = reactions?.find { it.reaction == reaction.reaction }
        // The count drops only when the stored item is marked as reacted, and the flag is cleared
        // at the same time, so repeated calls lower the count at most once per reacted state.
        if (left != null && left.reacted) {
            left.count--
            left.reacted =  false
        }
    }


    // Returns the rise from the latest altitude sample strictly before `timestamp` to
    // `currentAltitude`. It returns null when there is no altitude map, no current altitude or no
    // earlier sample. Each call filters the whole map.
    private fun calculateAscentAtPoint(timestamp: Long, currentAltitude: Float?): Float? {
        val altitudeMap = altitude ?: return null
        if (currentAltitude == null || altitudeMap.isEmpty()) {
            return null
        }
        // 查找t点之前（严格小于t）的最后一个高度点
        val prePoint = altitudeMap.filterKeys { it < timestamp }.maxByOrNull { it.key }
            ?: return null
        // For example, an earlier sample of 102.0 and a current altitude of 105.5 give 3.5; a fall
        // gives 0 instead of a negative value.
        val ascent = currentAltitude - prePoint.value
        return if (ascent > 0) ascent.toFloat() else 0f // 不允许为负
    }
    /**
     * 计算下降高度
     */
    private fun calculateDescentAtPoint(timestamp: Long, currentAltitude: Float?): Float? {
        // Mirror of `calculateAscentAtPoint`: the same null cases apply and the same earlier
        // sample is used, but the drop is measured instead of the rise.
        val altitudeMap = altitude ?: return null

        if (currentAltitude == null || altitudeMap.isEmpty()) {
            return null
        }

        // 查找t点之前（严格小于t）的最后一个高度点
        val prePoint = altitudeMap.filterKeys { it < timestamp }.maxByOrNull { it.key }
            ?: return null

        // For example, an earlier sample of 110.0 and a current altitude of 104.0 give 6.0; a rise
        // is reported as 0.
        val descent = prePoint.value - currentAltitude
        return if (descent > 0) descent.toFloat() else 0f // 不允许为负
    }

    /**
     * 优化的下降高度计算 - 使用预排序数据
     * @param timestamp 当前时间戳
     * @param currentAltitude 当前高度
     * @param altitudeEntries 预排序的高度数据
     * @param currentIndex 当前遍历到的索引
     * @return 下降高度
     */
    private fun calculateDescentAtPointOptimized(
        timestamp: Long,
        currentAltitude: Float?,
        altitudeEntries: List<Map.Entry<Long, Double>>,
        currentIndex: Int
    ): Float? {
        // Expects `altitudeEntries` sorted by ascending timestamp. This is what lets the loop stop
        // at the first entry that is not earlier than `timestamp`.
        if (currentAltitude == null || altitudeEntries.isEmpty()) {
            return null
        }

        // 由于已经按时间排序，找到t点之前的最后一个点
        var prePoint: Double? = null
        // Scans forward from `currentIndex` and keeps overwriting `prePoint`, so it ends holding
        // the last entry earlier than `timestamp`. With entries at 10, 20 and 30 and a timestamp
        // of 25, it keeps 20 and stops at 30.
        for (i in currentIndex until altitudeEntries.size) {
            val entry = altitudeEntries[i]
            if (entry.key < timestamp) {
                prePoint = entry.value
            } else {
                break
            }
        }

        // A null result means no altitude sample lies before `timestamp`; callers then store a
        // null descent in the item.
        return if (prePoint != null) {
            val descent = prePoint - currentAltitude
            if (descent > 0) descent.toFloat() else 0f
        } else {
            null
        }
    }

    /**
     * 计算心率点数据
     */
    private fun calculateHeartPoints(): MutableList<RangePointData> {
        // Heart-chart points built from the decoded heart map in time order, with at most 100
        // points for long series.
        val points = mutableListOf<RangePointData>()
        
        // The decoded map is not guaranteed to be ordered, so pairs are sorted by timestamp before
        // bucketing.
        val timeList = timeHeartMap.toList().sortedBy { it.first }
        if (timeList.isEmpty()) return points
        
        val size = timeList.size
        // Series longer than 100 samples are split into consecutive buckets of `slice` samples,
        // where `slice` is the size divided by 100, rounded up.
        if (size > 100) {
            // For example, 250 samples give 2 with remainder 50, so `slice` is 3. Bucket 84 would
            // start at 252, past the end, so 84 points are produced rather than 100.
            val realDis = size.div(100)
            val module = size.rem(100)
            val slice = realDis + if (module > 0) 1 else 0
            
            // Once a bucket's start reaches the list size, no later bucket can hold samples, so
            // the function returns the points gathered so far.
            repeat(100) { i ->
                val start = i * slice
                val end = minOf((i + 1) * slice, size)
                if (start >= size) {
                    return points
                }
                
                // `end` is clamped to the size, so the final bucket may be shorter than `slice`.
                val keys: List<Pair<Long, Int>> = timeList.subList(start, end)
                val range = keys.map { it.second.toFloat() }
                val top: Float = range.maxOrNull() ?: 0f
                val bottom: Float = range.minOrNull() ?: 0f
                
                // Each bucket becomes one range point: the max and min heart rate over the bucket,
                // the bucket's last timestamp, and 0 as the fourth argument.
                points.add(
                    RangePointData(
                        top,
                        bottom,
                        keys.last().first,
                        0
                    )
                )
            }
        } else {
            // Short series keep every sample as a point whose top and bottom are the same rate,
            // with the timestamp passed as both the third and fourth arguments.
            timeList.forEach { (timestamp, heartRate) ->
                val rate = heartRate.toFloat()
                points.add(
                    RangePointData(
                        rate,
                        rate,
                        timestamp,
                        timestamp
                    )
                )
            }
        }
        
        return points
    }

    /**
     * 计算运动详情列表数据
     */
    private fun calculateNiceItemList(): MutableList<RunWrapItemData> {
        // Per-sample detail rows, in time order over the location track, pairing each location
        // with the heart rate, pace, power, altitude change and step data recorded at exactly the
        // same timestamp.
        val items = mutableListOf<RunWrapItemData>()
        
        val origin = locationMap
        // No location data means no rows, even when heart-rate or pace data exist.
        if (origin.isEmpty()) return items
        
        // Sorting the keys gives the order in which cumulative distance is added up.
        val timeList = origin.keys.sorted()
        var totalDistance = 0f
        // The previous track point; distance between consecutive points is summed into
        // `totalDistance`.
        var last: cool.dingstock.running.data.model.run.DrcLatLng? = null
        
        // 预排序高度数据以优化下降计算
        val sortedAltitudeEntries =
            altitude?.entries?.sortedBy { it.key } ?: listOf<Map.Entry<Long, Double>>()
        
        // Location points are visited even when they produce no row, so the distance and the
        // previous point still move forward past samples that lack pace or heart rate.
        timeList.forEach { timestamp ->
            val currentPoint = origin[timestamp] ?: return@forEach
            
            val last1 = last
            if (last1 != null) {
                val res = MapUtils.calculateLineDistance(last1, currentPoint)
                totalDistance += res
            }
            
            // Lookups need an exact timestamp match. There is no interpolation between
            // neighbouring samples.
            val heartRate = timeHeartMap[timestamp]
            val pace = paceMap[timestamp]
            
            // 优化的查找逻辑：直接使用时间戳作为键
            val power = power?.get(timestamp) ?: 0.0
            val alt = altitude?.get(timestamp)?.toFloat()
            val stepFre = stepFre?.get(timestamp)
            val ascentValue = ascentMap[timestamp] ?: 0f
            
            // A row is produced only when both pace and heart rate exist at this timestamp.
            if (pace != null && heartRate != null) {
                // 使用优化的计算方法，从头开始遍历
                val descentValue = calculateDescentAtPointOptimized(
                    timestamp, alt, sortedAltitudeEntries, 0
                )
                
                // `totalDistance` is the distance covered up to and including this point, as
                // measured by `MapUtils.calculateLineDistance`.
                val item = RunWrapItemData(
                    timestamp,
                    heartRate,
                    pace,
                    power,
                    totalDistance,
                    ascentValue,
                    descentValue,
                    stepFre,
                    currentPoint
                )
                items.add(item)
            }
            
            // Updated after the row is handled, so the next point measures its distance from this
            // one.
            last = currentPoint
        }
        
        return items
    }
    // Cached result of `calculateHeartPoints`, computed on first access.
    val heartPoint by lazy {
        calculateHeartPoints()
    }

    // Cached detail rows; `niceItemMap` is built from this list, so reading the map also computes
    // the list.
    val niceItemList by lazy {
        calculateNiceItemList()
    }

    // Index of the detail rows by timestamp. Timestamps come from distinct map keys, so each row
    // gets its own entry.
    val niceItemMap: MutableMap<Long, RunWrapItemData> by lazy {
        niceItemList.associateByTo(mutableMapOf()) { it.timestamp }
    }


    /**
     * 计算片段分割点数据
     */
    private fun calculateSegmentItems(): MutableList<TimeLatLng> {
        // One marker per segment that has both a latitude and a longitude. The segment's position
        // in the list is kept as the marker's value, and segments without coordinates are skipped
        // without shifting the indices of the others.
        val items = mutableListOf<TimeLatLng>()
        
        segments?.forEachIndexed { index, entity ->
            if (entity.latitude != null && entity.longitude != null){
                // The marker time is the device clock at the moment the list is computed, not a
                // time taken from the segment.
                val time = System.currentTimeMillis()
                val latlng = DrcLatLng(entity.latitude.toDouble() , entity.longitude.toDouble())
                items.add(TimeLatLng(time, latlng, index.toFloat()))
            }
        }
        
        return items
    }
    // Cached segment markers, computed on first access.
    val segmentItems by lazy {
        calculateSegmentItems()
    }

    /**
     * 计算轨迹点数据
     */
    private fun calculatePolylinePoints(): MutableList<TimeLatLng> {
        // Track points in time order. Most carry a null value; the first point reached near each
        // 1000-unit step of cumulative distance carries that distance as a marker.
        val points = mutableListOf<TimeLatLng>()
        
        val origin = locationMap
        if (origin.isEmpty()) return points
        
        val timeList = origin.keys.sorted()
        var totalDistance = 0f
        // Threshold for the next marker, moved up by 1000 each time a marker is placed.
        var distanceStart = 1000f
        var last: cool.dingstock.running.data.model.run.DrcLatLng? = null
        
        // Every located point is kept in the output, so this list has as many entries as the
        // location map.
        timeList.forEach { timestamp ->
            val currentPoint = origin[timestamp] ?: return@forEach
            
            val last1 = last
            if (last1 != null) {
                val distance = MapUtils.calculateLineDistance(last1, currentPoint)
                totalDistance += distance
            }
            
            // A marker is placed once cumulative distance comes within 10 of the threshold or
            // passes it, skipping a zero distance. For example, with the threshold at 1000, a
            // distance of 995 places a marker and raises the threshold to 2000. A single jump past
            // several thresholds still places only one marker.
            if (distanceStart - totalDistance < 10 && totalDistance != 0f) {
                val timeLatLng = TimeLatLng(timestamp, currentPoint, totalDistance)
                points.add(timeLatLng)
                distanceStart += 1000f
            } else {
                val timeLatLng = TimeLatLng(timestamp, currentPoint, null)
                points.add(timeLatLng)
            }
            
            last = currentPoint
        }
        
        return points
    }

    /**
     * 计算轨迹数据
     */
    val polylineItems by lazy {
        // Route points decoded from the encoded `polyline` string; empty when that field is null
        // or empty.
        parsePolylineOptimized()
    }

    /**
     * 优化的心率数据解析
     */
    private fun parseHeartOptimized(dataString: String): Map<Long, Int> {
        // Decodes "t,v;dt,dv;..." text: the first pair is absolute and each later pair adds to the
        // running totals. For example, "1000,70;5,2;5,-1" gives {1000=70, 1005=72, 1010=71}.
        val heart = mutableMapOf<Long, Int>()
        if (dataString.isEmpty()) return heart
        
        // Splitting on ';' always yields at least one element, so the first entry can be read
        // without an extra check.
        val minSplits = dataString.split(*charArrayOf(';'))
        if (minSplits.isNotEmpty()) {
            val firstSplit = minSplits[0].split(',')
            // If the first entry does not have exactly two parts, the whole string is ignored and
            // an empty map is returned.
            if (firstSplit.size == 2) {
                var keyCount = firstSplit[0].toLong()
                var valueCount = firstSplit[1].toInt()
                heart[keyCount] = valueCount
                
                // Later entries without exactly two parts are skipped without changing the running
                // totals. Number parts that cannot be parsed throw from `toLong` or `toInt`.
                for (i in 1 until minSplits.size) {
                    val split = minSplits[i].split(',')
                    if (split.size == 2) {
                        keyCount += split[0].toLong()
                        valueCount += split[1].toInt()
                        heart[keyCount] = valueCount
                    }
                }
            }
        }
        return heart
    }

    /**
     * 优化的位置数据解析
     */
    private fun parseLocationOptimized(dataString: String): Map<Long, cool.dingstock.running.data.model.run.DrcLatLng> {
        // Same delta scheme as the heart parser, but with three parts per entry: time, longitude
        // and latitude as scaled integers.
        val map = mutableMapOf<Long, cool.dingstock.running.data.model.run.DrcLatLng>()
        if (dataString.isEmpty()) return map
        
        val minSplits = dataString.split(*charArrayOf(';'))
        if (minSplits.isNotEmpty()) {
            val firstSplit = minSplits[0].split(',')
            // An unreadable first entry yields an empty map, and so no detail rows and no track
            // points.
            if (firstSplit.size == 3) {
                var timeStamp = firstSplit[0].toLong()
                var lng = firstSplit[1].toDouble()
                var lat = firstSplit[2].toDouble()
                // Running totals are stored scaled and divided by 100000000 only when each point
                // is built, so decimal error does not pile up across deltas. For example,
                // 12150000000 becomes 121.5. Note that longitude is passed before latitude.
                val point = createDrcLatLng(lng / 100000000, lat / 100000000)
                map[timeStamp] = point
                
                for (i in 1 until minSplits.size) {
                    val split = minSplits[i].split(',')
                    if (split.size == 3) {
                        // Each delta is added to the previous absolute value, so a malformed entry
                        // that is skipped does not shift the points after it.
                        timeStamp += split[0].toLong()
                        lng += split[1].toDouble()
                        lat += split[2].toDouble()
                        val createDrcLatLng = createDrcLatLng(lng / 100000000, lat / 100000000)
                        map[timeStamp] = createDrcLatLng
                    }
                }
            }
        }
        return map
    }

    /**
     * 优化的配速数据解析
     */
    private fun parsePaceOptimized(dataString: String): Map<Long, Float> {
        // Same delta scheme as the heart parser, with float values, stored in a map sorted by
        // timestamp.
        val pace = sortedMapOf<Long, Float>()
        if (dataString.isEmpty()) return pace
        
        val minSplits = dataString.split(*charArrayOf(';'))
        if (minSplits.isNotEmpty()) {
            val firstSplit = minSplits[0].split(',')
            // The first entry must have exactly two parts, or the pace map stays empty and no
            // detail rows can be produced.
            if (firstSplit.size == 2) {
                var keyCount = firstSplit[0].toLong()
                var valueCount = firstSplit[1].toFloat()
                pace[keyCount] = valueCount
                
                for (i in 1 until minSplits.size) {
                    val split = minSplits[i].split(',')
                    if (split.size == 2) {
                        keyCount += split[0].toLong()
                        valueCount += split[1].toFloat()
                        pace[keyCount] = valueCount
                    }
                }
            }
        }
        return pace
    }

    /**
     * 优化的轨迹数据解析
     */
    private fun parsePolylineOptimized(): List<cool.dingstock.running.data.model.run.DrcLatLng> {
        val points = mutableListOf<cool.dingstock.running.data.model.run.DrcLatLng>()
        // Empty or null `polyline` gives an empty list without calling the decoder.
        if (polyline.isNullOrEmpty()) return points
        
        // Each decoded coordinate is copied into a `DrcLatLng` as latitude then longitude.
        val decode = PolylineUtils.decode(polyline!!)
        decode.forEach { latlng ->
            val point = cool.dingstock.running.data.model.run.DrcLatLng(latlng.latitude, latlng.longitude)
            points.add(point)
        }
        return points
    }

    /**
     * 填充心率点数据
     */
    private fun setupHeartPoint() {
        // Fills the cached `heartPoint` list from `timeHeartRate` instead of the decoded string;
        // with an empty list the cache is left untouched.
        if (timeHeartRate.isNullOrEmpty()) return
        // Reading `heartPoint` here first computes it from the string if that has not happened
        // yet, and then empties it.
        heartPoint.clear()
        val timeList = timeHeartRate
        val size = timeList.size
        // Uses the same bucketing as `calculateHeartPoints`, but stamps each bucket with its first
        // timestamp rather than its last, and keeps `timeHeartRate` in its stored order rather
        // than sorting it.
        if (size > 100) {
            val realDis = size.div(100)
            val module = size.rem(100)
            val slice = realDis.plus(if (module > 0) 1 else 0)
            repeat(100) {
                val start = it.times(slice)
                val end = minOf(it.times(slice).plus(slice), size)
                if (start >= size) {
                    return
                }
                val keys = timeList.subList(start, end)
                val range = keys.map { it.heartRate.toFloat() }
                val top = range.maxOrNull() ?: 0.toFloat()
                val bottom = range.minOrNull() ?: 0.toFloat()
                var point = RangePointData(
                    top,
                    bottom,
                    timeList[start].timestamp,
                    0
                )
                heartPoint.add(
                    point
                )
            }
        } else {
            // Each short-series entry becomes a point whose top and bottom are the same heart
            // rate.
            timeList.forEach { (timestamp, heartRate) ->
                val rate = heartRate.toFloat()
                var point = RangePointData(
                    rate,
                    rate,
                    timestamp,
                    timestamp
                )
                heartPoint.add(point)
            }
        }
    }

    /**
     * 填充运动详情列表数据
     */
    private fun setupItemList() {
        // Clears the cached rows, computing them first if needed, and refills them. It returns
        // straight after clearing when `location` is empty.
        niceItemList.clear()
        if (location.isNullOrEmpty()) return
        val origin = locationMap
        val timeList = origin.keys.sorted()
        var totalDistance = 0f
        var last: cool.dingstock.running.data.model.run.DrcLatLng? = null
        // Segment markers are appended to the cached `segmentItems`, which is not cleared first.
        if (!segments.isNullOrEmpty()) {
            segments.forEachIndexed { index, entity ->
                if (entity.latitude != null && entity.longitude != null){
                    val time = System.currentTimeMillis()
                    val latlng = DrcLatLng(entity.latitude.toDouble() , entity.longitude.toDouble())
                    segmentItems.add(TimeLatLng(time, latlng, index.toFloat()))
                }
            }
        }
        // Same marker threshold logic as `calculatePolylinePoints`, but the points are appended to
        // the cached `polylinePoint` list.
        var distanceStart = 1000f
        timeList.forEach { timestamp ->
            val last1 = last
            val currentPoint = origin[timestamp]
            if (currentPoint != null) {
                if (last1 != null) {
                    val res = MapUtils.calculateLineDistance(last1, currentPoint)
                    totalDistance += res
                }
                //计算配速点  10米处
                if (distanceStart - totalDistance < 10 && totalDistance != 0f) {
                    // The marker point carries the cumulative distance at the moment the 10-unit
                    // window around the threshold is reached.
                    val timeLatLng = TimeLatLng(timestamp, currentPoint, totalDistance)
                    polylinePoint.add(timeLatLng)
                    distanceStart += 1000f
                } else {
                    val timeLatLng = TimeLatLng(timestamp, currentPoint, null)
                    polylinePoint.add(timeLatLng)
                }
                // Exact-timestamp lookups, as in `calculateNiceItemList`.
                val heartRate = timeHeartMap[timestamp]
                val pace = paceMap[timestamp]
                // 使用优化的查找逻辑：直接使用时间戳作为键
                val power = power?.get(timestamp) ?: 0.0
                val ata = altitude?.get(timestamp)?.toFloat()
                val strideLength = strideLength?.get(timestamp)
                val stepFre = stepFre?.get(timestamp)
                val ascentValue = ascentMap[timestamp] ?: 0f
                if (ascentValue == 0.0f) {
                    Log.d("RunningDetail","")
                }
                if (pace != null && heartRate != null) {
                    // Uses the whole-map filtering descent lookup instead of the pre-sorted scan.
                    val descentValue = calculateDescentAtPoint(timestamp, ata)
                    val item = RunWrapItemData(
                        timestamp,
                        heartRate,
                        pace,
                        power,
                        totalDistance,
                        ascentValue,
                        descentValue,
                        stepFre,
                        currentPoint
                    )
                    // Rows are written to both the cached map and the cached list so the two stay
                    // in step.
                    niceItemMap[timestamp] = item
                    niceItemList.add(item)
                }
                last = currentPoint
            }
        }
    }

    /**
     * 优先显示设备名称，其次设备型号，最后渠道名称
     */
    fun workoutNiceDeviceName(): String {
        // The first non-null value wins: device name, then device model, then app name, otherwise
        // an empty string.
        return deviceInfo?.name ?: deviceInfo?.model ?: appInfo?.app ?: ""
    }

    fun getDeviceIconRes(): Int {
        // A workout with app info but no device info is shown with the phone icon; any other case
        // is resolved from the device info by tag.
        if (deviceInfo?.let {it} == null && appInfo?.let {it} != null){
            return DrawableResources.svg_device_phone
        }
        return getRunWatchTypeByTag(deviceInfo).iconRes
    }
    fun getDate(): String {
        // Start time formatted as year-month-day.
        return formatTime(start, "yyyy-MM-dd")
    }

    fun getWorkoutTitle(): String {
        return name ?: ""
    }

    fun getWorkoutSubTitle(): String {
        return formatTime(start, "") + " " + DateUtil.formatTimeToWeek(start) + " " + formatTime(start, "")
    }

    fun getRunDeviceName(): String {
        return deviceInfo?.name ?: ""
    }

    // Writes fields in constructor order. `Creator.createFromParcel` must read them in exactly the
    // same order and with the same flags, so a change to either side must be made to both.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable strings are handled by `writeString` without a separate flag.
        dest.writeString(userGearId)
        dest.writeString(id)
        dest.writeString(vendorId)
        dest.writeString(name)
        dest.writeString(userId)
        dest.writeString(type)
        dest.writeLong(start)
        dest.writeLong(end)
        dest.writeLong(activeDuration)
        dest.writeString(polyline)
        dest.writeString(timezone)
        dest.writeString(coordinate)
        // Each nullable object is preceded by 0 for null or 1 for present.
        if (deviceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceInfo.writeToParcel(dest, flags)
        }
        // Each nullable list is written as a presence flag, then its size, then each element.
        if (devices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(devices.size)
            devices.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Booleans are stored as ints: 1 for true and 0 for false.
        dest.writeInt(if (abnormal) 1 else 0)
        if (appInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appInfo.writeToParcel(dest, flags)
        }
        // `summary` is non-null, so it is written with no flag.
        summary.writeToParcel(dest, flags)
        if (trainingSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            trainingSummary.writeToParcel(dest, flags)
        }
        if (gear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gear!!.writeToParcel(dest, flags)
        }
        dest.writeString(gearBrand)
        dest.writeString(heartrate)
        dest.writeString(location)
        dest.writeString(pace)
        // `timeHeartRate` is non-null, so only its size and its elements are written.
        dest.writeInt(timeHeartRate.size)
        for (r in timeHeartRate) {
            r.writeToParcel(dest, flags)
        }
        // Maps are written as a flag, a size, then key and value pairs in the map's own iteration
        // order.
        if (altitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(altitude.size)
            for ((key, value) in altitude) {
                dest.writeLong(key)
                dest.writeDouble(value)
            }
        }
        if (power == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(power.size)
            for ((key, value) in power) {
                dest.writeLong(key)
                dest.writeDouble(value)
            }
        }
        if (stepFre == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stepFre.size)
            for ((key, value) in stepFre) {
                dest.writeLong(key)
                dest.writeInt(value)
            }
        }
        if (strideLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(strideLength.size)
            for ((key, value) in strideLength) {
                dest.writeLong(key)
                dest.writeDouble(value)
            }
        }
        if (segments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(segments.size)
            for (r in segments) {
                r.writeToParcel(dest, flags)
            }
        }
        if (trainingSegments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trainingSegments.size)
            for (r in trainingSegments) {
                r.writeToParcel(dest, flags)
            }
        }
        if (upgradeSamples == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(upgradeSamples.size)
            for (r in upgradeSamples) {
                r.writeToParcel(dest, flags)
            }
        }
        if (heartZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(heartZone.size)
            for (r in heartZone) {
                r.writeToParcel(dest, flags)
            }
        }
        if (paceZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paceZone.size)
            for (r in paceZone) {
                r.writeToParcel(dest, flags)
            }
        }
        if (summaryDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(summaryDisplay.size)
            for (r in summaryDisplay) {
                r.writeToParcel(dest, flags)
            }
        }
        // The nullable Boolean takes two ints: a presence flag, then 1 or 0 for the value.
        if (posted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (posted) 1 else 0)
        }
        dest.writeString(content)
        // The image list uses `writeStringList`, which handles null itself and is read back with
        // `createStringArrayList`.
        dest.writeStringList(images)
        if (reactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reactions.size)
            for (r in reactions) {
                r.writeToParcel(dest, flags)
            }
        }
        if (cityInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cityInfo.writeToParcel(dest, flags)
        }
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents(): Int = 0

    // Rebuilds an entity by reading the parcel in the same order as `writeToParcel`. The rebuilt
    // object goes through the constructor, so the init block runs again on it.
    class Creator : Parcelable.Creator<WorkoutDetailEntity> {
        override fun createFromParcel(parcel: Parcel): WorkoutDetailEntity {
            val userGearId = parcel.readString()
            val id = parcel.readString()
            // Written from a non-null field, so the value is asserted non-null when read back.
            val vendorId = parcel.readString()!!
            val name = parcel.readString()
            val userId = parcel.readString()
            val type = parcel.readString()
            val start = parcel.readLong()
            val end = parcel.readLong()
            val activeDuration =
                parcel.readLong()
            val polyline = parcel.readString()
            val timezone = parcel.readString()
            val coordinate = parcel.readString()
            // A 0 flag means the field was null; otherwise the nested object follows at once.
            val deviceInfo = if (parcel.readInt() == 0) null else {
                DeviceInfo.CREATOR.createFromParcel(parcel)
            }
            // Lists are read back as mutable lists of the stored size, with elements created in
            // order.
            val devices = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    RunDeviceData.CREATOR.createFromParcel(parcel)
                }
            }
            val abnormal = parcel.readInt() != 0
            val appInfo = if (parcel.readInt() == 0) null else {
                AppInfo.CREATOR.createFromParcel(parcel)
            }
            // The summary is read with no flag, matching the write side.
            val summary = WorkoutSummaryEntity.CREATOR.createFromParcel(parcel)
            val trainingSummary = if (parcel.readInt() == 0) null else {
                TrainingSummary.CREATOR.createFromParcel(parcel)
            }
            val gear = if (parcel.readInt() == 0) null else {
                WorkoutGearEntity.CREATOR.createFromParcel(parcel)
            }
            val gearBrand = parcel.readString()
            val heartRate = parcel.readString()
            val location = parcel.readString()
            val pace = parcel.readString()
            // No presence flag precedes this list, matching the write side.
            val timeHeartRateSize = parcel.readInt()
            val timeHeartRate = MutableList(timeHeartRateSize) {
                TimestampHeartRate.CREATOR.createFromParcel(parcel)
            }
            // Maps are rebuilt entry by entry; insertion order follows the parcel, and so the
            // original iteration order.
            val altitude = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = mutableMapOf<Long, Double>()
                repeat(size) {
                    val key = parcel.readLong()
                    val value = parcel.readDouble()
                    map[key] = value
                }
                map
            }
            val power = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = mutableMapOf<Long, Double>()
                repeat(size) {
                    val key = parcel.readLong()
                    val value = parcel.readDouble()
                    map[key] = value
                }
                map
            }
            val stepFre = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = mutableMapOf<Long, Int>()
                repeat(size) {
                    val key = parcel.readLong()
                    val value = parcel.readInt()
                    map[key] = value
                }
                map
            }
            val strideLength = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val map = mutableMapOf<Long, Double>()
                repeat(size) {
                    val key = parcel.readLong()
                    val value = parcel.readDouble()
                    map[key] = value
                }
                map
            }
            val segments = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    InRunSegmentEntity.CREATOR.createFromParcel(
                        parcel
                    )
                }
            }
            val trainingSegments = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    WorkoutTrainingSegment.CREATOR.createFromParcel(parcel)
                }
            }
            val upgradeSamples = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    UpgradeSampleData.CREATOR.createFromParcel(parcel)
                }
            }
            val heartZone = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    DetailHeartZone.CREATOR.createFromParcel(parcel)
                }
            }
            val paceZone = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    WorkoutDetailPaceZoneEntity.CREATOR.createFromParcel(parcel)
                }
            }
            val summaryDisplay = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    WorkoutDetailSummaryKV.CREATOR.createFromParcel(parcel)
                }
            }
            // The presence flag is read first, then the stored 1 or 0 becomes the Boolean.
            val posted = if (parcel.readInt() == 0) null else {
                parcel.readInt() != 0
            }
            val content = parcel.readString()
            // Counterpart of `writeStringList`.
            val images = parcel.createStringArrayList()
            val reactions = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                MutableList(size) {
                    ReactionItem.CREATOR.createFromParcel(parcel)
                }
            }
            val cityInfo = if (parcel.readInt() == 0) null else {
                CityInfo.CREATOR.createFromParcel(parcel)
            }
            val user = if (parcel.readInt() == 0) null else {
                WorkoutUserInfo.CREATOR.createFromParcel(parcel)
            }
            // Arguments are passed by position, so they must follow the constructor's parameter
            // order.
            return WorkoutDetailEntity(
                userGearId,
                id,
                vendorId,
                name,
                userId,
                type,
                start,
                end,
                activeDuration,
                polyline,
                timezone,
                coordinate,
                deviceInfo,
                devices,
                abnormal,
                appInfo,
                summary,
                trainingSummary,
                gear,
                gearBrand,
                heartRate,
                location,
                pace,
                timeHeartRate,
                altitude,
                power,
                stepFre,
                strideLength,
                segments,
                trainingSegments,
                upgradeSamples,
                heartZone,
                paceZone,
                summaryDisplay,
                posted,
                content,
                images,
                reactions,
                cityInfo,
                user
            )
        }

        /**
         * Array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<WorkoutDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable machinery can find `CREATOR` on the
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutDetailEntity> = Creator()
    }
}
