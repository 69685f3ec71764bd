/*
 * Holds an insurance record as Gson reads it from JSON and copies its fields one to one into the
 * domain Insurance.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.Insurance

data class InsuranceDto (

    @SerializedName("active")
    val active: Boolean = false,

    @SerializedName("amount_coins")
    val amount: Long = 0L,

    @SerializedName("expired")
    val expired: String = "",

    @SerializedName("pending")
    val pending: Boolean,

    @SerializedName("policy")
    val policy: String
) {
    /**
     * The amount comes from the JSON key "amount_coins" and passes through unchanged.
     */
    fun toInsurance(): Insurance =
        Insurance(
            active = active,
            amount = amount,
            expired = expired,
            pending = pending,
            policy = policy
        )
}
