package cool.dingstock.running.data.model

import androidx.annotation.Keep
import cool.dingstock.running.ui.gear.ShoesDetailInfo

/**
 * 跑鞋系列; latest is the series' newest model, whose image stands for the series.
 */
@Keep
data class GearSeries(
    val id: String,
    val name: String?,
    val latest: ShoesDetailInfo?,
    val imageUrl: String?,
    val brand: GearBrandEntity?
)
