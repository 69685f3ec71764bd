// Stand-in for the receipt models of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no
// registry serves): the fiscal receipt that goes with a payment, its items, agent and supplier data,
// and the shops among which a payment is split. Plain holders of what the app fills in.
package ru.tinkoff.acquiring.sdk.models

import ru.tinkoff.acquiring.sdk.models.enums.AgentSign
import ru.tinkoff.acquiring.sdk.models.enums.PaymentObject
import ru.tinkoff.acquiring.sdk.models.enums.Tax
import ru.tinkoff.acquiring.sdk.models.enums.Taxation
import java.io.Serializable

class Receipt(
    val items: ArrayList<Item>,
    val email: String?,
    val taxation: Taxation
) : Serializable {
    var phone: String? = null
}

class Item(
    val name: String?,
    val price: Long?,
    val quantity: Double,
    val amount: Long?,
    val tax: Tax?
) : Serializable {
    var paymentObject: PaymentObject? = null
    var agentData: AgentData? = null
    var supplierInfo: SupplierInfo? = null
}

class AgentData : Serializable {
    var agentSign: AgentSign? = null
    var phones: Array<String>? = null
}

class SupplierInfo : Serializable {
    var inn: String? = null
    var name: String? = null
    var phones: Array<String>? = null
}

class Shop(
    val code: String?,
    val name: String?,
    val amount: Long?
) : Serializable {
    var fee: String? = null
}
