/*
 * Shows the detail screen for one of the user's jobs, identified by the id passed to newInstance,
 * and refills it from the server on demand. update() sends an asynchronous OkHttp request, then on
 * the UI thread turns the JSON reply into button visibility, an optional payment section and a
 * flat list of day headers and status events for the RecyclerView. Buttons open the chat activity,
 * the job content fragment, the rating and cancel bottom sheets, the payment form and the receipt
 * sheet. Closing either bottom sheet, or a true "SHOULD_REFRESH_KEY" fragment result, calls
 * update() again. The payment fields are filled only by update(), and paymentHelper is attached in
 * onCreate and detached in onDestroy.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.double_to_string
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.JobMyDetailFragmentBinding
import pro.ixvevex.uk_moydom.domain.payment.PayData
import pro.ixvevex.uk_moydom.domain.payment.PaymentResult
import pro.ixvevex.uk_moydom.domain.payment.PaymentType
import pro.ixvevex.uk_moydom.domain.payment.isCanPayment
import pro.ixvevex.uk_moydom.domain.payment.toPaymentType
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentRequest
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showToast
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.activities.ChatActivity
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPaymentReceipt
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetTreatmentCancel
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetUserRating
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Date
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Job_status
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.system.PaymentHelper
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class JobMyDetailFragment :
    Hilt_JobMyDetailFragment(),
    OnItemClickListener<SomeData>,
    BottomSheetUserRating.RatingDialogListener,
    BottomSheetTreatmentCancel.TreatmentCancelDialogListener {
    /*
    jobJson что бы передать данные по заявке в следующий фраг
     */
    var jobJson: String? = null
    /**
     * Filled from "executor_rating_data" on each successful load and passed to the rating sheet,
     * so it stays empty until the first reply arrives.
     */
    var ratingDataString: String = ""

    /**
     * Null between onDestroyView and the next onCreateView; network callbacks use _binding with
     * safe calls because the binding getter throws while it is null.
     */
    private var _binding: JobMyDetailFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments in onCreate; later code uses it with !!, so the fragment must be
     * created through newInstance.
     */
    var idJob: String? = null
    /**
     * False while a view exists and true after onDestroyView; onResponse checks it to drop replies
     * that arrive after the view is gone.
     */
    var isCancel = false
    private lateinit var jobsAdapter: GenericAdapter<SomeData>

    /**
     * Assigned only in the payment branch of update(); openPaymentForm reads it, and update()
     * makes the pay button visible only after this assignment.
     */
    lateinit var payData: PayData //для оплаты
    /**
     * Set to true when the payment block is active with a positive amount; nothing in this class
     * sets it back to false, and it chooses the rate button title and is passed to the rating
     * sheet.
     */
    var isPaymentJob: Boolean = false //статус показывает что был платёж
    /**
     * Amount in rubles from "amount"; openPaymentForm converts it with rublesToCoins before
     * building the request.
     */
    var paymentSum: Double = 0.0 //сумма платежа
    var commissionPercent: Double = 0.0
    /**
     * Both come from the payment block and are handed to the receipt sheet; an empty orderId keeps
     * both button branches in update() from running.
     */
    var  orderId : String = ""
    var  sourceType : String = ""

    /**
     * The layout id returned by getLayoutId comes back as viewType in getViewHolder, so the two
     * when blocks must agree: Job_status maps to card_job_status and then JobStatusViewHolder,
     * Date maps to the centered date card and DateForMyJobViewHolder, and anything else falls to
     * card_empty and EmptyViewHolder.
     */
    private val dataAdapter: GenericAdapter<SomeData> =
        object : GenericAdapter<SomeData>(this) {

            override fun getLayoutId(
                    position: Int,
                    obj: SomeData
            ): Int {
                return when (obj) {
                    is Job_status -> R.layout.card_job_status
                    is Date -> R.layout.card_date_in_center_for_my_job

                    else ->                  R.layout.card_empty
                }
            }

            override fun getViewHolder(
                view: View,
                viewType: Int
            ): RecyclerView.ViewHolder {

                return when (viewType) {
                    R.layout.card_date_in_center_for_my_job -> ViewHolderFactory.DateForMyJobViewHolder(view)

                    R.layout.card_job_status -> ViewHolderFactory.JobStatusViewHolder(view)

                    else ->               ViewHolderFactory.EmptyViewHolder(view)
                }
            }
        }

    /**
     * Hilt field-injects this before onCreate runs, which is why onCreate can already call attach.
     */
    @Inject
    lateinit var paymentHelper: PaymentHelper //для оплаты

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments bundle.
        idJob = requireArguments().getString(KEY_ID)
        // Attached for the whole fragment lifetime, not the view lifetime; the matching detach is
        // in onDestroy.
        paymentHelper.attach(this) //для оплаты
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding =
            JobMyDetailFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        // Reset on every new view so that replies to requests made for this view are processed.
        isCancel = false
        // subscribe reads binding, so it must run after _binding is assigned above.
        subscribe()

        // The listener is bound to the view lifecycle, so it is removed when the view is destroyed
        // and registered again with each new view.
        setRefreshListener()

        binding.apply {

            // Если закрываем экран
            ivBack.setOnClickListener {
                AdvClass().returnToBackFragment(
                        requireActivity(),
                        requireActivity().supportFragmentManager
                )
            }

            // jobJson holds the raw treatment object saved by the last successful update(); before
            // that it is null and only a message is shown.
            detailJobCardviewJob.setOnClickListener {

                if (jobJson != null) {
                    // add rather than replace, with a back stack entry, so this fragment stays
                    // underneath and is shown again on back.
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        add(
                                R.id.master_fragment,
                                JobDetailContentFragment.newInstance(
                                        jobJson!!
                                )
                        )
                        addToBackStack(null)
                        commit()
                    }
                } else {
                    AdvClass().mess(
                            "Отсутствуют данные о заявке",
                            requireContext()
                    )
                }
            }

            masterFragmentDetailJobButtonChat.setOnClickListener {

                val intent = Intent(activity, ChatActivity::class.java)
                // The chat activity receives the job id under the "id" extra.
                intent.putExtra("id", idJob)
                startActivity(intent)
            }
            masterFragmentDetailJobButtonRate.setOnClickListener {
                // The sheet gets the job id, the saved rating JSON, the fixed role "exec" and
                // whether the job had a payment; request code 400 makes this fragment its target,
                // and onFinishRatingDialog reloads the data.
                val frag = BottomSheetUserRating.newInstance(
                    idJob!!,
                    ratingDataString,
                    "exec",
                    isPaymentJob
                )
                frag.setTargetFragment(this@JobMyDetailFragment, 400)
                frag.show(activity?.supportFragmentManager?.beginTransaction()!!, "TAG")
            }
        }

        // Both fields refer to the same adapter object; update() feeds new lists through
        // jobsAdapter.
        jobsAdapter = dataAdapter
        // Setup the recycler view and array data.

        binding.detailJobRecycleviewJobsStatus.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = jobsAdapter

        }

        // Runs on every view creation, including when the fragment is shown again from the back
        // stack.
        update()

        binding.swiperefresh.setColorSchemeResources(R.color.swipe_refresh_color)
        // update() skips the full-screen preloader while the swipe spinner is already showing.
        binding.swiperefresh.setOnRefreshListener {
            update()
        }

        // on click кнопки отмены заявки
        binding.masterFragmentDetailJobButtonCancel.setOnClickListener {
            // Request code 401; this fragment implements TreatmentCancelDialogListener, and
            // onTreatmentCancel reloads the job.
            val frag = BottomSheetTreatmentCancel.newInstance(
                idJob!!
            )
            frag.setTargetFragment(this@JobMyDetailFragment, 401)
            frag.show(activity?.supportFragmentManager?.beginTransaction()!!, "TAG")
        }

        binding.masterFragmentDetailJobButtonPay.setOnClickListener {
            openPaymentForm()
        }

        binding.masterFragmentDetailJobButtonReceiptOnline.setOnClickListener {
            // Uses the orderId and sourceType saved by the last successful load.
            val frag = BottomSheetPaymentReceipt.newInstance(
                orderId,
                sourceType
            )
            frag.show(requireActivity().supportFragmentManager, "OPEN_RECEIPT")
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks any request still in flight so its reply is discarded, then drops the view
        // binding.
        isCancel = true
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the attach in onCreate.
        paymentHelper.detach()//для оплаты
    }

    /**
     * Plain item clicks do nothing; only onClickItem2 reacts, and only for Job_status items.
     */
    override fun onClickItem(data: SomeData) {
    }

    override fun onClickItem2(data: SomeData) {
        // For Job_status, gps.y goes first and gps.x second, both in the position and in the
        // query, and the time goes in the label. For example, y=55.75, x=37.61, time "12:00" gives
        // geo:55.75,37.61?q=55.75,37.61(Данные на 12:00).
        when (data) {
            is Job_status -> {
                // Маршрут построить
                val gmmIntentUri =
                        Uri.parse(
                                "geo:" +
                                (data.gps.y).toString() +
                                "," +
                                (data.gps.x).toString() +
                                            "?q=" +
                                (data.gps.y).toString() +
                                "," +
                                (data.gps.x).toString() +
                                            "(Данные на " +
                                (data.time) +
                                ")"
                        )
                // ACTION_VIEW with a geo URI lets an installed map app show the point with the
                // label.
                val mapIntent =
                        Intent(
                                Intent.ACTION_VIEW,
                                gmmIntentUri
                        )
                startActivity(mapIntent)
            }

            else -> {
            }
        }

    }

    /**
     * Shows the full-screen preloader unless a swipe refresh is already in progress, then enqueues
     * the detail request for idJob on the shared client; both callbacks run off the main thread.
     */
    private fun update() {

        if (!binding.swiperefresh.isRefreshing)
            binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext())
                .getTreatmentDetailById(idJob!!)
        ).enqueue(object : Callback { // async request

            override fun onFailure(
                    call: Call,
                    e: IOException
            ) {
                // If the fragment is already detached there is no activity to report to, so the
                // failure is ignored.
                val act = activity ?: return
                act.runOnUiThread { _binding?.swiperefresh?.isRefreshing = false }
                AdvClass().responseOnFailureFragment(
                        act,
                        act.supportFragmentManager,
                        isCancel
                )
            } // This isn't a Main thread.

            override fun onResponse(
                    call: Call,
                    response: Response
            ) { // This isn't a Main thread.
                // The response is closed on every early return so its connection is released.
                if (isCancel) { response.close(); return }
                // On a non-success HTTP code the spinner is stopped and error handling is
                // delegated; the preloader is not hidden on this path.
                if (!response.isSuccessful) {
                    response.close()
                    requireActivity().runOnUiThread { _binding?.swiperefresh?.isRefreshing = false }
                    AdvClass().responseNoSuccessfulFragment(
                            requireActivity(),
                            activity!!.supportFragmentManager
                    )
                    return
                }

                // OkHttp calls onResponse on a background thread, so the body is read here and all
                // view work happens inside runOnUiThread. The body can be read only once.
                val responseString = response.body?.string().toString()
                requireActivity().runOnUiThread {
                    // The view may have been destroyed while the body was being read, so the UI
                    // work is skipped in that case.
                    if (_binding == null) return@runOnUiThread
                    binding.swiperefresh.isRefreshing = false
                    val job = JSONObject(responseString)
                    // Проверка на ошибку
                    if (AdvClass().checkErrorFragment(
                                    job,
                                    requireContext(),
                                    activity!!.supportFragmentManager
                            )
                    ) {

                    } else {
                        // "my_treatment_detail" carries the job itself and
                        // "ps_get_treatment_by_id" the payment data; either can be missing, since
                        // optJSONObject returns null.
                        val treatment = job.optJSONObject("my_treatment_detail")
                        val ps_get_treatment_by_id = job.optJSONObject("ps_get_treatment_by_id")
                        ratingDataString = job.optJSONObject("executor_rating_data").toString()
                        Log.d("MyLog", "job $job")
                        // ********************* Получение полей данных об оплате ********************************
                        val isActive = ps_get_treatment_by_id?.optBoolean("isActive") ?: false
                        paymentSum = text_to_double(ps_get_treatment_by_id?.optString("amount","0")?:"0")
                        if (isActive && paymentSum>0){
                            isPaymentJob = true
                            var payStatus = ps_get_treatment_by_id?.optBoolean("status") ?: false
                            var payType = (ps_get_treatment_by_id?.optString("type", "")?:"").toPaymentType()
                            // "payment_options" is decoded into PayData with the shared JSON
                            // decoder, and its commission string is parsed into commissionPercent.
                            payData = AdvClass()
                                .get_Json_with_for_decode()
                                .decodeFromString(ps_get_treatment_by_id?.optJSONObject("payment_options").toString()) //для оплаты
                            commissionPercent = text_to_double(payData.commission)//комиссиея на оплату работы
                            //секция для показа текстовой информации оплаты работы
                            binding.masterFragmentDetailJobConstraintPay.visibility = View.VISIBLE
                            binding.masterFragmentDetailJobTextviewOnlinePaymentInfo.text =
                                    Functions_for_views().set_text_for_payment_job(payType, double_to_string(paymentSum),payStatus)
                            orderId =  ps_get_treatment_by_id?.optString("orderID", "") ?: ""
                            sourceType =  ps_get_treatment_by_id?.optString("sourceType", "") ?: ""

                            //если заказ может оплачиваться то открыть кномку для открытия формы, онлайн заплачено - отобразить кнопку чек
                            if (payType == PaymentType.Card && !payStatus && paymentSum>0 && orderId.length>0 && payData.isCanPayment()){
                                binding.masterFragmentDetailJobConstraintPay.visibility = View.VISIBLE
                                binding.masterFragmentDetailJobButtonPay.visibility = View.VISIBLE
                                binding.masterFragmentDetailJobButtonReceiptOnline.visibility = View.GONE
                            }else{
                                if (payStatus && orderId.length>0){
                                    binding.masterFragmentDetailJobConstraintPay.visibility = View.VISIBLE
                                    binding.masterFragmentDetailJobButtonPay.visibility = View.GONE
                                    binding.masterFragmentDetailJobButtonReceiptOnline.visibility = View.VISIBLE
                                }
                            }
                        }

                        // *********************конец секции оплаты ********************************
                        if (treatment !== null) {
                            // Saved as raw JSON for the content fragment opened from the job card.
                            jobJson = treatment.toString()
                            //подготовка данных
                            var content =
                                    treatment.optString(
                                            "content",
                                            ""
                                    ) ?: ""
                            val unread_messages_count =
                                    treatment.optInt(
                                            "unread_messages_count",
                                            0
                                    )
                            val IsAvailableRate =
                                    treatment.optBoolean(
                                            "available_rate",
                                            false
                                    )
                            //для кнопки отмены заявки
                            val IsAvailableCancel =
                                    treatment.optBoolean(
                                            "available_cancel",
                                            false
                                    )
                            val events =
                                    treatment.optJSONArray("events")


                            binding.apply {

                                // The cancel button follows "available_cancel" on every load, so
                                // it hides again once the server stops allowing cancellation.
                                masterFragmentDetailJobButtonCancel.visibility =
                                        if (IsAvailableCancel) View.VISIBLE else View.GONE
                                //info по заявке

                                detailJobTextviewJobNumber.text = "Заявка №$idJob"
                                // With no unread messages the icon is removed, and the button text
                                // is built from the count.
                                if (unread_messages_count == 0) masterFragmentDetailJobButtonChat.icon =
                                        null
                                masterFragmentDetailJobButtonChat.text =
                                        Functions_for_views().title_messages_count(unread_messages_count)
                                masterFragmentDetailJobTextviewContent.text = content
                                // The rate button appears only when "available_rate" is true, and
                                // its title depends on isPaymentJob set earlier in this same
                                // reply.
                                if (IsAvailableRate) {
                                    val titleRateButton =
                                        if (isPaymentJob==true) resources.getString(R.string.rate_payment_job) else  resources.getString(R.string.rate_job)
                                    masterFragmentDetailJobButtonRate.visibility =
                                            View.VISIBLE
                                    masterFragmentDetailJobButtonRate.text =
                                            titleRateButton //обновить текст
                                } else {
                                    masterFragmentDetailJobButtonRate.visibility =
                                            View.GONE
                                }
                            }

                            // "events" is grouped by day, and each day object holds a "date" and a
                            // nested "events" array; the loop flattens it, so two days with 2 and
                            // 1 events become Date, Job_status, Job_status, Date, Job_status, five
                            // items in all.
                            events?.let {
                                //use this to populate the fragment
                                val json =
                                        AdvClass()
                                                .get_Json_with_for_decode()
                                val dataArray = ArrayList<SomeData>()
                                for (i in 0 until it.length() step 1) {
                                    val date =
                                            it.getJSONObject(i)
                                    val dateLabel =
                                            date.optString(
                                                    "date",
                                                    ""
                                            ) ?: ""
                                    dataArray.add(
                                            Date(
                                                    dateLabel
                                            )
                                    )
                                    val jobStatus =
                                            date.optJSONArray(
                                                    "events"
                                            )
                                    jobStatus?.let { dayEvents ->
                                        for (f in 0 until dayEvents.length() step 1) {
                                            val event =
                                                    dayEvents.getJSONObject(
                                                            f
                                                    )
                                            val eventJson =
                                                    event.toString()
                                            // Each event is turned back into a string and decoded
                                            // into Job_status, so every field Job_status requires
                                            // must be present in the event JSON.
                                            dataArray.add(
                                                    json.decodeFromString<Job_status>(
                                                            eventJson
                                                    )
                                            )
                                        }
                                    }
                                }

                                // With no "events" array, this call is skipped and the adapter
                                // keeps its previous items.
                                jobsAdapter.update(
                                        dataArray
                                )
                            }
                        }
                    }

                    // Runs after both the error branch and the success branch, so a JSON reply
                    // always hides the preloader.
                    binding.preloaderConstraint.visibility =
                            View.INVISIBLE
                    // Always receives the whole reply, including replies that failed the error
                    // check above.
                    AdvClass().warningCheck(
                            job,
                            requireContext()
                    )
                }
            }
        })
    }

    /**
     * Any close of the rating sheet reloads the job, whatever the rating value, null included.
     */
    override fun onFinishRatingDialog(rating: Int?) {
        update()
    }

    /**
     * Reloads so the cancel button and event list reflect the cancelled state.
     */
    override fun onTreatmentCancel() {
        update()
    }

    // открыть фрагмент результата оплаты онлайн работы
    internal fun openPaymentResult() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(
                R.id.master_fragment,
                ResultPayFragment.newInstance(ResultPayFragment.Type.PAYMENT_JOB)
            )
            addToBackStack(null)
            commit()
        }
    }

    // обновление данных по результату с ключом SHOULD_REFRESH_KEY
    private fun setRefreshListener() {
        // Listens on the activity's FragmentManager, and the boolean is read under the same key as
        // the result name; for example, a result "SHOULD_REFRESH_KEY" with bundle
        // {"SHOULD_REFRESH_KEY": true} triggers update(), while false or a missing value does
        // nothing.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "SHOULD_REFRESH_KEY", viewLifecycleOwner
        ) { key, bundle ->
            if (bundle.getBoolean(key)) {
                update()
            }
        }
    }
    //******************************** для оплаты  ****************************************************

    private fun subscribe() = with(binding) {
        // Results are collected only while the lifecycle is at least STARTED, and collectLatest
        // lets a newer result replace the handling of the previous one.
        subscribeOnStateStarted {
            paymentHelper.paymentResults.collectLatest {
                when (it) {
                    is PaymentResult.Success -> {
                        // Success opens the result screen; reloading this fragment is left to a
                        // later update() call, such as the "SHOULD_REFRESH_KEY" result.
                        openPaymentResult()
                    }
                    is PaymentResult.Cancelled -> {
                        showToast("Оплата отменена", Toast.LENGTH_LONG)
                    }
                    is PaymentResult.Error -> showErrorMessage(it.error as Exception)
                }
            }
        }
    }

    /**
     * Needs payData from a previous load; the ruble amount is converted to coins, for example
     * 150.5 rubles becomes the value rublesToCoins returns for 150.5.
     */
    private fun openPaymentForm() {
        paymentHelper.openPaymentForm(
            TinkoffPaymentRequest(
                payData.toPayOptions(),
                rublesToCoins(paymentSum)
            )
        )
    }

    /**
     * newInstance stores the job id under KEY_ID, which onCreate reads back with requireArguments.
     */
    companion object {
        private const val KEY_ID = "KEY_ID"
        fun newInstance(id: String) =
            JobMyDetailFragment()
                .apply {
                    arguments =
                            Bundle().apply {
                                putString(
                                    KEY_ID,
                                    id
                                )
                            }
                }
    }
}
