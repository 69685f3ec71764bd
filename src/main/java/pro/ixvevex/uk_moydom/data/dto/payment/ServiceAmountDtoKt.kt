/*
 * Converts a list of ServiceAmountDto into domain objects, keeping the order and size.
 */
@file:JvmName("ServiceAmountDtoKt")

package pro.ixvevex.uk_moydom.data.dto.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.ServiceAmount

fun List<ServiceAmountDto>.toServicesAmount(): List<ServiceAmount> {
    return this.map {
        it.toServiceAmount()
    }
}
