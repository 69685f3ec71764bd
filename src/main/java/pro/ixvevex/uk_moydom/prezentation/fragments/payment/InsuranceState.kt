/*
 * Immutable value pairing an Insurance record with visibility and enablement flags, the amount and
 * amount to pay as Long, and expiry as text.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.Insurance

data class InsuranceState(
    val insurance: Insurance,
    val isInsuranceVisible: Boolean,
    val isInsuranceBuyVisible: Boolean,
    val isInsurancePolicyInfoVisible: Boolean,
    val isInsurancePolicyVisible: Boolean,
    val insuranceEnable: Boolean,
    val insuranceActive: Boolean,
    val insuranceAmount: Long,
    val insuranceAmountToPay: Long,
    val insuranceExpired: String
)
