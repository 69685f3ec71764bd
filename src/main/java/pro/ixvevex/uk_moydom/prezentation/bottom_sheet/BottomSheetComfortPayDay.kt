/*
 * Shows a bottom sheet where the user picks a payment day for a recurring payment from a
 * horizontal list running from the payment's minimum day to its maximum day. newInstance puts the
 * starting day, the RecurrentPay and a change flag into the arguments, and onCreateView reads them
 * before it builds the list. Tapping a card calls onClickItem, which stores the day and moves the
 * selection mark. The send button either returns the day as a fragment result or, in change mode,
 * posts it to the server through send and reports success through another fragment result.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetComfortPayDayBinding
import pro.ixvevex.uk_moydom.domain.payment.Comfort_pay_day
import pro.ixvevex.uk_moydom.domain.payment.payment.RecurrentPay
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class BottomSheetComfortPayDay : Hilt_BottomSheetComfortPayDay(), OnItemClickListener<SomeData> {
    /**
     * Backing view binding, set in onCreateView and cleared in onDestroyView, so reading binding
     * outside that window throws.
     */
    private var _binding: BottomSheetComfortPayDayBinding? = null
    private val binding get() = _binding!!
    /**
     * Day number of the selected card; 0 means nothing is chosen, and the send button then shows a
     * toast instead of sending.
     */
    private var chooseDay = 0
    /**
     * Set once the view is destroyed, so network callbacks that arrive later do not touch the
     * binding or the activity.
     */
    private var isCancel = false
    private lateinit var recurrentData: RecurrentPay
    /**
     * One card model per day in the range; onClickItem changes the models in place when the
     * selection moves.
     */
    private val dataList: MutableList<Comfort_pay_day> = ArrayList()
    private lateinit var daysAdapter: GenericAdapter<SomeData>
    /**
     * True when the sheet changes the day of an existing recurring payment on the server, rather
     * than only returning the picked day.
     */
    private var isChange = false

    // Интерфейс OnItemClickListener
    override fun onClickItem(data: SomeData) {
        // Only day cards are handled. The day is a zero-padded string, so '07' becomes 7.
        if (data is Comfort_pay_day) {
            chooseDay = data.day.toInt()
            for (payDay: Comfort_pay_day in dataList) {
                // Flags are recomputed for every item by comparing day strings, so the old pick is
                // cleared and only the tapped day stays selected.
                payDay.flag_select = payDay.day == data.day
            }
            daysAdapter.update(dataList)
        }
    }
    override fun onClickItem2(data: SomeData) {

    }

    // Адаптер RecyclerView дней оплаты
    private val dataAdapter: GenericAdapter<SomeData> = object : GenericAdapter<SomeData>(this) {
        // Every item gets the same view holder and card layout, whatever its position or view
        // type, and the fragment itself receives the clicks.
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolderFactory.ComfortPayDayViewHolder(view)
        }
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return R.layout.card_comfort_pay_day
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetComfortPayDayBinding.inflate(inflater, container, false)
        val bundle: Bundle? = this.arguments
        if (bundle != null) {
            // Missing keys fall back to 0 and false, so a sheet created without a day starts with
            // no card selected.
            chooseDay= bundle.getInt(PARAM_DAY)
            isChange = bundle.getBoolean(PARAM_IS_CHANGE)
            recurrentData = bundle.getSerializable(PARAM_RECURRENT_DATA) as RecurrentPay
        }
        // The range is inclusive: min 1 and max 3 give the cards '01', '02' and '03', and the card
        // equal to chooseDay starts selected.
        for (index in recurrentData.minPaymentDay .. recurrentData.maxPaymentDay) {
            val day: String = index.toString().padStart(2, '0')
            dataList.add(Comfort_pay_day(day, index == chooseDay))
        }
        daysAdapter = dataAdapter
        binding.fragmentComfortDayRecycleview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.fragmentComfortDayRecycleview.adapter = daysAdapter
        daysAdapter.update(dataList)
        // Кнопка - выбрать день или изменить день
        binding.buttonSend.setOnClickListener {
            if (chooseDay == 0) {
                Toast.makeText(requireContext(), "Не выбран день", Toast.LENGTH_SHORT).show()
            } else {
                // In pick mode the day goes to the activity's fragment manager under a fixed
                // request key and the sheet closes at once. In change mode the sheet stays open
                // until the server answers.
                if (!isChange) {
                    // Передача выбранного дня
                    val data_send_result = Bundle()
                    data_send_result.putInt("choosen_day", chooseDay)
                    requireActivity().supportFragmentManager.setFragmentResult("RECURENTPAY_COMFORT_DAY_CHOOSE", data_send_result)
                    dismiss()
                } else {
                    send(recurrentData.id, chooseDay)
                }
            }
        }
        return binding.root
    }

    // Раскрытие на весь экран листа
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener runs after every layout pass and puts the dialog's sheet container back
        // into the expanded state each time.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val d: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun send(id: String, day: Int) {
        // Switches the button to its progress state; both callbacks below switch it back by
        // calling the same helper without the flag.
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.buttonSend, true)
        // The request runs on OkHttp's background threads, and the Callback handles the outcome
        // there.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).recurrent_change_day(id, day)).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!isCancel) {
                    Functions_for_views().start_stop_button_progress(
                        requireActivity(),
                        binding.buttonSend
                    )
                    AdvClass().responseOnFailureBottom(requireActivity(), this@BottomSheetComfortPayDay)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val isSuccessful = response.isSuccessful
                // use closes the response after reading. The body is read as a string only for a
                // successful response; otherwise the value is null.
                val responseData: String? = response.use { if (isSuccessful) it.body?.string() else null }
                // UI work is posted to the main thread. If the fragment is no longer attached,
                // activity is null and none of this block runs.
                activity?.runOnUiThread {
                if (!isCancel) {
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.buttonSend)
                    if (!isSuccessful) {
                        AdvClass().responseNoSuccessfulBottom(requireActivity(), this@BottomSheetComfortPayDay)
                    } else {
                        // The fragment result and dismiss() run on the UI thread; the body is read
                        // once on the worker thread before that.
                        run {
                            val jsonObjectResult = JSONObject(responseData.toString())
                            // The change is reported under its request key and the sheet dismissed
                            // only when checkErrorMess returns false. warningCheck then receives
                            // the same JSON.
                            if (!AdvClass().checkErrorMess(jsonObjectResult, requireContext())) {
                                // Запрос для отправки инфы об успешной операции
                                val data_send_result = Bundle()
                                data_send_result.putString("result", "ok")
                                requireActivity().supportFragmentManager.setFragmentResult("RECURENTPAY_COMFORT_DAY_CHANGEE", data_send_result)
                                dismiss()
                                AdvClass().warningCheck(jsonObjectResult, requireContext())
                            }
                        }
                    }
                }
                }
            }
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancellation is reported only in pick mode. In change mode the caller receives no result
        // when the sheet is cancelled.
        if (!isChange) {
            // Передача отмены выбора дня
            val data_send_result = Bundle()
            data_send_result.putBoolean("RECURENTPAY_CANCEL_COMFORT_DAY_REQUEST", true)
            requireActivity().supportFragmentManager.setFragmentResult("RECURENTPAY_CANCEL_COMFORT_DAY_REQUEST", data_send_result)
        }
    }

    companion object {
        const val PARAM_DAY = "PARAM_DAY"
        const val PARAM_RECURRENT_DATA = "PARAM_RECURRENT_DATA"
        const val PARAM_IS_CHANGE = "PARAM_IS_CHANGE"
        /**
         * The defaults mean no day is preselected and the sheet runs in pick mode. RecurrentPay
         * travels through putSerializable, so it must be Serializable.
         */
        fun newInstance(day: Int = 0, recurrentData: RecurrentPay, isChange: Boolean = false): BottomSheetComfortPayDay {
            val fragment= BottomSheetComfortPayDay()
            val arguments = Bundle()
            arguments.putInt(PARAM_DAY, day)
            // Передаем объект с данными RecurrentPay
            arguments.putSerializable(PARAM_RECURRENT_DATA, recurrentData)
            arguments.putBoolean(PARAM_IS_CHANGE, isChange)
            fragment.arguments = arguments
            return fragment
        }
    }
}
