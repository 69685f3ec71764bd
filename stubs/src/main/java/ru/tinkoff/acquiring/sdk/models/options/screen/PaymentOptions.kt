// Stand-in for the payment form options of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no
// registry serves): what the app sets up for the payment form, kept as it is given.
package ru.tinkoff.acquiring.sdk.models.options.screen

import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.localization.AsdkSource
import ru.tinkoff.acquiring.sdk.models.Receipt
import ru.tinkoff.acquiring.sdk.models.Shop
import ru.tinkoff.acquiring.sdk.utils.Money

class PaymentOptions {
    val order = OrderOptions()
    val customer = CustomerOptions()
    val features = FeaturesOptions()
    var terminalKey: String = ""
    var publicKey: String = ""

    fun setOptions(options: PaymentOptions.() -> Unit): PaymentOptions = apply(options)

    fun orderOptions(options: OrderOptions.() -> Unit) = order.options()

    fun customerOptions(options: CustomerOptions.() -> Unit) = customer.options()

    fun featuresOptions(options: FeaturesOptions.() -> Unit) = features.options()

    fun setTerminalParams(terminalKey: String, publicKey: String) {
        this.terminalKey = terminalKey
        this.publicKey = publicKey
    }

    class OrderOptions {
        var orderId: String = ""
        var amount: Money = Money.ofCoins(0)
        var title: String? = null
        var description: String? = null
        var recurrentPayment: Boolean = false
        var additionalData: Map<String, String>? = null
        var shops: List<Shop>? = null
        var receipt: Receipt? = null
    }

    class CustomerOptions {
        var checkType: String? = null
        var customerKey: String? = null
        var email: String? = null
    }

    class FeaturesOptions {
        var useSecureKeyboard: Boolean = false
        var cameraCardScannerContract: ActivityResultContract<*, *>? = null
        var fpsEnabled: Boolean = false
        var tinkoffPayEnabled: Boolean = false
        var yandexPayEnabled: Boolean = false
        var localizationSource: AsdkSource? = null
        var theme: Int = 0
    }
}
