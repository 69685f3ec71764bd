/*
 * Holds the enable and status flags for receipt cancellation, both false unless the JSON sets
 * them, and copies them unchanged into ReceiptCancel.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.ReceiptCancel

data class ReceiptCancelDto(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false
) {
    fun toReceiptCancel(): ReceiptCancel {
        return ReceiptCancel(enable, status)
    }
}
