/*
 * Gson model of a file's metadata, turned into the presentation File_data by swapping any null
 * field for an empty string.
 */
package pro.ixvevex.uk_moydom.data.dto

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

data class FileDataDto(
    @SerializedName("name") val name: String? = "",
    @SerializedName("path") val path: String? = "",
    @SerializedName("extension") val extension: String? = "",
    @SerializedName("size") val size: String? = "",
    @SerializedName("mime_type") val mimeType: String? = ""
) {
    /**
     * A field sent as JSON null becomes an empty string, so File_data gets no null strings.
     */
    fun toFileData(): File_data {
        return File_data(name.orEmpty(), path.orEmpty(), extension.orEmpty(), size.orEmpty(), mimeType.orEmpty())
    }

}
