/*
 * Holds one pass record as Gson reads it from the JSON keys named in the annotations, and turns it
 * into the domain Pass. The type string is mapped through toPassType, and the other text fields
 * are copied unchanged.
 */
package pro.ixvevex.uk_moydom.data.dto.passes

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.pass.Pass
import pro.ixvevex.uk_moydom.domain.pass.toPassType

data class PassDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("passType")
    val type: String,
    @SerializedName("dateStart")
    val dateStart: String,
    @SerializedName("dateEnd")
    val dateEnd: String,
    @SerializedName("carBrand")
    val carBrand: String,
    @SerializedName("carNumber")
    val carNumber: String,
    @SerializedName("passFIO")
    val passFio: String
){
    /**
     * Arguments go to Pass by position, so their order must match the Pass constructor; every
     * converted pass gets the same trailing flags, false then true.
     */
    fun toPass() = Pass(
        this.id,
        type.toPassType(),
        this.dateStart,
        this.dateEnd,
        this.carBrand,
        this.carNumber,
        this.passFio,
        false,
        true
    )
}
