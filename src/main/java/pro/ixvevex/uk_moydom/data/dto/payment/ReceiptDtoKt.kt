/*
 * Converts each receipt DTO into a Receipt, keeping list order and size.
 */
@file:JvmName("ReceiptDtoKt")

package pro.ixvevex.uk_moydom.data.dto.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.Receipt

fun List<ReceiptDto>.toReceipts(): List<Receipt> {
    return this.map {
        it.toReceipt()
    }
}
