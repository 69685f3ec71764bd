/*
 * Lists payment methods and maps a lowercase string to one, with null or unknown strings falling
 * back to Receipt.
 */
package pro.ixvevex.uk_moydom.domain.payment

enum class PaymentType {
    Receipt,
    Card,
    Cash,
    SBPCode,
}

fun String?.toPaymentType(): PaymentType {
    return when (this) {
        "receipt" -> PaymentType.Receipt
        "card" -> PaymentType.Card
        "cash" -> PaymentType.Cash
        "sbpcode" -> PaymentType.SBPCode
        else -> PaymentType.Receipt
    }
}
