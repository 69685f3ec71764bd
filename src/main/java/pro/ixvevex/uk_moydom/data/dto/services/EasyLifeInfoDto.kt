/*
 * Maps a titled group of benefits from JSON to EasyLifeInfo; a null title becomes empty, and a
 * null benefit list becomes an empty list.
 */
package pro.ixvevex.uk_moydom.data.dto.services

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.models.services.EasyLifeInfo

data class EasyLifeInfoDto(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("benefits")
    val benefits: List<BenefitDto>? = emptyList()
) {
    fun toEasyLifeInfo() = EasyLifeInfo(
        title = title ?: "",
        benefits = benefits?.toBenefits() ?: emptyList()
    )
}
