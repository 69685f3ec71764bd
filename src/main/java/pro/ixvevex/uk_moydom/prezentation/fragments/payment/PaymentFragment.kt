/*
 * Runs the communal payment screen. onViewCreated builds the view binding, the services list, the
 * listeners and the flow subscriptions. Each PaymentUiState from the view model is then drawn into
 * the insurance, recurrent-payment, receipt and payment-sum sections. User input is written back
 * into the view model's flows: the typed sum, switches, radio buttons and bottom-sheet results.
 * Those flows in turn drive the pay button, the commission hint and the services list. Paying goes
 * either through PaymentHelper, whose results open a result screen, or through a WebView that
 * posts form data to a gateway and refreshes the view model when the gateway returns.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import javax.inject.Inject
import pro.ixvevex.uk_moydom.DomainClass
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding
import pro.ixvevex.uk_moydom.domain.payment.PaymentResult
import pro.ixvevex.uk_moydom.domain.payment.RecurentPayCancelType
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentRequest
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.downloadFile
import pro.ixvevex.uk_moydom.extensions.getApplicationName
import pro.ixvevex.uk_moydom.extensions.openLink
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAutoPayCancel
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortPayDay
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPaymentReceipt
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum.BottomSheetChangePaymentSum
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_history.PaymentHistoryFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive.ReceiptsArchiveFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment
import pro.ixvevex.uk_moydom.prezentation.widgets.DividerDecorationWithoutLast
import pro.ixvevex.uk_moydom.system.PaymentHelper
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum
import pro.ixvevex.uk_moydom.utils.money.coinsToString
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins
import pro.ixvevex.uk_moydom.utils.text.MoneyValueFilter
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * Hilt injects paymentHelper when the fragment attaches, so it is ready by the time onCreate calls
 * attach on it.
 */
@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment() {

    companion object {
        /**
         * Takes no arguments; everything the screen shows comes from the view model's state and
         * flows.
         */
        fun newInstance(): PaymentFragment = PaymentFragment()
    }

    @Inject
    lateinit var paymentHelper: PaymentHelper

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter throws if
     * any listener or collector touches it outside that window.
     */
    private var _binding: PaymentFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the view model and its flows outlive the view and are still
     * there when the view is recreated.
     */
    internal val viewModel: PaymentViewModel by viewModels()

    /**
     * Both adapters are dropped in onDestroyView; the services collector reaches paymentsAdapter
     * through a safe call.
     */
    internal var paymentsAdapter: PaymentsAdapter? = null
    private var receiptsAdapter: ReceiptPagerAdapter? = null
    /**
     * Kept so updateContent can unregister the previous callback before registering a new one;
     * otherwise every content emission would add another callback to the pager.
     */
    private var receiptPageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with detach in onDestroy, so the helper is tied to the fragment's whole lifetime,
        // not to its view.
        paymentHelper.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the adapters must exist before subscribe submits lists, and the text
        // watcher is registered before subscribe, so the setText in updateContent already goes
        // through it.
        setupLayoutParams()
        setupAdapters()
        setListeners()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding and adapters lets the old view hierarchy be collected while the
        // fragment stays on the back stack.
        _binding = null
        receiptsAdapter = null
        paymentsAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentHelper.detach()
    }

    private fun setupLayoutParams() {
        // The toolbar title is read from configuration under the key "communal_rent", not from a
        // string resource.
        binding.toolbar.title = Functions_for_views().read_configuration("communal_rent", requireContext())
    }

    private fun setupAdapters() {
        // The first callback updates a payment's sum directly. The second opens the sum editor,
        // whose result comes back through the CHANGE_PAYMENT_SUM_REQUEST listener.
        paymentsAdapter = PaymentsAdapter(
            { viewModel.updatePaymentSum(it) },
            {
                BottomSheetChangePaymentSum
                    .newInstance(it)
                    .show(parentFragmentManager, "CHANGE_PAYMENT_SUM")
            }
        )
        with(binding) {
            paymentsList.adapter = paymentsAdapter
            paymentsList.layoutManager = LinearLayoutManager(requireContext())
            // The drawable is forced non-null, so a missing divider resource fails here when the
            // view is created.
            paymentsList.addItemDecoration(
                DividerDecorationWithoutLast(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.devider_documents
                    )!!
                )
            )
        }
    }

    private fun setListeners() {
        setFragmentResultListeners()
        setCheckedChangeListeners()
        setOnClickListeners()
        setTextChangeListeners()
    }

    /**
     * Results are registered on parentFragmentManager because every bottom sheet here is shown
     * with it. Binding them to viewLifecycleOwner removes them together with the view.
     */
    private fun setFragmentResultListeners() = with(parentFragmentManager) {
        // The flag is stored under the same key it is delivered on; the screen refreshes only when
        // that flag is true.
        setFragmentResultListener("SHOULD_REFRESH_KEY", viewLifecycleOwner) { key, bundle ->
            bundle.getBoolean(key).let { if (it) viewModel.refresh() }
        }
        /** Слушатель изменения плана рекуррентных платежей */
        setFragmentResultListener("RECURENTPAY_CANCEL", viewLifecycleOwner) { _, _ ->
            viewModel.refresh()
        }
        /** Слушатель изменения текущего платежа рекуррентных платежей */
        setFragmentResultListener("RECURENTPAY_CURRENT_CANCEL", viewLifecycleOwner) { _, _ ->
            viewModel.refresh()
        }
        /** Слушатель выбора дня платежа */
        setFragmentResultListener("RECURENTPAY_COMFORT_DAY_CHOOSE", viewLifecycleOwner) { _, bundle ->
            viewModel.recurrentDay.value = bundle.getInt("choosen_day")
        }
        /** Слушатель изменения дня платежа */
        setFragmentResultListener("RECURENTPAY_COMFORT_DAY_CHANGEE", viewLifecycleOwner) { _, _ ->
            viewModel.refresh()
        }
        /** Слушатель изменения дня платежа на любой */
        setFragmentResultListener("RECURENTPAY_CANCEL_COMFORT_DAY_REQUEST", viewLifecycleOwner) { _, _ ->
            binding.recurentPay.radioButtonAnyDay.isChecked = true
        }
        // The payment arrives as a Serializable under KEY_PAYMENT and is cast straight to Payment
        // before it updates the view model.
        setFragmentResultListener("CHANGE_PAYMENT_SUM_REQUEST", viewLifecycleOwner) { _, bundle ->
            val payment = bundle.getSerializable("KEY_PAYMENT") as Payment
            viewModel.updatePaymentSum(payment)
        }
    }

    private fun setCheckedChangeListeners() = with(binding) {
        // Each switch writes straight into a view model flow; the collectors and the payment
        // request read those flows later.
        switchInsurance.setOnCheckedChangeListener { _, isChecked -> viewModel.isInsuranceActivated.value = isChecked }
        paymentCheckboxCardUse.setOnCheckedChangeListener { _, isChecked -> viewModel.useCard.value = isChecked }
        recurentPay.radiogroupComfortDay.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Day 0 stands for "any day" in recurrentDay.
                R.id.radio_button_any_day -> viewModel.recurrentDay.value = 0
                // Opens the day picker with the current day and plan. A chosen day returns through
                // RECURENTPAY_COMFORT_DAY_CHOOSE; a cancel returns through
                // RECURENTPAY_CANCEL_COMFORT_DAY_REQUEST, which re-checks "any day".
                R.id.radio_button_current_day ->
                    BottomSheetComfortPayDay.newInstance(viewModel.recurrentDay.value , viewModel.recurrentData.value)
                        .show(parentFragmentManager, "CHOOSE_COMFORT_DAY")
            }
        }
        recurentPay.recurrentCheckboxTurn.setOnCheckedChangeListener { _, isChecked -> viewModel.isRecurrent.value = isChecked }
    }

    private fun setOnClickListeners() = with(binding) {
        // The toolbar's navigation icon leaves the screen through the shared backAction helper.
        toolbar.setNavigationOnClickListener { backAction() }

        receiptDropDownButton.setOnClickListener { viewModel.switchReceiptGroup() }
        sendReceiptButton.setOnClickListener { viewModel.sendPaymentReceipt() }
        paymentTextviewInsuranceInfo.setOnClickListener { showPopupMenu(it) }
        // Both history screens are added over master_fragment, not replacing it, and get their own
        // back-stack names. They differ only by the boolean passed to PaymentHistoryFragment.
        paymentHistorySustemGorod.setOnClickListener {
            with (parentFragmentManager.beginTransaction()) {
                setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                add(
                    R.id.master_fragment,
                    PaymentHistoryFragment.newInstance(false)
                )
                addToBackStack("payments_history_gorod")
                commit()
            }

        }
        paymentHistory.setOnClickListener {
            with (parentFragmentManager.beginTransaction()) {
                setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                add(
                    R.id.master_fragment,
                    PaymentHistoryFragment.newInstance(true)
                )
                addToBackStack("payments_history_1s")
                commit()
            }
        }
        // Passes the archive that updateContent last stored in receiptsArchive, so before any
        // content arrives this is the flow's initial value.
        archiveReceiptButton.setOnClickListener {
            with(parentFragmentManager.beginTransaction()) {
                setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
                add(
                    R.id.master_fragment,
                    ReceiptsArchiveFragment.newInstance(viewModel.receiptsArchive.value)
                )
                addToBackStack("ReceiptsArchiveFragment")
                commit()
            }
        }
        cancelPaperReceiptButton.setOnClickListener {
            // The same button cancels or returns paper receipts, depending on the flag that
            // updateContent stored.
            openCancelPaperReceiptDialog(viewModel.isPaperReceiptSelected.value)
        }

        buttonPay.setOnClickListener { openPaymentForm() }

        // Cancels only the current month's recurrent payment by its own id, while the next
        // listener cancels the whole plan by the plan id with RecurentPayCancelType.ALL.
        recurentPay.recurrentCurrentCancel.setOnClickListener {
            BottomSheetAutoPayCancel.newInstance(
                viewModel.recurrentData.value.currentRecurrentPay.id,
                RecurentPayCancelType.Current
            ).show(parentFragmentManager, "recurent_current")
        }
        recurentPay.recurrentCancel.setOnClickListener {
            BottomSheetAutoPayCancel.newInstance(viewModel.recurrentData.value.id, RecurentPayCancelType.ALL)
                .show(parentFragmentManager, "recurent_all")
        }
        // Opens the receipt of the current recurrent payment by its orderId, with "tinkoff" as the
        // second argument.
        recurentPay.recurrentCurrentReceipt.setOnClickListener {
            BottomSheetPaymentReceipt.newInstance(
                viewModel.recurrentData.value.currentRecurrentPay.orderId,
                "tinkoff"
            ).show(parentFragmentManager, "OPEN_RECEIPT")
        }
        // Opens the day picker with the plan's current day and true as the third argument; its
        // change result comes back on RECURENTPAY_COMFORT_DAY_CHANGEE and triggers a refresh.
        recurentPay.recurrentTextviewCurrentComfortDay.setOnClickListener {
            BottomSheetComfortPayDay.newInstance(
                viewModel.recurrentData.value.currentPayDay,
                viewModel.recurrentData.value,
                true
            ).show(parentFragmentManager, "CHOOSE_COMFORT_DAY")
        }
    }

    /**
     * Registers one watcher on the sum field and returns it.
     */
    private fun setTextChangeListeners(): TextWatcher = with(binding) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The typed text is parsed to a double and turned into coins, so price always
                // holds the latest typed sum in coins.
                val sum = rublesToCoins(text_to_double(s.toString()))
                // The commission for the new sum uses the current commissionPercent; price is
                // stored first, then the hint shows the commission in rubles.
                calculateCommissionSum(sum, viewModel.commissionPercent.value).let {
                    viewModel.price.value = sum
                    paymentSumLayout.helperText = getString(R.string.payment_commission_sum, it.coinsToStringRub())
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        }
        paymentSumInput.addTextChangedListener(watcher)
        watcher
    }

    private fun subscribe() = with(binding) {
        // Each block collects only while the view is at least started; collectLatest drops work on
        // a stale value when a newer one arrives.
        subscribeOnStateStarted {
            viewModel.content.collectLatest { updateContent(it) }
        }

        subscribeOnStateStarted {
            // While loading, the progress bar replaces the services list.
            viewModel.isLoading.collectLatest {
                progressbarPayment.isVisible = it
                paymentsList.isVisible = !it
            }
        }

        subscribeOnStateStarted {
            viewModel.contentVisible.collectLatest { content.isVisible = it }
        }
        subscribeOnStateStarted {
            // A null exception means there is no error, so no toast is shown.
            viewModel.exception.collectLatest {
                if (it != null) Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            }
        }
        subscribeOnStateStarted {
            viewModel.isPaymentEnabled.collectLatest { buttonPay.isEnabled = it }
        }
        subscribeOnStateStarted {
            viewModel.events.collectLatest { handlePaymentEvent(it) }
        }
        subscribeOnStateStarted {
            // The button shows the sum only while payment is enabled; otherwise the bare label is
            // shown, so a stale sum never appears on a disabled button.
            combine(viewModel.paymentSum, viewModel.isPaymentEnabled) { sum, isEnabled ->
                if (isEnabled) {
                    getString(R.string.button_go_to_payment) + " " + sum.coinsToStringRub()
                } else {
                    getString(R.string.button_go_to_payment)
                }
            }.collectLatest { buttonPay.text = it }
        }

        subscribeOnStateStarted {
            // Services are shown sorted by serviceName, whatever order the view model holds them
            // in.
            viewModel.servicesPrice.collectLatest { servicesPrice ->
                paymentsAdapter?.submitList(servicesPrice
                    .sortedBy { it.serviceName })

                // The several-services list appears as soon as there is any service.
                binding.paymentsList.isVisible = servicesPrice.isNotEmpty()
            }
        }

        // Insurance is added to the payment only while it is switched on
        subscribeOnStateStarted {
            // insurancePrice is the value both payment paths read. insuranceSum comes from
            // updateContent, so turning the switch off sends 0 without losing the offered amount.
            combine(viewModel.isInsuranceActivated, viewModel.insuranceSum) { isActivated, sum ->
                if (isActivated) sum else 0L
            }.collectLatest { viewModel.insurancePrice.value = it }
        }

        subscribeOnStateStarted {
            viewModel.isReceiptGroupVisible.collectLatest { isReceiptGroupVisible ->
                receiptGroup.isVisible = isReceiptGroupVisible
                receiptDropDownButton.setIconResource(
                    if (isReceiptGroupVisible) R.drawable.ic_arrow_down_orange else R.drawable.ic_arrow_up_orange
                )
            }
        }
        subscribeOnStateStarted {
            // Worked cases: plan enabled and day 5 gives the day-5 title; plan enabled and day 0
            // or 1 gives the default title. Plan off with available days "5,10,15" and day 7 gives
            // the unavailable title. Plan off and day 10 shows the plan's currentPayDay.
            viewModel.recurrentDay.collectLatest { day ->
                val recurrentData = viewModel.recurrentData.value
                with(recurentPay) {
                    recurrentTextviewCurrentComfortDay.text = when {
                        recurrentData.isRecurrentEnabled && day > 1 -> getString(R.string.recurrent_pay_current_comfort_day_title, day.toString())
                        recurrentData.isRecurrentEnabled -> getString(R.string.recurrent_pay_current_comfort_default_day_title)
                        !recurrentData.isRecurrentEnabled && recurrentData.availiblePayDays.split(",").none { it.toInt() == day } ->
                            getString(R.string.recurrent_pay_current_day_is_unavailible_title)
                        else -> getString(R.string.recurrent_pay_current_comfort_day_title, recurrentData.currentPayDay.toString())
                    }
                    // Day 0 leaves the radio buttons as they are, day 1 checks "any day", and a
                    // day equal to the plan's current day checks the current-day button. Any other
                    // day changes neither button.
                    when (day) {
                        0 -> Unit
                        1 -> radioButtonAnyDay.isChecked = true
                        recurrentData.currentPayDay -> radioButtonCurrentDay.isChecked = true
                    }
                }
            }
        }

        subscribeOnStateStarted {
            viewModel.isRecurrent.collectLatest { isAutoPay ->
                recurentPay.recurrentCheckboxTurn.isChecked = isAutoPay
                recurentPay.constraintComfortDay.isVisible = isAutoPay
            }
        }

        subscribeOnStateStarted {
            viewModel.isReceiptSendInProgress.collectLatest { isReceiptSendInProgress ->
                updateSendReceiptButton(binding, isReceiptSendInProgress)
            }
        }

        subscribeOnStateStarted {
            viewModel.isCancelPaperReceiptInProgress.collectLatest { isCancelPaperReceiptInProgress ->
                updateCancelPaperReceiptButton(binding, isCancelPaperReceiptInProgress)
            }
        }

        subscribeOnStateStarted {
            // Recomputes the commission hint when the percent changes, but only if a price has
            // already been set.
            viewModel.commissionPercent.collectLatest { percent ->
                viewModel.price.value?.also { sum ->
                    paymentSumLayout.helperText =
                        getString(R.string.payment_commission_sum, calculateCommissionSum(sum, percent).coinsToStringRub())
                }
            }
        }

        subscribeOnStateStarted {
            // A cancelled payment is ignored, an error shows a toast, and only a success opens the
            // result screen.
            paymentHelper.paymentResults.collectLatest { result ->
                when (result) {
                    PaymentResult.Cancelled -> Unit
                    is PaymentResult.Error ->
                        Toast.makeText(requireContext(), R.string.payment_process_error, Toast.LENGTH_SHORT).show()
                    is PaymentResult.Success -> openPaymentResult()
                }
            }
        }
    }

    internal fun updateContent(content: PaymentUiState?) {
        // A null state draws nothing and leaves the screen as it was.
        if (content == null) return

        with(binding) {
            // Инициализация страховки включая Полис
            with (content.insuranceState) {
                paymentConstraintInsurance.isVisible = isInsuranceVisible
                paymentTextviewInsurancePolisInfo.isVisible = isInsurancePolicyInfoVisible
                // The expiry text is filled in even while its view is hidden by the flag above.
                paymentTextviewInsurancePolisInfo.text = getString(R.string.payment_you_have_insurance_until, insuranceExpired)

                paymentConstraintInsurancePolis.isVisible = isInsurancePolicyVisible
                paymentConstraintInsuranceBuy.isVisible = isInsuranceBuyVisible
                // Each content emission replaces the click handler, so it always downloads the
                // policy from the latest state.
                paymentConstraintInsurancePolis.setOnClickListener { downloadFile(insurance.policy) }
                paymentTextviewInsurance.text = if (insuranceActive) {
                    getString(R.string.payment_extent_insurance_until, insuranceAmount.coinsToString())
                } else {
                    getString(R.string.payment_bye_insurance_for_year, insuranceAmount.coinsToString())
                }
                // Setting insuranceSum feeds the combine in subscribe, which decides whether that
                // sum reaches insurancePrice.
                viewModel.insuranceSum.value = insuranceAmountToPay
            }

            // Инициализация Рекурентных платежей
            with(content.recurrentPaymentState) {
                val oneSign = 1
                // The plan is stored before anything else, because the recurrentDay collector and
                // the cancel, receipt and day click handlers all read recurrentData.value.
                viewModel.recurrentData.value = recurrentData
                recurentPay.root.isVisible = isRecurrentVisible
                recurentPay.recurrentConstraintStatus.isVisible = isRecurrentEnabled
                recurentPay.recurrentTurnConstraint.isVisible = !isRecurrentEnabled
                recurentPay.recurrentTextviewCurrentComfortDay.text = when {
                    // Only a pay day above 1 is shown as a number; 1 or less falls back to the
                    // default-day title.
                    payDayInt > oneSign -> getString(R.string.recurrent_pay_current_comfort_day_title, payDay)
                    else -> getString(R.string.recurrent_pay_current_comfort_default_day_title)
                }
                recurentPay.recurrentConstraintCurrentPay.isVisible = isCurrentPaySet
                recurentPay.recurrentCurrentCancel.isVisible = isCurrentPayPlanned
                recurentPay.recurrentCurrentReceipt.isVisible = isCurrentPayPaid

                // The planned date, amount and title are filled in only when a current payment
                // exists. The title checks planned, then paid, then canceled, and is left empty if
                // none of them holds.
                if (isCurrentPaySet) {
                    recurentPay.recurrentPlannedDate.text = getString(R.string.recurrent_pay_current_month_day, dateToPay)
                    recurentPay.recurrentPlannedAmount.text = getString(R.string.recurrent_pay_current_month_amount, amount)
                    recurentPay.recurrentPlannedTitle.text = when {
                        isCurrentPayPlanned -> getString(R.string.recurrent_pay_current_month_title)
                        isCurrentPayPaid -> getString(R.string.recurrent_pay_current_month_paid_title)
                        isCurrentPayCanceled -> getString(R.string.recurrent_pay_current_month_cancel_title)
                        else -> ""
                    }
                }
            }

            // Инициализация Квитанций
            with(content.receiptState) {
                // The archive is kept in the view model so the archive button can pass it to
                // ReceiptsArchiveFragment later.
                viewModel.receiptsArchive.value = receiptsArchive
                receiptDropDownButton.isVisible = receipts.isNotEmpty()
                archiveReceiptButton.isVisible = isArchiveVisible
                cancelPaperReceiptButton.isVisible = isPaperReceiptEnabled
                cancelPaperReceiptButton.text = getString(
                    if (isPaperReceiptSelected) R.string.payment_cancel_paper_receipt else R.string.payment_return_paper_receipt
                )
                cancelPaperReceiptButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isPaperReceiptSelected) R.color.receipt_paper_cancel_color else R.color.elephant
                    )
                )
                viewModel.isPaperReceiptSelected.value = isPaperReceiptSelected

                // A new adapter is built for every emission from that emission's receipts; the
                // page-count card appears only when there is more than one receipt.
                receiptsAdapter = ReceiptPagerAdapter(this@PaymentFragment, receipts)
                pagerInfoCard.isVisible = receipts.size > 1
                receiptPager.adapter = receiptsAdapter
                pagesCount.text = receipts.size.toString()
                // The callback from the previous emission is removed first, so only one callback,
                // tied to the current list, updates the arrows.
                receiptPageCallback?.let { receiptPager.unregisterOnPageChangeCallback(it) }
                receiptPageCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        previousReceipt.isEnabled = position > 0
                        // With 3 receipts, page 0 disables "previous" and enables "next", page 1
                        // enables both, and page 2 disables "next".
                        nextReceipt.isEnabled = position < receipts.size - 1
                    }
                }.also { receiptPager.registerOnPageChangeCallback(it) }
                downloadReceiptButton.setOnClickListener {
                    // Downloads the receipt at the pager's current page, from the list this
                    // emission captured.
                    val reseiptToDownload = receipts[receiptPager.currentItem]
                    downloadFile(reseiptToDownload)
                }
                nextReceipt.setOnClickListener {
                    val nextItem = receiptPager.currentItem + 1
                    // Moving past either end is ignored, so the pager index stays within 0 to
                    // receipts.size - 1.
                    if (nextItem < receipts.size) {
                        receiptPager.setCurrentItem(nextItem, true)
                    }
                }
                previousReceipt.setOnClickListener {
                    val prevItem = receiptPager.currentItem - 1
                    if (prevItem >= 0) {
                        receiptPager.setCurrentItem(prevItem, true)
                    }
                }
            }

            // Инициализация платежа через Город
            with(content.cityPaymentState) {
                // The availability and options saved here let openPaymentForm choose the second
                // payment path and build its request.
                viewModel.isCityPayAvailable.value = isCityPayAvailable
                viewModel.cityPaymentOptions.value = paymentOptions
                paymentConstraintCardUse.isVisible = isCityPaymentVisible
                paymentTextviewCardNumber.text = cardMask

                // A zero or negative percent leaves the previous value in place. When both this
                // block and the payment-sum block give a positive percent, the later one at 514 is
                // the value kept.
                if (commissionPercent > 0.0) viewModel.commissionPercent.value = commissionPercent
            }

            // Инициализация платежа через Tinkoff
            with(content.paymentSumState) {
                viewModel.isTinkoffPayAvailable.value = isTinkoffPayAvailable
                viewModel.paymentOptions.value = paymentOptions
                binding.paymentSum.text = amount.coinsToStringRub()
                binding.paymentDay.text = paymentDay
                // A single payment shows an editable sum field; several services hide it and show
                // the services list instead.
                paymentSumLayout.isVisible = !isMultiplyPayment
                // price is taken from the state only for a single payment; with several services
                // it is left as it was.
                if (!isMultiplyPayment) viewModel.price.value = amount
                // The money filter is set before setText, so the programmatic text goes through
                // the same filter as typed input.
                paymentSumInput.filters = arrayOf(MoneyValueFilter())
                // Because the watcher is already registered, this setText also rewrites price from
                // the parsed text and sets a helper text. A sum of zero or less is shown as 0.
                paymentSumInput.setText(amount.let {
                    if (it > 0) it.coinsToString() else 0L.coinsToString()
                })
                // Runs after setText, so the commission taken from the state replaces the hint the
                // watcher just wrote.
                paymentSumLayout.helperText = getString(R.string.payment_commission_sum, commission.coinsToStringRub())

                if (commissionPercent > 0.0) viewModel.commissionPercent.value = commissionPercent

                paymentsList.isVisible = isMultiplyPayment

                // servicesPrice drives the services list and supplies the services passed to the
                // payment request.
                viewModel.servicesPrice.value = payments
            }
        }
    }

    private fun openCancelPaperReceiptDialog(shouldCancel: Boolean) {
        // The dialog cannot be dismissed by tapping outside it. Only the positive button passes
        // the flag on to cancelReceiptPrepare, and the wording of both the message and the button
        // follows that flag.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getApplicationName())
            .setMessage(
                if (shouldCancel) R.string.payment_wanna_cancel_paper_receipts_question
                else R.string.payment_wanna_return_paper_receipts_question
            )
            .setCancelable(false)
            .setNegativeButton(R.string.button_dialog_cancel) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(
                if (shouldCancel) R.string.button_go else R.string.button_yes
            ) { dialog, _ ->
                dialog.cancel()
                viewModel.cancelReceiptPrepare(shouldCancel)
            }.create().show()
    }

    /**
     * Each known menu item opens its link from string resources and reports the click as handled;
     * any other item returns false.
     */
    private fun showPopupMenu(v: View) =
        PopupMenu(requireActivity(), v).apply {
            inflate(R.menu.menu_insurance_info)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.info -> openLink(getString(R.string.url_insurance_info))
                    R.id.polis -> openLink(getString(R.string.url_insurance_polis))
                    R.id.programm -> openLink(getString(R.string.url_insurance_programm))
                    R.id.rules -> openLink(getString(R.string.url_insurance_rules))
                    else -> return@setOnMenuItemClickListener false
                }

                return@setOnMenuItemClickListener true
            }
        }.show()

    /**
     * The result screen is added over master_fragment and pushed onto the back stack without a
     * name.
     */
    internal fun openPaymentResult() {
        with(parentFragmentManager.beginTransaction()) {
            add(
                R.id.master_fragment,
                ResultPayFragment.newInstance(ResultPayFragment.Type.PAYMENT_COMMUNAL)
            )
            addToBackStack(null)
            commit()
        }
    }

    private fun openPaymentForm() {
        // The first path wins whenever it is available; if neither path is available, tapping pay
        // does nothing.
        when {
            viewModel.isTinkoffPayAvailable.value == true -> paymentTinkoffForm()
            viewModel.isCityPayAvailable.value == true -> {
                (viewModel.cityPaymentOptions.value)?.also { cityOptions ->
                    val calendar = Calendar.getInstance()
                    // Calendar.MONTH counts from 0, so the month index 2 becomes "3/" followed by
                    // the year.
                    val payDate = "${calendar.get(Calendar.MONTH) + 1}/${calendar.get(Calendar.YEAR)}"
                    val paymentSum = viewModel.price.value
                    val serviceSum = viewModel.insurancePrice.value
                    // Commission is charged on the insurance and the payment sum together, using
                    // the percent from the stored options.
                    val commissionSum = calculateCommissionSum(serviceSum + paymentSum, cityOptions.commission)
                    paymentCityDialog(
                        paymentSum,
                        serviceSum,
                        commissionSum,
                        cityOptions.account,
                        payDate,
                        cityOptions.paymentId,
                        (if (viewModel.useCard.value == true) "1" else "0")
                    )
                }
            }
        }
    }

    private fun paymentTinkoffForm() {
        // Nothing happens while paymentOptions is null. Only services marked to pay with a price
        // above zero go into the request, together with price, insurancePrice, the recurrent flag
        // and day, and the name.
        viewModel.paymentOptions.value?.also {
            paymentHelper.openPaymentForm(
                TinkoffPaymentRequest(
                    it,
                    viewModel.price.value,
                    viewModel.insurancePrice.value,
                    viewModel.servicesPrice.value
                        .filter { service -> service.isToPay && service.price > 0 },
                    viewModel.isRecurrent.value,
                    viewModel.recurrentDay.value,
                    viewModel.name.value
                )
            )
        }
    }

    internal fun paymentCityDialog(price: Long, insurancePrice: Long, commission: Long, account: String, date: String, paymentId: String, cardFlag: String) {
        // All three amounts are in coins, so 100000 + 5000 + 2000 gives a total of 107000 shown in
        // the confirmation message.
        val fullSum = price + insurancePrice + commission

        try {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getApplicationName())
                .setMessage(getString(R.string.payment_city_dialog_message, commission.coinsToString(), fullSum.coinsToString()))
                .setPositiveButton(R.string.button_go_to_payment) { _, _ ->
                    paymentCityForm(price, commission, insurancePrice, account, date, paymentId, cardFlag)
                }
                .setNegativeButton(R.string.button_dialog_cancel) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        } catch (e: NumberFormatException) {
            // A NumberFormatException while building the message is only logged, and no dialog
            // appears.
            Log.e("MyLog", "City payment exception", e)
        }
    }

    private fun paymentCityForm(price: Long, commission: Long, insurancePrice: Long, account: String, date: String, paymentId: String, cardFlag: String) {
        binding.progressbarPayment.visibility = View.VISIBLE

        // SHOW_URL is the base of the three result pages the gateway returns to; onPageFinished
        // also uses it to spot that the payment is over.
        val SHOW_URL = DomainClass(requireContext()).sait_url + "/demo/payment_result/"
        val SERVER_URL = Uri.parse("https://pay.kvartplata.ru/pps/pay/gate.action")
        val Sum = price.coinsToString()
        val Fee = commission.coinsToString()

        // This Uri carries the same parameters, but only its host is used later, to recognise the
        // gateway's own pages; the request itself is sent by postUrl with postData.
        val uri = SERVER_URL.buildUpon()
            .appendQueryParameter("acc", account)
            .appendQueryParameter("srv", paymentId)
            .appendQueryParameter("month", date)
            .appendQueryParameter("orderSum", Sum)
            .appendQueryParameter("commissionSum", Fee)
            .appendQueryParameter("showUrl", "$SHOW_URL" + "showUrl.php")
            .appendQueryParameter("successUrl", "$SHOW_URL" + "good.php")
            .appendQueryParameter("failUrl", "$SHOW_URL" + "bad.php")
            .appendQueryParameter("card", cardFlag)
            .build()

        var postData: String? = null
        try {
            val code = "UTF-8"
            // Every value is form-encoded in UTF-8, so the body has the same fields as the Uri
            // above.
            postData = "acc=" + URLEncoder.encode(account, code) +
                    "&srv=" + URLEncoder.encode(paymentId, code) +
                    "&month=" + URLEncoder.encode(date, code) +
                    "&orderSum=" + URLEncoder.encode(Sum, code) +
                    "&commissionSum=" + URLEncoder.encode(Fee, code) +
                    "&showUrl=" + URLEncoder.encode("$SHOW_URL" + "showUrl.php", code) +
                    "&successUrl=" + URLEncoder.encode("$SHOW_URL" + "good.php", code) +
                    "&failUrl=" + URLEncoder.encode("$SHOW_URL" + "bad.php", code) +
                    "&card=" + URLEncoder.encode(cardFlag, code)
            // The insurance field is added to the body only when insurance is above zero; it does
            // not appear in the Uri.
            if (insurancePrice > 0) {
                postData = postData + "&insuranceSum=" + URLEncoder.encode(insurancePrice.coinsToString(), code)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        with(binding) {
            // JavaScript is turned on for the gateway page. A new client replaces the old one on
            // every payment attempt.
            paymentWebviewPay.settings.javaScriptEnabled = true
            paymentWebviewPay.webViewClient = object : WebViewClient() {
                // The progress bar is hidden after every page finishes. Result pages hide the
                // WebView and refresh the screen, gateway pages make it visible, and pages on
                // other hosts leave it as it was.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressbarPayment.visibility = View.GONE
                    when {
                        url == null -> Unit
                        // The gateway returns to the result pages when the payment is over
                        url.startsWith(SHOW_URL) -> {
                            paymentWebviewPay.visibility = View.GONE
                            viewModel.refresh()
                        }
                        Uri.parse(url).host == uri.host -> paymentWebviewPay.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The form is sent as a POST body, and the WebView stays hidden until the first gateway
        // page has finished loading.
        binding.paymentWebviewPay.postUrl("https://pay.kvartplata.ru/pps/pay/gate.action",
            postData!!.toByteArray(Charsets.UTF_8))
    }

}
