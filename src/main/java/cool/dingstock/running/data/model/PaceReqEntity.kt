package cool.dingstock.running.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.UpperCamelCaseStrategy::class)
data class PaceReqEntity(
    @JsonProperty("E")
    val E:Int,
    @JsonProperty("M")
    val M:Int,
    @JsonProperty("I")
    val I:Int,
    @JsonProperty("T")
    val T:Int,
)
