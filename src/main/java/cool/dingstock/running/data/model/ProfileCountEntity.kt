package cool.dingstock.running.data.model

import androidx.annotation.Keep

/**
 * 鞋款、活动、社区数量
 */
@Keep
data class ProfileCountEntity(
    val gearCount: Int,
    val activityCount: Int,
    val communityCount:Int,
)
