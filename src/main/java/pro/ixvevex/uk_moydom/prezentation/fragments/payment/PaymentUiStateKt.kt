/*
 * Maps a TinkoffPaymentDataInfo into the PaymentUiState shown on the payment screen.
 * toPaymentUiState is the entry point: it builds each sub-state from tinkoffPaymentData and
 * getComponent, calling private helpers for the derived flags, receipt lists and the insurance
 * amount. The insurance helpers share one gate: insurance is enabled on getComponent, and the
 * policy is active or has a positive amount. toPayments turns per-service amounts into Payment
 * rows, and each row carries its own supplier commissions.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import java.util.Date

import pro.ixvevex.uk_moydom.domain.payment.payment.ServiceAmount
import pro.ixvevex.uk_moydom.domain.payment.payment.SupplierInfo
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo
import pro.ixvevex.uk_moydom.utils.date.add_days_to_now
import pro.ixvevex.uk_moydom.utils.date.parseOnlyDate
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

/**
 * getInsuranceAmountToPay is used twice, by the insurance state and by the payment sum, so both
 * parts of the screen show the same insurance figure.
 */
fun TinkoffPaymentDataInfo.toPaymentUiState(): PaymentUiState {
    val insuranceState = InsuranceState(
        insurance = this.tinkoffPaymentData.insurance,
        isInsuranceVisible = this.isInsuranceVisible(),
        isInsuranceBuyVisible = this.isInsuranceBuyVisible(),
        isInsurancePolicyInfoVisible = this.isInsurancePolicyInfoVisible(),
        isInsurancePolicyVisible = this.isInsurancePolicyVisible(),
        insuranceEnable = getComponent.enableInsurance,
        insuranceActive = this.tinkoffPaymentData.insurance.active,
        insuranceAmount = this.tinkoffPaymentData.insurance.amount,
        insuranceAmountToPay = this.getInsuranceAmountToPay(),
        insuranceExpired = this.tinkoffPaymentData.insurance.expired
    )

    // The recurrent block is visible only when recurring payment is enabled and the main payment
    // channel can accept payments.
    val recurrentPaymentState = RecurrentPaymentState(
        recurrentData = this.tinkoffPaymentData.recurrentPay,
        dateToPay = this.tinkoffPaymentData.recurrentPay.currentRecurrentPay.dateToPay,
        amount = this.tinkoffPaymentData.recurrentPay.currentRecurrentPay.amount,
        payDay = this.tinkoffPaymentData.recurrentPay.payDay,
        payDayInt = this.tinkoffPaymentData.recurrentPay.currentPayDay,
        isRecurrentVisible = this.tinkoffPaymentData.recurrentPay.enable && this.tinkoffPaymentData.paymentOptions.isCanPayment,
        isRecurrentEnabled = this.tinkoffPaymentData.recurrentPay.status,
        isCurrentPaySet = this.tinkoffPaymentData.recurrentPay.currentRecurrentPay.isCurrentPaySet(),
        isCurrentPayPlanned = this.tinkoffPaymentData.recurrentPay.currentRecurrentPay.isCurrentPayPlanned(),
        isCurrentPayPaid = this.tinkoffPaymentData.recurrentPay.currentRecurrentPay.isCurrentPayPaid(),
        isCurrentPayCanceled = this.tinkoffPaymentData.recurrentPay.currentRecurrentPay.isCancel
    )

    // isCityPaymentVisible and useCard use the same test, a saved card mask plus city payment
    // being allowed. For example, an empty cardMask makes both false even when isCanPayment is
    // true.
    val cityPaymentState = CityPaymentState(
        isCityPayAvailable = this.tinkoffPaymentData.cityPaymentOptions.isCanPayment,
        isCityPaymentVisible = (this.tinkoffPaymentData.cityPaymentOptions.cardMask.isNotEmpty()
                && this.tinkoffPaymentData.cityPaymentOptions.isCanPayment),
        commissionPercent = this.tinkoffPaymentData.cityPaymentOptions.commission,
        cardMask = this.tinkoffPaymentData.cityPaymentOptions.cardMask,
        useCard = (this.tinkoffPaymentData.cityPaymentOptions.cardMask.isNotEmpty()
                && this.tinkoffPaymentData.cityPaymentOptions.isCanPayment),
        paymentOptions = this.tinkoffPaymentData.cityPaymentOptions,
    )

    // The paper-receipt selection is the inverse of receiptCancel.status, so a status of true
    // shows paper receipts as not selected.
    val receiptState = ReceiptState(
        receipts = getReceiptsForLastPeriod(),
        isPaperReceiptEnabled = this.tinkoffPaymentData.receiptCancel.enable,
        isPaperReceiptSelected = !this.tinkoffPaymentData.receiptCancel.status,
        isArchiveVisible = isArchiveVisible(),
        receiptsArchive = getReceiptsArchive()
    )

    // The commission comes from the total amount and the supplier's commission percent through
    // calculateCommissionSum, and the screen treats the payment as multiple whenever any
    // per-service amounts exist.
    val paymentSumState = PaymentSumState(
        amount = this.tinkoffPaymentData.amount,
        isTinkoffPayAvailable = this.tinkoffPaymentData.paymentOptions.isCanPayment,
        commission = this.tinkoffPaymentData.amount.calculateCommissionSum(this.tinkoffPaymentData.paymentOptions.supplierInfo.commission),
        commissionPercent = this.tinkoffPaymentData.paymentOptions.supplierInfo.commission,
        isMultiplyPayment = this.tinkoffPaymentData.servicesAmount.isNotEmpty(),
        insuranceAmount = this.getInsuranceAmountToPay(),
        paymentDay = this.tinkoffPaymentData.label,
        payments = this.tinkoffPaymentData.servicesAmount.toPayments(
            suppliers = this.tinkoffPaymentData.paymentOptions.multiSuppliersInfo,
            account = this.tinkoffPaymentData.paymentOptions.account,
        ),
        paymentOptions = this.tinkoffPaymentData.paymentOptions
    )

    return PaymentUiState(
        insuranceState = insuranceState,
        recurrentPaymentState = recurrentPaymentState,
        cityPaymentState = cityPaymentState,
        paymentSumState = paymentSumState,
        receiptState = receiptState,
        isCanPay = isCanPay()
    )
}

/**
 * Returns true when the history spans more than one distinct month value or more than one distinct
 * year. The year check covers cases such as the same month in two different years, where the month
 * set has a size of only 1. An empty history gives sizes of 0 and returns false.
 */
private fun TinkoffPaymentDataInfo.isArchiveVisible(): Boolean {
    val monthCounts = this.tinkoffPaymentData.receiptsHistory
        .map { receipt -> receipt.date.month }
        .toSet().size
    if (monthCounts > 1) {
        return true
    }
    return this.tinkoffPaymentData.receiptsHistory
        .map { receipt -> receipt.date.year }
        .toSet().size > 1
}

private fun TinkoffPaymentDataInfo.getReceiptsArchive(): ReceiptArchive {
    return ReceiptArchive(data = this.tinkoffPaymentData.receiptsHistory)
}

/**
 * Keeps the URLs of the receipts that fall in the same month and year as the newest receipt. With
 * an empty history the filter lambda never runs, so maxBy is never called and the result is an
 * empty list.
 */
private fun TinkoffPaymentDataInfo.getReceiptsForLastPeriod(): List<String> {
    return this.tinkoffPaymentData.receiptsHistory
        .filter { receipt ->
            val lastDate = this.tinkoffPaymentData.receiptsHistory.maxBy { it.date }.date
            receipt.date.month == lastDate.month && receipt.date.year == lastDate.year
        }
        .map { receipt ->
            receipt.url
        }
}

/**
 * Payment is possible when either the main channel or the city channel can accept it.
 */
private fun TinkoffPaymentDataInfo.isCanPay(): Boolean =
    (this.tinkoffPaymentData.paymentOptions.isCanPayment
            || this.tinkoffPaymentData.cityPaymentOptions.isCanPayment)

/**
 * Insurance shows only when the common gate passes and there is no per-service split of the
 * amount.
 */
private fun TinkoffPaymentDataInfo.isInsuranceVisible(): Boolean {
    return (this.getComponent.enableInsurance &&
            (this.tinkoffPaymentData.insurance.active
                    || this.tinkoffPaymentData.insurance.amount > 0L))
            && this.tinkoffPaymentData.servicesAmount.isEmpty()
}

/**
 * Besides the common gate, this requires a positive amount. When the policy is not active, no
 * expiry check is made.
 */
fun TinkoffPaymentDataInfo.isInsuranceBuyVisible(): Boolean {
    return (this.getComponent.enableInsurance &&
            (this.tinkoffPaymentData.insurance.active
                    || this.tinkoffPaymentData.insurance.amount > 0L))
            && (if (this.tinkoffPaymentData.insurance.active) {
        // An active policy may be bought again only when it expires within 31 days
        !(this.tinkoffPaymentData
            .insurance
            .expired
            .let(::parseOnlyDate)
            ?: Date())
            .after(add_days_to_now(31))
    } else {
        true
    })
            && this.tinkoffPaymentData.insurance.amount > 0L
}

/**
 * Within the gate, this effectively reduces to insurance being enabled and the policy being
 * active.
 */
private fun TinkoffPaymentDataInfo.isInsurancePolicyInfoVisible(): Boolean {
    return (this.getComponent.enableInsurance &&
            (this.tinkoffPaymentData.insurance.active
                    || this.tinkoffPaymentData.insurance.amount > 0L))
            && this.tinkoffPaymentData.insurance.active
}

/**
 * Shows the policy link only for an active policy whose policy string passes the URL check.
 */
private fun TinkoffPaymentDataInfo.isInsurancePolicyVisible(): Boolean {
    return (this.getComponent.enableInsurance &&
            (this.tinkoffPaymentData.insurance.active
                    || this.tinkoffPaymentData.insurance.amount > 0L))
            && (this.tinkoffPaymentData.insurance.active
                    && FunctionsValid().isValidUrl(this.tinkoffPaymentData.insurance.policy))
}

/**
 * Returns 0 when the insurance should not be added. For example, an active policy that expires in
 * 60 days adds nothing to the sum.
 */
private fun TinkoffPaymentDataInfo.getInsuranceAmountToPay(): Long {
    return if (shouldSetInsuranceSum()) this.tinkoffPaymentData.insurance.amount else 0L
}

/**
 * Uses the same expiry rule as isInsuranceBuyVisible but has no amount check. An active policy
 * with amount 0 therefore passes here, yet it adds 0 to the sum.
 */
private fun TinkoffPaymentDataInfo.shouldSetInsuranceSum(): Boolean {
    return (this.getComponent.enableInsurance &&
            (this.tinkoffPaymentData.insurance.active
                    || this.tinkoffPaymentData.insurance.amount > 0L))
            && (if (this.tinkoffPaymentData.insurance.active) {
        !(this.tinkoffPaymentData.
        insurance.expired.let(::parseOnlyDate) ?: Date()).after(
            add_days_to_now(difference = 31)
        )
    } else {
        true
    })
}

/**
 * The URL is kept even when it is invalid, and isUrlValid lets the UI decide how to show it.
 */
fun String.toReceipt(): Receipt {
    return Receipt(url = this, isUrlValid = FunctionsValid().isValidUrl(this))
}

/**
 * The supplier is matched by shopCode and the first match wins. When no supplier matches, both
 * commission percents are 0.0 and both commission sums are computed with a 0.0 rate.
 */
private fun ServiceAmount.toPayment(suppliers: List<SupplierInfo>, account: String): Payment {
    val info = suppliers.find { supply -> supply.shopCode == this.service.shopCode }
    return Payment(
        serviceId = this.service.id.toInt(),
        account = account,
        isToPay = true,
        serviceName = this.service.name,
        companyName = this.organization.name,
        price = this.amount,
        shopCode = this.service.shopCode,
        code = this.service.code,
        commissionPercent = info?.commission ?: 0.0,
        commissionMpPercent = info?.commissionMp ?: 0.0,
        commissionSum = this.amount.calculateCommissionSum(info?.commission ?: 0.0),
        commissionMpSum = this.amount.calculateCommissionSum(info?.commissionMp ?: 0.0)
    )
}

/**
 * Keeps the input order and gives every row the same account and supplier list.
 */
fun List<ServiceAmount>.toPayments(suppliers: List<SupplierInfo>, account: String): List<Payment> {
    return this.map {
        it.toPayment(suppliers = suppliers, account = account)
    }
}
