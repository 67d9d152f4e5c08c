/*
 * Models one challenge's detail and derives from its raw fields the texts and states that a screen
 * shows. The date range text, button label and button status each branch on status, vipOnly, end,
 * progressText and route, so changing one rule means checking that the other two still agree.
 * Getters turn nullable counts, lists and texts into non-null defaults such as 0, an empty list or
 * an empty string. Winners are joined into a single newline-separated string of usernames.
 */
package cool.dingstock.running.data.model.challenge

import cool.dingstock.running.data.model.formatTime

data class ChallengeDetailEntity(
    val id: String, // ID
    private val name: String, // 活动名称
    val start: Long?,
    val end: Long?,
    private val desc: String, // 活动介绍
    val imageUrl: String, // 活动图片
    val sponsor: String, // 主办方
    val sponsorAvatar: String, // 主办方头像
    val prize: String, // 奖励
    val prizeImageUrl: String, // 奖品图片
    val status: String?, // 状态（completed, pending, notCompleted, lose, won）
    val route: String?, // 路线
    val progressText: String?, // 进度文案
    val vipOnly: Boolean?, // 是否仅限会员参与
    val color: String? = "#62A22E", // 颜色
    var targetDesc: String? = "", // 挑战目标
    var joinCount: Int? = 0, // 已加入人数
    var prizeCount: Int?, // 奖励份数
    val joinAvatars: List<String>? = null, // 已加入用户头像
    val winners: List<WinnerEntity>? = null // 中奖名单
) {
    /**
     * 活动起止日期文案
     */
    fun niceData(): String {
        // When both dates exist the text is the start date, a dash, then the end date; with only
        // one date it gets 开始 or 截止 appended; with neither it is empty.
        return if (start == null || end == null) {
            if (start != null) {
                "${start.formatTime("MM月dd日")}开始"
            } else {
                if (end != null) {
                    "${end.formatTime("MM月dd日")}截止"
                } else {
                    ""
                }
            }
        } else {
            "${start.formatTime("MM月dd日")}-${end.formatTime("MM月dd日")}"
        }
    }

    /**
     * 按钮文案
     */
    val btnText: String
        get() {
            // vipOnly is checked before any status, so a VIP-only challenge always shows this
            // label whatever its status.
            if (vipOnly == true) {
                return "会员专属挑战"
            }
            return when (status) {
                null -> {
                    // A null end counts as 0, so a challenge with no status and no end always
                    // reads as already ended.
                    if (((end ?: 0L) < System.currentTimeMillis())) {
                        "已结束"
                    } else {
                        "加入挑战"
                    }
                }

                "notCompleted" -> {
                    "未完成"
                }

                "completed" -> {
                    "已完成"
                }

                "lose" -> {
                    "未中奖"
                }

                "won" -> {
                    "已中奖"
                }

                "pending" -> {
                    // A non-empty progress text is shown as it is; only without it does a
                    // non-empty route give the details label.
                    if ((progressText?.length ?: 0) > 0) {
                        progressText ?: ""
                    } else if (route.orEmpty().isNotEmpty()) {
                        "查看详情"
                    } else {
                        "进行中"
                    }
                }

                else -> {
                    "进行中"
                }
            }
        }

    /**
     * 按钮状态，取值 1、2、3，1 代表可以加入
     */
    fun btnStatus(): Int {
        // With no status the result is 1 only when the challenge is not VIP-only and end is in the
        // future; a null end gives 2.
        return if (status == null) {
            if (vipOnly == true) {
                2
            } else {
                if ((end ?: 0L) > System.currentTimeMillis()) {
                    1
                } else {
                    2
                }
            }
        } else {
            // Progress text takes priority over route here as in btnText, so only a pending
            // challenge with a route and no progress text yields 1.
            if (status == "pending") {
                if (progressText.orEmpty().isNotEmpty()) {
                    3
                } else if (route.orEmpty().isNotEmpty()) {
                    1
                } else {
                    3
                }
            } else if (status == "notCompleted") {
                2
            } else {
                // Here vipOnly is checked only after status, so a pending or notCompleted VIP-only
                // challenge keeps its status-based value.
                if (vipOnly == true) {
                    2
                } else {
                    3
                }
            }
        }
    }

    /**
     * 已加入人数
     */
    val joinedCount: Int
        get() {
            return joinCount ?: 0
        }

    /**
     * 已加入用户头像
     */
    val avatarUrls: List<String>
        get() {
            return joinAvatars ?: emptyList()
        }

    /**
     * 活动名称
     */
    fun getName(): String {
        return name
    }

    /**
     * 活动介绍
     */
    fun getDesc(): String {
        return desc
    }

    /**
     * 挑战目标
     */
    val target: String
        get() {
            return targetDesc ?: ""
        }

    /**
     * 奖励份数
     */
    val awardCount: Int
        get() {
            return prizeCount ?: 0
        }

    /**
     * 奖励份数文案
     */
    val awardCountStr: String
        get() {
            // Prefixes the count with X, for example prizeCount 5 gives "X5" and a null prizeCount
            // gives "X0".
            return "X$awardCount"
        }

    /**
     * 奖励名称
     */
    val awardName: String
        get() {
            return prize
        }

    /**
     * 中奖名单（昵称），以换行分隔
     */
    val allWinnerName: String
        get() {
            // A newline is added after every name but the last, so three winners give three lines
            // with no trailing newline; null or empty winners give an empty string.
            return if (!winners.isNullOrEmpty()) {
                winners.foldIndexed(StringBuilder()) { index, ac, winnerEntity ->
                    ac.append(winnerEntity.username)
                    if (index != winners.size - 1) {
                        ac.append("\n")
                    }
                    ac
                }.toString()
            } else {
                ""
            }
        }

}
