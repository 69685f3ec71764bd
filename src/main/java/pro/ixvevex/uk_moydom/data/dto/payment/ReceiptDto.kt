/*
 * Maps one receipt record to the domain Receipt.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import java.time.LocalDate

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.domain.payment.payment.Receipt

data class ReceiptDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("file")
    val file: FileDataDto,
    @SerializedName("month")
    val month: String,
) {
    fun toReceipt(): Receipt {
        // LocalDate.parse needs a full ISO date with year, month and day, so a bare year-month
        // string throws DateTimeParseException. A null file path becomes an empty string.
        return Receipt(id, LocalDate.parse(month), file.path ?: "")
    }
}
