/*
 * Builds an acquiring SDK payment form from a TinkoffPaymentRequest, opens it from an attached
 * fragment and reports the outcome as a flow of PaymentResult values. attach must run before
 * openPaymentForm, because it stores the fragment and registers the result launcher, and
 * openPaymentForm, generateSMiddlename and the result handlers all dereference that fragment.
 * openPaymentForm picks a single-sum or a per-service path. Each path computes the amount with
 * commission and derives the title, description, additional data, shop split and fiscal receipt
 * from the same PayOptions. The treatment id of the current launch is kept until a result is sent
 * or detach runs.
 */
package pro.ixvevex.uk_moydom.system

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import pro.ixvevex.uk_moydom.DomainClass
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.domain.payment.PayForm
import pro.ixvevex.uk_moydom.domain.payment.PayUtils
import pro.ixvevex.uk_moydom.domain.payment.PaymentResult
import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions
import pro.ixvevex.uk_moydom.domain.payment.payment.SupplierInfo
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentRequest
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.Payment
import pro.ixvevex.uk_moydom.utils.error.trackToCrashlytics
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum
import pro.ixvevex.uk_moydom.utils.money.coinsToString
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.localization.AsdkSource
import ru.tinkoff.acquiring.sdk.localization.Language
import ru.tinkoff.acquiring.sdk.models.AgentData
import ru.tinkoff.acquiring.sdk.models.Item
import ru.tinkoff.acquiring.sdk.models.Receipt
import ru.tinkoff.acquiring.sdk.models.Shop
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.enums.PaymentObject
import ru.tinkoff.acquiring.sdk.models.enums.Tax
import ru.tinkoff.acquiring.sdk.models.enums.Taxation
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher
import ru.tinkoff.acquiring.sdk.redesign.tpay.models.enableMirPay
import ru.tinkoff.acquiring.sdk.redesign.tpay.models.enableTinkoffPay
import ru.tinkoff.acquiring.sdk.utils.Money
import ru.tinkoff.cardio.CameraCardIOScannerContract

class PaymentHelper @Inject constructor() {

    /**
     * A rendezvous channel: each send suspends until a collector takes the value, so results are
     * not buffered while nobody collects.
     */
    private val _paymentResults = Channel<PaymentResult>()
    /**
     * receiveAsFlow hands each result to exactly one collector, so several collectors split the
     * results between them.
     */
    val paymentResults = _paymentResults.receiveAsFlow()

    /**
     * Set by attach and cleared by detach; the result handlers and form building use it with !!,
     * so it must be non-null while a payment is in progress.
     */
    private var fragment: Fragment? = null
    private var paymentLauncher: ActivityResultLauncher<MainFormLauncher.StartData>? = null

    /**
     * Captured when the form opens and attached to Success and Error results; null for payments
     * whose treatment id is empty or not numeric.
     */
    private var treatmentId: Long? = null

    /**
     * AndroidX allows registerForActivityResult only before the fragment is started, so attach has
     * to run early in the fragment's lifecycle. Each of the three launcher outcomes is routed to
     * its own handler.
     */
    fun attach(fragment: Fragment) {
        this.fragment = fragment
        paymentLauncher = fragment.registerForActivityResult(MainFormLauncher.Contract) { result ->
            when (result) {
                is MainFormLauncher.Canceled -> onPaymentCanceled()
                is MainFormLauncher.Error -> onPaymentFailed(result.error)
                is MainFormLauncher.Success -> onPaymentSuccess()
            }
        }
    }

    /**
     * Drops the fragment and launcher references and forgets the pending treatment id. A result
     * that arrives after this call finds a null fragment in its handler.
     */
    fun detach() {
        fragment = null
        paymentLauncher = null
        clear()
    }

    /**
     * Sending happens in the fragment's lifecycleScope, so a pending send is cancelled if that
     * scope ends first. clear runs only after a collector has received the value.
     */
    private fun onPaymentCanceled() = fragment!!
        .lifecycleScope.launch {
            _paymentResults.send(PaymentResult.Cancelled)
            clear()
        }

    /**
     * Same send-then-clear order as the cancel handler. treatmentId is read when the result object
     * is built, before clear resets it.
     */
    private fun onPaymentFailed(error: Throwable) = fragment!!
        .lifecycleScope.launch {
            _paymentResults.send(PaymentResult.Error(treatmentId, error))
            clear()
        }

    private fun onPaymentSuccess() = fragment!!
        .lifecycleScope.launch {
            _paymentResults.send(PaymentResult.Success(treatmentId))
            clear()
        }

    private fun clear() {
        treatmentId = null
    }

    /**
     * Expects attach to have been called. The SDK flags and terminal sessions are set up before
     * the options are built, and treatmentId is stored just before launch so the result handlers
     * can report it.
     */
    fun openPaymentForm(paymentRequest: TinkoffPaymentRequest) {
        setupDebugOptionsIfRequired()
        val context = fragment!!.requireContext()
        val acquiring = TinkoffAcquiring(
            context = context,
            terminalKey = paymentRequest.paymentOptions.terminalNumber,
            publicKey = paymentRequest.paymentOptions.terminalPublicKey
        )
        // Starts the terminal check and payment sessions on the same acquiring instance that was
        // built from the request's terminal key and public key.
        initPaymentSessionsIfRequired(acquiring)
        val data = preparePaymentOptions(
            paymentRequest.paymentOptions, paymentRequest.price, paymentRequest.insurancePrice, paymentRequest.isRecurrent,
            paymentRequest.recurrentDay, paymentRequest.servicesPrice, paymentRequest.name
        )
        // toLongOrNull gives null for an empty id, which is the utility-payment case, and for
        // non-numeric text.
        treatmentId = paymentRequest.paymentOptions.treatmentId.toLongOrNull()
        // A failure to launch is only reported to Crashlytics. No PaymentResult is sent, and
        // treatmentId stays set until the next result or detach.
        try {
            paymentLauncher?.launch(MainFormLauncher.StartData(data))
        } catch (error: Exception) {
            error.trackToCrashlytics("paymentLauncher launch")
        }
    }

    /**
     * Forces developer mode and debug off on the SDK singleton before every launch.
     */
    private fun setupDebugOptionsIfRequired() {
        AcquiringSdk.isDeveloperMode = false
        AcquiringSdk.isDebug = false
    }

    private fun preparePaymentOptions(
        paymentOptions: PayOptions,
        price: Long,
        insurancePrice: Long,
        isRecurrent: Boolean,
        recurrentDay: Int,
        servicesPrice: List<Payment>,
        name: String?
    ): PaymentOptions {
        // An empty service list means one combined sum with optional insurance. Otherwise each
        // service carries its own price, commission and shop code.
        val options = if (servicesPrice.isEmpty()) {
            prepareSinglePaymentOptions(paymentOptions, price, insurancePrice, isRecurrent, recurrentDay, name)
        } else {
            prepareMultiplyPayment(paymentOptions, isRecurrent, recurrentDay, servicesPrice, name)
        }
        return options
    }

    private fun prepareSinglePaymentOptions(
        paymentOptions: PayOptions,
        price: Long,
        insurancePrice: Long,
        isRecurrent: Boolean,
        recurrentDay: Int,
        name: String?
    ): PaymentOptions {
        val purpose: String
        val form: PayForm = generatePayForm(paymentOptions.treatmentId)
        // The let block returns the finished PaymentOptions, so money holds the options object
        // rather than a sum. Example: price 10000 and insurance 500 give 10500 coins before
        // commission. With insurance 0, only the price is used.
        val money = when {
            insurancePrice > 0 -> price + insurancePrice
            else -> price
        }.let { totalSumWithoutCommission ->
            val commissionSum = totalSumWithoutCommission.calculateCommissionSum(paymentOptions.supplierInfo.commission)
            // commissionMpSum is not part of the charged amount; it only becomes the shop fee in
            // generateSingleShop.
            val commissionMpSum = totalSumWithoutCommission.calculateCommissionSum(paymentOptions.supplierInfo.commissionMp)
            // The commission is added only when the supplier's commission percent is positive.
            // Example: 10500 plus a commission of 210 charges 10710 coins.
            val totalSum = calculateTotalSum(totalSumWithoutCommission, commissionSum, paymentOptions.supplierInfo.commission)
            // The purpose string is assigned inside the let because it is needed both for
            // additionalData and as the outer val.
            purpose = generatePaymentPurpose(price, commissionSum, insurancePrice, form)
            val amount = Money.ofCoins(totalSum)
            val title = generatePayTitle(form, paymentOptions)
            val description = generatePayDescription(title, price, commissionSum, insurancePrice, form)
            val additionalData = generateAdditionalData(paymentOptions, isRecurrent, recurrentDay, name, purpose, form)
            val singleShop = generateSingleShop(paymentOptions.supplierInfo, title, amount, commissionMpSum)
            val receipt = generatePayReceipt(paymentOptions, title, totalSumWithoutCommission, commissionSum)
            val rawOptions = PaymentOptions().setOptions {
                orderOptions {
                    orderId = paymentOptions.orderId
                    this.amount = amount
                    this.title = title
                    this.description = description
                    recurrentPayment = isRecurrent
                    this.additionalData = additionalData
                    shops = singleShop
                    this.receipt = receipt
                }
                customerOptions {
                    checkType = CheckType.NO.toString()
                    customerKey = paymentOptions.userId
                    email = paymentOptions.email
                }
                featuresOptions {
                    useSecureKeyboard = true
                    cameraCardScannerContract = CameraCardIOScannerContract
                    // fpsEnabled is set only when the total reaches 10 coins and no shop split is
                    // sent; generateSingleShop returns null when the supplier has no shop code.
                    fpsEnabled = totalSum >= 10 && singleShop.isNullOrEmpty()
                    // Both wallet options are switched off in the form regardless of what
                    // initPaymentSessionsIfRequired finds on the terminal.
                    tinkoffPayEnabled = false
                    yandexPayEnabled = false
                    localizationSource = AsdkSource(Language.RU)
                    theme = R.style.TinkoffTheme
                }
                setTerminalParams(
                    terminalKey = paymentOptions.terminalNumber,
                    publicKey = paymentOptions.terminalPublicKey
                )
            }
            rawOptions
        }
        return money
    }

    private fun prepareMultiplyPayment(
        paymentOptions: PayOptions,
        isRecurrent: Boolean,
        recurrentDay: Int,
        servicesPrice: List<Payment>,
        name: String?
    ): PaymentOptions {
        val form: PayForm = generatePayForm(paymentOptions.treatmentId)
        // Example: services priced 3000 and 2000 with commissions 60 and 40 give 5000 plus 100, so
        // 5100 coins are charged. Here the commission is always added, unlike the single path.
        val totalSumWithoutCommission = servicesPrice.sumOf { it.price }
        val commissionSum = servicesPrice.sumOf { it.commissionSum }
        val totalSum = totalSumWithoutCommission + commissionSum
        // The multi-service form has no insurance, so 0 is passed for it in both the purpose and
        // the description.
        val purpose = generatePaymentPurpose(totalSumWithoutCommission, commissionSum, 0, form)
        val amount = Money.ofCoins(totalSum)
        val title = generatePayTitle(form, paymentOptions)
        val description = generatePayDescription(title, totalSumWithoutCommission, commissionSum, 0, form)
        val additionalData = generateAdditionalData(paymentOptions, isRecurrent, recurrentDay, name, purpose, form, servicesPrice)
        // Builds one shop entry per service, so shops is empty only when the service list is
        // empty. This path is entered only with a non-empty list, so fpsEnabled below ends up
        // false.
        val shops = generateMultiplyShops(paymentOptions, servicesPrice)
        val receipt = generatePayReceipt(paymentOptions, title, totalSumWithoutCommission, commissionSum, servicesPrice)
        val rawOptions = PaymentOptions().setOptions {
            orderOptions {
                orderId = paymentOptions.orderId
                this.amount = amount
                this.title = title
                this.description = description
                recurrentPayment = isRecurrent
                this.additionalData = additionalData
                this.shops = shops
                this.receipt = receipt
            }
            customerOptions {
                checkType = CheckType.NO.toString()
                customerKey = paymentOptions.userId
                email = paymentOptions.email
            }
            featuresOptions {
                useSecureKeyboard = true
                cameraCardScannerContract = CameraCardIOScannerContract
                fpsEnabled = totalSum >= 10 && shops.isEmpty()
                tinkoffPayEnabled = false
                yandexPayEnabled = false
                localizationSource = AsdkSource(Language.RU)
                theme = R.style.TinkoffTheme
            }
            setTerminalParams(
                terminalKey = paymentOptions.terminalNumber,
                publicKey = paymentOptions.terminalPublicKey
            )
        }
        return rawOptions
    }

    /**
     * Returns a one-element list when the supplier has a shop code, otherwise null. The shop
     * amount is the full charged amount including commission.
     */
    private fun generateSingleShop(
        supplier: SupplierInfo,
        title: String,
        amount: Money,
        commissionMpSum: Long
    ) = when {
        supplier.shopCode.isNotEmpty() -> listOf(
            Shop(
                code = supplier.shopCode,
                name = title,
                amount = amount.coins
            ).also { shop ->
                if (commissionMpSum > 0) {
                    // The fee is sent as the coin count in text, for example 150 becomes "150". It
                    // is left unset when the fee is zero or negative.
                    shop.fee = commissionMpSum.toString()
                }
            })
        else -> null
    }

    /**
     * Builds one shop per service in input order. A service whose shop code matches no supplier
     * still gets a shop, but with an empty name.
     */
    private fun generateMultiplyShops(
        paymentOptions: PayOptions,
        servicesPrice: List<Payment>
    ) = servicesPrice.map { payment ->
        val shopCode = payment.shopCode
        val supplier = paymentOptions.multiSuppliersInfo.firstOrNull { it.shopCode == payment.shopCode }
        val name = supplier?.itemName.orEmpty()
        // Example: price 3000 and commission 60 give a shop amount of 3060 coins.
        val amount = payment.price + payment.commissionSum
        Shop(
            code = shopCode,
            name = name,
            amount = amount,
        ).also { shop ->
            if (payment.commissionMpSum > 0) {
                shop.fee = payment.commissionMpSum.toString()
            }
        }
    }

    /**
     * Builds the item list, appends a commission item when the commission is positive and wraps
     * everything in a Receipt. servicesPrice defaults to empty for the single-sum path.
     */
    private fun generatePayReceipt(
        paymentOptions: PayOptions,
        title: String,
        totalSumWithoutCommission: Long,
        commission: Long,
        servicesPrice: List<Payment> = emptyList()
    ) = when {
        // In the single path, one item covers the whole sum without commission, including any
        // insurance.
        servicesPrice.isEmpty() ->
            mutableListOf<Item>(generateReceiptItem(paymentOptions, title, totalSumWithoutCommission))
        else -> generateReceiptItems(paymentOptions, servicesPrice).toMutableList()
    }.also { items ->
        if (commission > 0) {
            val item = generateCommissionItem(commission)
            items.add(item)
        }
    }.let {
        val email = paymentOptions.email
        val taxAction = paymentOptions.sno.toTaxAction()
        // Receipt receives an ArrayList copy of the collected items.
        val items = ArrayList<Item>(it)
        Receipt(items, email, taxAction).also { receipt ->
            if (paymentOptions.phone.isNotEmpty()) {
                receipt.phone = paymentOptions.phone
            }
        }
    }

    /**
     * The item price equals the amount because the quantity is fixed at 1.0. Agent and supplier
     * data are attached only for agent-scheme suppliers.
     */
    private fun generateReceiptItem(
        paymentOptions: PayOptions,
        title: String,
        totalSumWithoutCommission: Long
    ): Item {
        val price = totalSumWithoutCommission
        val quantity = 1.0
        val tax = paymentOptions.vat.toTax()
        return Item(
            name = title,
            price = price,
            quantity = quantity,
            amount = price,
            tax = tax
        ).also { item ->
            item.paymentObject = paymentOptions.paymentObject.toPaymentObject()
            if (paymentOptions.supplierInfo.isAgentSchema) {
                item.agentData = generateReceiptAgentData(paymentOptions.supplierInfo)
                item.supplierInfo = generateReceiptSupplierInfo(paymentOptions.supplierInfo)
            }
        }
    }

    /**
     * mapNotNull drops any service whose shop code matches no entry in multiSuppliersInfo. Such a
     * service gets no receipt item, even though generateMultiplyShops still builds a shop for it.
     */
    private fun generateReceiptItems(
        paymentOptions: PayOptions,
        servicesPrice: List<Payment>
    ) = servicesPrice.mapNotNull { payment ->
        paymentOptions.multiSuppliersInfo.firstOrNull { it.shopCode == payment.shopCode }
            ?.let { supplier ->
                val price = payment.price
                val quantity = 1.0
                val tax = paymentOptions.vat.toTax()
                Item(
                    name = supplier.itemName,
                    price = price,
                    quantity = quantity,
                    amount = price,
                    tax = tax
                ).also { item ->
                    item.paymentObject = paymentOptions.paymentObject.toPaymentObject()
                    // Here the agent-scheme check uses the matched supplier, not the top-level
                    // supplierInfo.
                    if (supplier.isAgentSchema) {
                        item.agentData = generateReceiptAgentData(supplier)
                        item.supplierInfo = generateReceiptSupplierInfo(supplier)
                    }
                }
            }
    }

    /**
     * The commission is its own receipt line with no VAT and the SERVICE payment object. Its price
     * equals its amount at quantity 1.0.
     */
    private fun generateCommissionItem(commission: Long): Item {
        val commissionName = "Вознаграждение агента"
        val commissionPrice = commission
        val commissionQuantity = 1.0
        val commissionAmount = commissionPrice
        val commissionTax = Tax.NONE
        return Item(
            name = commissionName,
            price = commissionPrice,
            quantity = commissionQuantity,
            amount = commissionAmount,
            tax = commissionTax
        ).also { item ->
            item.paymentObject = PaymentObject.SERVICE
        }
    }

    private fun generateReceiptAgentData(supplier: SupplierInfo) = AgentData().also { data ->
        data.agentSign = supplier.agentSign
        // Phones are set only when an agent phone exists; otherwise the AgentData keeps its
        // default value.
        if (supplier.agentPhone.isNotEmpty()) {
            data.phones = arrayOf(supplier.agentPhone)
        }
    }

    /**
     * Maps the app's SupplierInfo onto the SDK model of the same name: tin goes to inn, and the
     * single phone is wrapped in a one-element array even when it is empty.
     */
    private fun generateReceiptSupplierInfo(supplier: SupplierInfo) =
        ru.tinkoff.acquiring.sdk.models.SupplierInfo().also { supplierInfo ->
            supplierInfo.inn = supplier.tin
            supplierInfo.name = supplier.name
            supplierInfo.phones = arrayOf(supplier.phone)
        }

    /**
     * An empty treatment id means a utility payment (Gkh); any other value means payment for a
     * request (PaymentJob).
     */
    private fun generatePayForm(treatmentId: String) = when {
        treatmentId.isEmpty() -> PayForm.Gkh
        else -> PayForm.PaymentJob
    }

    /**
     * A non-empty nameTemplate from PayOptions overrides the default title.
     */
    private fun generatePayTitle(payForm: PayForm, paymentOptions: PayOptions) = when {
        paymentOptions.nameTemplate.isEmpty() -> generatePayDefaultTitle(payForm, paymentOptions)
        else -> paymentOptions.nameTemplate
    }

    private fun generatePayDefaultTitle(payForm: PayForm, paymentOptions: PayOptions) = when (payForm) {
        PayForm.Gkh -> "Коммунальные услуги лс № ${paymentOptions.account}"
        PayForm.PaymentJob -> "Оплата заявки №${paymentOptions.treatmentId}"
    }

    /**
     * Both variants start with "title - sum" and add commission and total lines. Only Gkh adds an
     * insurance line, which appears only when insurance is positive.
     */
    private fun generatePayDescription(
        title: String,
        sum: Long,
        commission: Long,
        insurancePrice: Long,
        payForm: PayForm
    ) = when (payForm) {
        PayForm.Gkh -> generatePayDescriptionGkh(title, sum, commission, insurancePrice)
        PayForm.PaymentJob -> generatePayDescriptionPaymentJob(title, sum, commission)
    }

    private fun generatePayDescriptionGkh(
        title: String,
        sum: Long,
        commission: Long,
        insurancePrice: Long
    ) = generateTitleDescriptionPart(title, sum) +
            generateInsuranceDescriptionPart(insurancePrice) +
            generateCommissionDescriptionPart(commission) +
            generateTotalDescriptionPart(sum, insurancePrice, commission)

    private fun generatePayDescriptionPaymentJob(
        title: String,
        sum: Long,
        commission: Long
    ) = generateTitleDescriptionPart(title, sum) +
            generateCommissionDescriptionPart(commission) +
            generateTotalDescriptionPart(sum, commission)

    private fun generateTitleDescriptionPart(title: String, sum: Long) =
        "$title - ${sum.coinsToString()}"

    private fun generateCommissionDescriptionPart(commission: Long) =
        "\nКомиссия - ${commission.coinsToString()}"

    private fun generateInsuranceDescriptionPart(insurancePrice: Long) =
        when {
            insurancePrice > 0 -> "\nСтраховка - ${insurancePrice.coinsToString()}"
            else -> ""
        }

    /**
     * Sums every part passed in. Gkh passes sum, insurance and commission; PaymentJob passes sum
     * and commission.
     */
    private fun generateTotalDescriptionPart(vararg parts: Long) =
        "\nИтого - ${parts.sum().coinsToString()}"

    /**
     * toMap returns a read-only copy of the mutable map built by either variant. servicesPrice
     * reaches only the Gkh variant.
     */
    private fun generateAdditionalData(
        paymentOptions: PayOptions,
        isRecurrent: Boolean,
        recurrentDay: Int,
        name: String?,
        paymentPurpose: String,
        payForm: PayForm,
        servicesPrice: List<Payment> = emptyList()
    ) = when (payForm) {
        PayForm.Gkh -> generateAdditionalDataGkh(
            paymentOptions, isRecurrent, recurrentDay, name, paymentPurpose, servicesPrice
        )
        PayForm.PaymentJob -> generateAdditionalDataPaymentJob(
            paymentOptions, isRecurrent, recurrentDay, name, paymentPurpose
        )
    }.toMap()

    private fun generateAdditionalDataGkh(
        paymentData: PayOptions,
        isRecurrent: Boolean,
        recurrentDay: Int,
        name: String?,
        paymentPurpose: String,
        servicesPrice: List<Payment>
    )  = mutableMapOf(
        "Paymentpurpose" to paymentPurpose,
        "Number" to paymentData.account,
        "S_middlename" to generateSMiddlename(),
        "Email" to paymentData.email,
        "S_firstname" to generateSFirstname(paymentData.prefix, isRecurrent, recurrentDay)
    ).also { map ->
        if (!name.isNullOrEmpty()) {
            map["Name"] = name
        }
        // For services, parallel lists of shop codes and prices are written in their text form.
        // Example: codes 12 and 34 with prices 3000 and 2000 give "[12, 34]" and "[3000, 2000]".
        // toInt throws if a shop code is not numeric.
        if (servicesPrice.isNotEmpty()) {
            val shopsCodes = arrayListOf<Int>()
            val shopsAmounts = arrayListOf<Long>()
            servicesPrice.forEachIndexed { index, payment ->
                shopsCodes.add(index, payment.shopCode.toInt())
                shopsAmounts.add(index, payment.price)
            }
            map["target_name"] = shopsCodes.toString()
            map["target"] = shopsAmounts.toString()
        }
    }

    /**
     * Same keys as the Gkh map plus Order_number holding the treatment id, and never the target
     * fields.
     */
    private fun generateAdditionalDataPaymentJob(
        paymentData: PayOptions,
        isRecurrent: Boolean,
        recurrentDay: Int,
        name: String?,
        paymentPurpose: String
    ) = mutableMapOf(
        "Paymentpurpose" to paymentPurpose,
        "Number" to paymentData.account,
        "Order_number" to paymentData.treatmentId,
        "S_middlename" to generateSMiddlename(),
        "Email" to paymentData.email,
        "S_firstname" to generateSFirstname(paymentData.prefix, isRecurrent, recurrentDay)
    ).also { map ->
        if (!name.isNullOrEmpty()) {
            map["Name"] = name
        }
    }

    private fun generatePaymentPurpose(
        sum: Long,
        commission: Long,
        insuranceSum: Long,
        payForm: PayForm
    ) = when (payForm) {
        PayForm.Gkh -> generatePaymentPurposeGkh(sum, commission, insuranceSum)
        PayForm.PaymentJob -> generatePaymentPurposePaymentJob(sum, commission)
    }

    /**
     * Amounts go into a JSON object as formatted text. Example: sum 10000, insurance 500 and
     * commission 210 put 10710 coins under "all", 10000 under "gkh", 500 under "ins" and 210 under
     * "pc".
     */
    private fun generatePaymentPurposeGkh(sum: Long, commission: Long, insuranceSum: Long) =
        JSONObject().put("all", (sum + insuranceSum + commission).coinsToString())
            .put("gkh", sum.coinsToString())
            .put("ins", insuranceSum.coinsToString())
            .put("pc", commission.coinsToString())
            .toString()

    /**
     * Same scheme without insurance: "all" is sum plus commission, and "payJob" holds the sum.
     */
    private fun generatePaymentPurposePaymentJob(sum: Long, commission: Long) =
        JSONObject().put("all", (sum + commission).coinsToString())
            .put("payJob", sum.coinsToString())
            .put("pc", commission.coinsToString())
            .toString()

    private fun generateSFirstname(
        prefix: String,
        isRecurrent: Boolean,
        recurrentDay: Int
    ) = PayUtils().additionalDataForS_FirstnameField(
        pref = prefix,
        isRecurent = isRecurrent,
        day = when {
            // A recurrent day below 1, such as 0 or -3, is raised to 1; larger values pass through
            // unchanged.
            recurrentDay < 1 -> 1
            else -> recurrentDay
        }
    ).toString()

    /**
     * Reads sait_url from a DomainClass built on the attached fragment's context, so it fails when
     * no fragment is attached.
     */
    private fun generateSMiddlename() =
        DomainClass(fragment!!.requireContext()).sait_url

    /**
     * Unrecognised payment object strings fall back to SERVICE, the same value as "service".
     */
    private fun String.toPaymentObject() = when (this) {
        "composite" -> PaymentObject.COMPOSITE
        "another" -> PaymentObject.ANOTHER
        "payment" -> PaymentObject.PAYMENT
        "job" -> PaymentObject.JOB
        "agent_commission" -> PaymentObject.AGENT_COMMISSION
        "service" -> PaymentObject.SERVICE
        else -> PaymentObject.SERVICE
    }

    /**
     * Unrecognised tax system strings fall back to USN_INCOME_OUTCOME.
     */
    private fun String.toTaxAction() = when (this) {
        "patent" -> Taxation.PATENT
        "usn_income_outcome" -> Taxation.USN_INCOME_OUTCOME
        "esn" -> Taxation.ESN
        "osn" -> Taxation.OSN
        "envd" -> Taxation.ENVD
        "usn_income" -> Taxation.USN_INCOME
        else -> Taxation.USN_INCOME_OUTCOME
    }

    /**
     * Unrecognised VAT strings fall back to NONE.
     */
    private fun String.toTax() = when (this) {
        "vat110" -> Tax.VAT_110
        "vat118" -> Tax.VAT_118
        "vat120" -> Tax.VAT_120
        "none" -> Tax.NONE
        "vat0" -> Tax.VAT_0
        "vat10" -> Tax.VAT_10
        else -> Tax.NONE
    }

    /**
     * The Mir Pay and T-Pay sessions are started only if the terminal check succeeds and reports
     * them enabled; a failed check is ignored. The SBP session is started every time, without
     * waiting for the check.
     */
    private fun initPaymentSessionsIfRequired(acquiring: TinkoffAcquiring) {
        acquiring.checkTerminalInfo(
            onSuccess = { response ->
                response?.let {
                    if (response.enableMirPay()) {
                        acquiring.initMirPayPaymentSession()
                    }
                    if (response.enableTinkoffPay()) {
                        acquiring.initTinkoffPayPaymentSession()
                    }
                }
            },
            onFailure = {
                // no op
            })
        acquiring.initSbpPaymentSession()
    }

    /**
     * commissionSum is added only when the percent is positive. Example: 10000 with commissionSum
     * 200 and percent 2.0 gives 10200, but with percent 0.0 it stays 10000 whatever commissionSum
     * holds.
     */
    private fun calculateTotalSum(
        totalSumWithoutCommission: Long,
        commissionSum: Long,
        commissionPercent: Double
    ) = totalSumWithoutCommission.let {
        when {
            commissionPercent > 0 -> it + commissionSum
            else -> it
        }
    }

}
