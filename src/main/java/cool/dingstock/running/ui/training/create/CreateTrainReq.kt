package cool.dingstock.running.ui.training.create

import androidx.annotation.Keep

/**
 * 创建/修改训练的请求体: warm-up and relax actions, and the blocks in between, each done
 * repeatTimes times. totalLength is the sum of all targets.
 */
@Keep
data class CreateTrainReq(
    val name: String,
    val description: String,
    val totalLength: Long,
    val warmUp: CreateReqItem?,
    val relax: CreateReqItem?,
    val blocks: List<CreateBlockEntity>
)

@Keep
data class CreateBlockEntity(
    val repeatTimes: Int,
    val actions: MutableList<CreateReqItem>
)

/**
 * One action: its type, target (type and value) and optional strength (a range L..H or a value).
 */
@Keep
data class CreateReqItem(
    val name: String,
    val textDescription: String,
    val actionType: String,
    val targetType: String,
    val target: Long,
    val strengthType: String?,
    val strengthValueH: Long?,
    val strengthValueL: Long?,
    val strengthValue: String?
)
