/*
 * Carries the summary fields of one activity as plain data, with nothing derived and no time
 * checks.
 */
package cool.dingstock.running.data.model.activity

/**
 * Unlike the detail entity, createdBy is a bare string here, address may be null, and city is
 * added.
 */
data class ActivityItemEntity(
    /**
     * 名称
     */
    val name: String,
    /**
     * 说明
     */
    val description: String,
    /**
     * 报名开始时间，时间戳
     */
    val applyStart: Long,
    /**
     * 报名截止时间，时间戳
     */
    val applyEnd: Long,
    /**
     * 活动开始时间，时间戳
     */
    val start: Long,
    /**
     * 活动结束时间，时间戳
     */
    val end: Long,
    val location: LocationEntity?,
    /**
     * 活动积分
     */
    val points: Int,
    /**
     * 活动地址
     */
    val address: String?,
    /**
     * 俱乐部信息
     */
    val club: ClubEntity?,
    /**
     * 海报url
     */
    val posterUrl: String,
    /**
     * 创建者
     */
    val createdBy: String?,
    /**
     * 活动介绍图列表
     */
    val images: List<String>,
    /**
     * 已报名用户头像列表
     */
    val joinAvatars: List<String>,
    /***
     * 主键，唯一标识
     */
    val id: String,
    val city: String?,
    /**
     * 路由
     */
    val route: String?
)
