package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.ixvevex.uk_moydom.domain.payment.payment.CityPaymentOptions
import pro.ixvevex.uk_moydom.domain.payment.payment.GetComponent
import pro.ixvevex.uk_moydom.domain.payment.payment.Insurance
import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions
import pro.ixvevex.uk_moydom.domain.payment.payment.ReceiptCancel
import pro.ixvevex.uk_moydom.domain.payment.payment.RecurrentPay
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentData
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo
import pro.ixvevex.uk_moydom.utils.date.add_days_to_now
import pro.ixvevex.uk_moydom.utils.date.format_YYYY_MM_DD

@RunWith(RobolectricTestRunner::class)
class PaymentUiStateTest {

    private fun info(active: Boolean, expiresInDays: Int) = TinkoffPaymentDataInfo(
        getComponent = GetComponent("", "", "", null, null, true, "", null, ""),
        paymentReceipt = "",
        tinkoffPaymentData = TinkoffPaymentData(
            amount = 150000L,
            cityPaymentOptions = CityPaymentOptions("", "", 0.0, ""),
            insurance = Insurance(active, 50000L, add_days_to_now(expiresInDays).format_YYYY_MM_DD(), false, ""),
            label = "",
            orderId = "",
            paymentOptions = PayOptions(),
            receiptCancel = ReceiptCancel(false, false),
            recurrentPay = RecurrentPay(),
            servicesAmount = emptyList(),
            receiptsHistory = emptyList()
        )
    )

    @Test
    fun activePolicyIsRenewedOnlyInItsLastMonth() {
        val soon = info(active = true, expiresInDays = 10).toPaymentUiState()
        assertTrue(soon.insuranceState.isInsuranceBuyVisible)
        assertEquals(50000L, soon.insuranceState.insuranceAmountToPay)
        assertEquals(50000L, soon.paymentSumState.insuranceAmount)

        val later = info(active = true, expiresInDays = 100).toPaymentUiState()
        assertFalse(later.insuranceState.isInsuranceBuyVisible)
        assertEquals(0L, later.insuranceState.insuranceAmountToPay)
        assertEquals(0L, later.paymentSumState.insuranceAmount)
        assertTrue(later.insuranceState.isInsurancePolicyInfoVisible)
    }

    @Test
    fun inactivePolicyIsOfferedWithItsPrice() {
        val state = info(active = false, expiresInDays = 100).toPaymentUiState()
        assertTrue(state.insuranceState.isInsuranceBuyVisible)
        assertEquals(50000L, state.insuranceState.insuranceAmountToPay)
        assertFalse(state.insuranceState.isInsurancePolicyInfoVisible)
    }
}
