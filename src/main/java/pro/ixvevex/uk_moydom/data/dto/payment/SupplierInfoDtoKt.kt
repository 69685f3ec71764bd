/*
 * Converts a list of SupplierInfoDto into domain SupplierInfo objects, one per element, in order.
 */
@file:JvmName("SupplierInfoDtoKt")

package pro.ixvevex.uk_moydom.data.dto.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.SupplierInfo

fun List<SupplierInfoDto>.toSuppliersInfo(): List<SupplierInfo> {
    return this.map {
        it.toSupplierInfo()
    }
}
