/*
 * Maps one paid service, with its id, name and small icon, into the domain Service. A null id or
 * name becomes empty. A null icon is replaced by mapping a freshly built default FileDataDto.
 */
package pro.ixvevex.uk_moydom.data.dto.services

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.domain.models.services.Service

data class ServiceDto(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("iconSmall")
    val iconSmall: FileDataDto? = FileDataDto()
) {
    fun toService(): Service {
        return Service(
            id = id ?: "",
            name = name ?: "",
            iconSmall = iconSmall?.toFileData() ?: FileDataDto().toFileData()
        )
    }
}
