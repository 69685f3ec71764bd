/*
 * Gson model of one barrier entry, turned into the domain Barrier.
 */
package pro.ixvevex.uk_moydom.data.dto.barrier

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier

data class BarrierDto(

    @SerializedName("id")
    val id: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("phone")
    var phone: String,
    @SerializedName("image_full")
    var image: FileDataDto?,

    @SerializedName("isApi")
    var isApi: Boolean? = false,

    ) {
    /**
     * Text fields fall back to empty strings and isApi to false, while a missing image stays null
     * rather than becoming an empty File_data.
     */
    fun toBarrier(): Barrier {
        return Barrier(
            id.orEmpty(),
            description.orEmpty(),
            phone.orEmpty(),
            image?.toFileData(),
            isApi?: false
        )
    }

}
