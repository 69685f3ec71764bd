/*
 * Holds cleaning titles for the entrance and yard, plus a flag for hiding the entrance title, read
 * from JSON. It copies each field one-to-one into the domain Cleaning.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.Cleaning

data class CleaningDto(
    @SerializedName("entrance_title")
    val entranceTitle: String,
    @SerializedName("hide_entrance_title")
    val hideEntranceTitle: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("yard_title")
    val yardTitle: String
){
    /**
     * Named arguments keep each value on its matching field, whatever order the Cleaning
     * constructor uses.
     */
    fun toCleaning() = Cleaning(
        entranceTitle = entranceTitle,
        hideEntranceTitle = hideEntranceTitle,
        title = title,
        yardTitle = yardTitle
    )
}
