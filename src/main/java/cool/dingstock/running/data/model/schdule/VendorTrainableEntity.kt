package cool.dingstock.running.data.model.schdule

/**
 *描述: 可训练跑团
 */
data class VendorTrainableEntity(
    val id: String,
    val icon: String,
    val name: String,
)
