/*
 * Drives an appointment-booking screen that loads the user's profile, address and bookable dates
 * from the server, then lets the user pick a date, a time slot and a topic before sending the
 * booking. update() fills MyAdress and Available_time from the server response. onDateSet and
 * TimeItemSelectedListener write the shared selection state (flag_data, flag_time, date_number,
 * time_from, time_to), and each input change re-runs check_Button_send_active to enable or disable
 * the send button. update() must finish before a date can be picked or a booking sent, since both
 * read its results. is_cancel stops network callbacks from touching views after the view is
 * destroyed.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.squareup.picasso.Picasso
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.bottom_sheet.MasterContactsFragment
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ScheduleFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Appointment_available
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class ScheduleFragment: Hilt_ScheduleFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ScheduleFragmentBinding? = null
    internal val binding get() = _binding!!
    /**
     * Read from the "id" argument; update() and the send button both dereference it with !!, so it
     * must be set before they run.
     */
    var id_schedule_user: String? = null
    /**
     * Set to true in onDestroyView and reset in onCreateView; every network callback checks it
     * before using views.
     */
    var is_cancel = false
    var flag_data = false
    var flag_time = false
    var time_from = ""
    var time_to = ""
    /**
     * Epoch millis of local midnight of the picked day, used only to format the date in the
     * success message.
     */
    var date_select_long = 0L
    /**
     * Index into Available_time of the picked date; -1 until onDateSet finds a matching entry, and
     * the time listener ignores positions while it is negative.
     */
    var date_number = -1
    /**
     * Assigned only in update()'s successful response; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var MyAdress: My_Adress
    /**
     * Assigned only when the response contains "appointment_available_time", so the date field
     * checks isInitialized before using it.
     */
    lateinit var Available_time: Array<Appointment_available>

    /**
     * Created on first access and keeps a reference to this fragment so it can write the selection
     * fields.
     */
    private val listenerTime by lazy { TimeItemSelectedListener(this) }
    //============================================================================================== onDestroyView()
    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before the binding is cleared so pending callbacks see the cancellation first.
        is_cancel = true
        _binding = null
    }
    //============================================================================================== onCreateView()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScheduleFragmentBinding.inflate(inflater, container, false)
        is_cancel = false

        // The id is supplied through newInstance; without arguments only a message is shown and
        // id_schedule_user stays null.
        if (arguments != null) {
            id_schedule_user = arguments?.getString("id")
        } else {
            AdvClass().messOkFragment("Не задан идентификатор пользователя", requireContext(), requireActivity().supportFragmentManager)
        }
        //============================================================================================== Обработчики
        binding.scheduleEdittextTheme.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                // Once text exists the hint switches to the label form; the focus listener
                // restores the plain hint when the field is left empty.
                if (s.isNotEmpty()) binding.scheduleTilTheme.hint = resources.getString(R.string.schedule_hint_label)
                binding.scheduleButtonSend.isEnabled = check_Button_send_active(s.toString(), flag_data, flag_time)
            }
        })

        binding.scheduleEdittextTheme.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.scheduleTilTheme.hint = resources.getString(R.string.schedule_hint_label)
            else if ("${binding.scheduleEdittextTheme.text}".isEmpty()) binding.scheduleTilTheme.hint = resources.getString(R.string.schedule_hint)
        }

        // The date field opens the picker on gaining focus rather than on click; onDateSet clears
        // focus afterwards so the next tap triggers it again.
        binding.scheduleEtDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (::Available_time.isInitialized && Available_time.isNotEmpty()) {
                    val now: Calendar = Calendar.getInstance()
                    val dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

                    // Server dates arrive as dd.MM.yyyy and parse to local midnight, the same form
                    // onDateSet compares against.
                    val sdf: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    val listDate = mutableListOf<Calendar>()
                    for (i in 0 until Available_time.size) {
                        val calendar = Calendar.getInstance()
                        calendar.time = sdf.parse(Available_time[i].date)
                        listDate.add(calendar)
                    }
                    // Restricts the picker so only the server's available days can be chosen.
                    dpd.selectableDays = listDate.toTypedArray()
                    dpd.show(requireFragmentManager(), "Datepickerdialog")
                } else {
                    AdvClass().mess("Отсутствуют доступные дни для записи", requireContext())
                }
            }
        }

        binding.scheduleSpinnerTime.onItemSelectedListener = listenerTime

        binding.ivBack.setOnClickListener { AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager) }

        // Both result buttons replace the master_fragment container with the contacts screen.
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment, MasterContactsFragment.newInstance())
            transaction.commit()
        }

        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment, MasterContactsFragment.newInstance())
            transaction.commit()
        }

        // Sends with the times chosen in the spinner; MyAdress must already be filled by update().
        binding.scheduleButtonSend.setOnClickListener {
            send(id_schedule_user!!, binding.scheduleTextviewAuthorName.text.toString(),
                binding.scheduleTextviewAuthorPhone.text.toString(),
                MyAdress.house, MyAdress.apartment,
                binding.scheduleEtDate.text.toString(),
                time_from, time_to,
                binding.scheduleEdittextTheme.text.toString())
        }

        update()
        return binding.root
    }

    /**
     * The send button is allowed only with a non-empty topic, a picked date and a picked time.
     */
    fun check_Button_send_active(mess: String, data_flag: Boolean, time_flag: Boolean): Boolean {
        return mess.isNotEmpty() && data_flag && time_flag
    }
    //============================================================================================== update(...)
    fun update() {
        // The preloader is hidden only when a successful, error-free response is applied.
        binding.preloaderConstraint.visibility = View.VISIBLE
        // OkHttp runs these callbacks on a background thread, so view work is posted to the UI
        // thread below.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).schedule_init(id_schedule_user!!)).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.let { AdvClass().responseOnFailureFragment(it, it.supportFragmentManager, is_cancel) }
            }
            override fun onResponse(call: Call, response: Response) {
                // use() closes the response; the body is read only when not cancelled and the
                // status is successful, otherwise bodyText is null.
                val bodyText = response.use { if (!is_cancel && it.isSuccessful) it.body?.string() else null }
                if (!is_cancel) {
                    if (!response.isSuccessful)  {AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)}
                    else {
                        requireActivity().runOnUiThread(Runnable {
                            // Re-checked because the view can be destroyed between posting and
                            // running this block.
                            if (is_cancel) return@Runnable
                            val json = JSONObject("${bodyText}")
                            // The profile, address and slots are applied only when
                            // checkErrorFragment returns false.
                            if (!AdvClass().checkErrorFragment(json, requireContext(), activity!!.supportFragmentManager)) {
                                val profile = json.optJSONObject("my_profile")
                                // A missing profile object or field yields an empty string rather
                                // than null.
                                val authorFio = profile?.optString("name", "") ?: ""
                                val authorPhone = profile?.optString("phone", "") ?: ""
                                // Passing null as the fallback makes a missing photo come back as
                                // null, which skips the image load.
                                val photo = profile?.optString("photo", null)

                                binding.scheduleTextviewAuthorName.setText(authorFio)
                                binding.scheduleTextviewAuthorPhone.setText(authorPhone)

                                // Обрабатываем фото автора
                                if (photo != null && FunctionsValid().isValidUrl(photo)) Picasso.get().load(photo).placeholder(R.drawable.image_no_photo).into(binding.scheduleImagevieAuthor)

                                val myAdressJso = json.optJSONObject("my_address")
                                val jsonFormat = AdvClass().get_Json_with_for_decode()
                                MyAdress = jsonFormat.decodeFromString<My_Adress>("${myAdressJso}")
                                // The address label is shown only when a house value is present.
                                if (MyAdress.house != "") binding.scheduleTextviewAuthorAdress.text = MyAdress.label

                                val availableTimeJA = json.optJSONArray("appointment_available_time")
                                if (availableTimeJA != null) {
                                    Available_time = jsonFormat.decodeFromString<Array<Appointment_available>>(availableTimeJA.toString())
                                }

                                binding.preloaderConstraint.visibility = View.INVISIBLE
                            }
                        })
                    }
                }
            }
        })
    }

    //============================================================================================== send()
    fun send(id_user: String, fio: String, phone: String, house_id: String, apartment: String, date: String, from: String, to: String, theme: String) {
        // Puts the button into its progress state; every completion path below calls the same
        // helper without true to stop it.
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.scheduleButtonSend, true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).schedule_send(id_user, fio, phone, house_id, apartment, date, from, to, theme)).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.scheduleButtonSend)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                val bodyText = response.use { if (!is_cancel && it.isSuccessful) it.body?.string() else null }
                if (!is_cancel) {
                    if (!response.isSuccessful)  {
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.scheduleButtonSend)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        requireActivity().runOnUiThread(Runnable {
                            if (is_cancel) return@Runnable
                            Functions_for_views().start_stop_button_progress(requireActivity(), binding.scheduleButtonSend)
                            val json = JSONObject("${bodyText}")
                            // On success the message shows the picked day as "dd MMMM" and the
                            // slot's start time.
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                val sdf = SimpleDateFormat("dd MMMM", Locale.getDefault())
                                val resultDate =  sdf.format(date_select_long)
                                binding.resultText.text = "Вы записались на приём $resultDate в $from — информация о приёме направлена на ваш E-mail"
                                AdvClass().showResult(binding.constraintResult, requireActivity())
                            }
                            // Runs whether or not the response reported an error.
                            AdvClass().warningCheck(json, requireContext())
                        })
                    }
                }
            }

        })
    }
   //================================================================================= onDateSet()
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker reports a zero-based month, so +1 is added; for example monthOfYear 0 becomes
        // "1" in the d.M.yyyy string.
        val sdf: SimpleDateFormat = SimpleDateFormat("d.M.yyyy", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = sdf.parse("${dayOfMonth}.${monthOfYear + 1}.${year}")
        // Parsing the string rather than setting fields leaves the time at local midnight,
        // matching the parsed server dates.
        date_select_long = calendar.timeInMillis
        binding.scheduleEtDate.setText(AdvClass().timestampToString(calendar.timeInMillis))

        // The spinner is first reset to an empty list and flag_time cleared, so a time picked for
        // an earlier date cannot be sent with the new one.
        var spinnerArray = mutableListOf<String>()
        var adapter: ArrayAdapter<String>
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, spinnerArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.scheduleSpinnerTime.setAdapter(adapter)
        binding.scheduleSpinnerTime.setSelection(-1)
        flag_time = false


        // Dates are compared as midnight millis; on a match the spinner is filled with "from-to"
        // strings in the same order as that date's time list.
        for (i in 0 until Available_time.size) {
            val calendarDate = Calendar.getInstance()
            calendarDate.time = sdf.parse(Available_time[i].date)
            if (calendarDate.timeInMillis == calendar.timeInMillis) {
                date_number = i
                spinnerArray = mutableListOf<String>()
                for (j in 0 until Available_time[i].time.size) {
                    spinnerArray.add(Available_time[i].time[j].from + "-" + Available_time[i].time[j].to)
                }
                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, spinnerArray)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.scheduleSpinnerTime.setAdapter(adapter)
            }
        }

        // Clearing focus lets the next tap on the date field refocus it and reopen the picker.
        if (requireActivity().currentFocus != null) requireActivity().currentFocus!!.clearFocus()
        flag_data = true
        // Still disabled at this point because flag_time was just cleared; choosing a time enables
        // it.
        binding.scheduleButtonSend.isEnabled = check_Button_send_active(binding.scheduleEdittextTheme.text.toString(), flag_data, flag_time)

    }
    //======================================================================== Компаньон
    companion object {
        /**
         * Stores the id under "id", the key onCreateView reads.
         */
        fun newInstance(id: String) =
            ScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
    }

}
