/*
 * Builds a screen for ordering a pass for either a person or a car: it loads the user's address
 * and profile from the server when the view is created, then posts the filled form back.
 * onCreateView wires every input, the type switch and the period bottom sheet so that each change
 * re-runs checkButton. The send button is enabled only when the fields of the visible block and a
 * period are all present. update and send both enqueue OkHttp calls, parse the JSON body off the
 * main thread and apply results on the UI thread, guarded by the shared is_cancel flag. The chosen
 * period comes back through onPeriodSave.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.PassCreateFragmentBinding
import pro.ixvevex.uk_moydom.domain.pass.PassType
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPeriod
import pro.ixvevex.uk_moydom.prezentation.fragments.passes.PassesContainerFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * Implements SavePeriodDialogListener so the period sheet, opened with this fragment as its
 * target, can hand the chosen dates back to onPeriodSave.
 */
@AndroidEntryPoint
class PassCreateFragment : Fragment(), BottomSheetPeriod.SavePeriodDialogListener {
    private var _binding: PassCreateFragmentBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, so every network
     * callback checks is_cancel before touching it.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only on update's success path after my_address is decoded; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var MyAdress: My_Adress
    /**
     * Set to true only in onPeriodSave and never reset, so once a period is picked it counts for
     * the rest of this fragment instance.
     */
    var flagperiod = false
    var is_cancel = false
    /**
     * Decides which pair of fields checkButton requires, and is passed to create_pass unchanged.
     */
    var mode = PassType.PERSON

    /**
     * Both millisecond values stay 0 until onPeriodSave runs; they are only fed back into
     * BottomSheetPeriod.newInstance.
     */
    var dateStartLong: Long = 0
    var dateFinishLong: Long = 0 // for change data in bottomsheet
    /**
     * Text forms of the period that are sent to the server; they stay empty until a period is
     * saved, and until then flagperiod keeps the send button disabled.
     */
    var dateEnd = ""
    var dateStart = ""
    override fun onDestroyView() {
        super.onDestroyView()
        // Network callbacks may still arrive after the view is gone; this flag makes them skip all
        // view work. It is set before the binding is cleared and reset when the view is created again.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PassCreateFragmentBinding.inflate(inflater, container, false)
        is_cancel = false
        binding.ivBack.setOnClickListener{AdvClass().returnToBackFragment(
            requireActivity(),
            requireActivity().supportFragmentManager
            )}
        // Both result buttons do the same thing: they replace the master container with a new
        // PassesContainerFragment and add a back stack entry named by the from_create string. The
        // !! throws if the fragment is no longer attached to an activity.
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment,
                PassesContainerFragment.newInstance()
            )
            transaction.addToBackStack(resources.getString(R.string.from_create))
            transaction.commit()
        }
        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment,
                PassesContainerFragment.newInstance()
            )
            transaction.addToBackStack(resources.getString(R.string.from_create))
            transaction.commit()
        }

        // Switching type swaps which block is visible and re-checks the send button, because the
        // required fields change with mode. An unknown id leaves mode as it was but still
        // re-checks.
        binding.passSwitchType.setOnCheckedChangeListener { group, checked_rb ->
            when (checked_rb) {
                R.id.pass_rb_auto -> {
                    mode = PassType.AUTO
                    binding.personBlock.visibility = View.GONE
                    binding.autoBlock.visibility = View.VISIBLE
                }
                R.id.pass_rb_person -> {
                    mode = PassType.PERSON
                    binding.personBlock.visibility = View.VISIBLE
                    binding.autoBlock.visibility = View.GONE
                }
                else -> {}
            }
            binding.createButtonSend.isEnabled = checkButton(
                flagperiod,
                mode,
                binding.etFio.text.toString(),
                binding.etDocument.text.toString(),
                binding.etAutoModel.text.toString(),
                binding.etAutoNumber.text.toString()
            )
        }

        // This watcher and the three below share one body. Each edit recomputes the state from all
        // four fields, not just the edited one, so the result never depends on edit order.
        // etAutoColor and etComment have no watcher, so they never affect the button.
        binding.etFio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not use
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Not use
            }
            override fun afterTextChanged(s: Editable) {
                binding.createButtonSend.isEnabled = checkButton(
                    flagperiod,
                    mode,
                    binding.etFio.text.toString(),
                    binding.etDocument.text.toString(),
                    binding.etAutoModel.text.toString(),
                    binding.etAutoNumber.text.toString()
                )
            }
        })

        binding.etDocument.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not use
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Not use
            }
            override fun afterTextChanged(s: Editable) {
                binding.createButtonSend.isEnabled = checkButton(
                    flagperiod,
                    mode,
                    binding.etFio.text.toString(),
                    binding.etDocument.text.toString(),
                    binding.etAutoModel.text.toString(),
                    binding.etAutoNumber.text.toString()
                )
            }
        })

        binding.etAutoModel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not use
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Not use
            }
            override fun afterTextChanged(s: Editable) {
                binding.createButtonSend.isEnabled = checkButton(
                    flagperiod,
                    mode,
                    binding.etFio.text.toString(),
                    binding.etDocument.text.toString(),
                    binding.etAutoModel.text.toString(),
                    binding.etAutoNumber.text.toString()
                )
            }
        })

        binding.etAutoNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Not use
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Not use
            }
            override fun afterTextChanged(s: Editable) {
                binding.createButtonSend.isEnabled = checkButton(
                    flagperiod,
                    mode,
                    binding.etFio.text.toString(),
                    binding.etDocument.text.toString(),
                    binding.etAutoModel.text.toString(),
                    binding.etAutoNumber.text.toString()
                )
            }
        })

        binding.cardviewPeriod.setOnClickListener {
            // Passes the last saved values so the sheet can reopen on them; on the first open they
            // are 0 and empty strings.
            val dialog = BottomSheetPeriod.newInstance(dateStartLong, dateFinishLong, dateStart, dateEnd)
            // Registers this fragment as the target with request code 312, which is how the sheet
            // can reach it as its listener.
            dialog.setTargetFragment(this@PassCreateFragment, 312)
            dialog.show(requireActivity().supportFragmentManager,"TAG")
        }
        // сохранить Нажимаем отправить
        binding.createButtonSend.setOnClickListener {
            // Every field is sent whatever the mode. For example, car fields typed before
            // switching back to PERSON still go to create_pass.
            send(
                mode,
                binding.etFio.text.toString(),
                binding.etDocument.text.toString(),
                binding.etAutoModel.text.toString(),
                binding.etAutoNumber.text.toString(),
                binding.etAutoColor.text.toString(),
                dateStart,
                dateEnd,
                binding.etComment.text.toString()
            )
        }
        // Loading starts as soon as the view exists, with the preloader covering the form.
        update()
        return binding.root
    }
    /**
     * Shows the preloader and requests the init data. On a successful response that
     * checkErrorFragment reports no error for, it decodes my_address. If concierge is set, it
     * fills the author block; otherwise it shows the result panel with a refusal text. Failures
     * and non-successful responses are handed to AdvClass helpers instead.
     */
    fun update(){
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).offer_development_init()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) AdvClass().responseOnFailureFragment(
                    requireActivity(),
                    activity!!.supportFragmentManager,
                    is_cancel
                )
            }
            override fun onResponse(call: Call, response: Response) {
                // Closes the response when its body will not be read; on the success path the body
                // is consumed and closed by string().
                if (is_cancel || !response.isSuccessful) response.close()
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        AdvClass().responseNoSuccessfulFragment(
                            requireActivity(),
                            activity!!.supportFragmentManager
                        )
                    } else {
                        // OkHttp runs callbacks on a background thread, so the body is read here
                        // and all view updates are moved to the UI thread.
                        val mess = JSONObject("${response.body?.string()}")
                        requireActivity().runOnUiThread {
                            // Checked again because the view can be destroyed between posting this
                            // block and running it.
                            if (is_cancel) return@runOnUiThread
                            // The screen is filled only when checkErrorFragment returns false.
                            if (!AdvClass().checkErrorFragment(mess, requireContext(), activity!!.supportFragmentManager)) {
                                val my_adress = mess.optJSONObject("my_address")
                                MyAdress =
                                    AdvClass().get_Json_with_for_decode().decodeFromString<My_Adress>("$my_adress")
                                if (MyAdress.concierge) {
                                    // The address label is shown only when house is non-empty;
                                    // otherwise the text view keeps its layout value.
                                    if (MyAdress.house!="") {
                                        binding.textviewAuthorAddress.text = MyAdress.label
                                    }

                                    val my_profile = mess.optJSONObject("my_profile")
                                    // Each profile value falls back to an empty string when
                                    // my_profile or the key is absent.
                                    val name = my_profile?.optString("name", "")?:""
                                    // The phone is formatted with toPhoneFormat before the mask is
                                    // installed and the text is set.
                                    val phone = my_profile?.optString("phone", "")?.toPhoneFormat() ?: ""
                                    val photo = my_profile?.optString("photo", null)
                                    binding.textviewAuthorName.text = name
                                    PhoneUtils().installPhoneMask(
                                        requireContext(),
                                        binding.textviewAuthorPhone,
                                        phone
                                    )
                                    binding.textviewAuthorPhone.text = phone
                                    // The photo is loaded only when present and isValidUrl accepts
                                    // it; the placeholder shows while Picasso loads.
                                    if ((photo!=null) && (FunctionsValid().isValidUrl(photo))) {
                                        Picasso.get().load(photo)
                                            .placeholder(R.drawable.image_no_photo)
                                            .into(binding.imageviewAuthor)
                                    }
                                } else {
                                    // Without concierge service, the result panel covers the form
                                    // and the author fields are left unfilled.
                                    binding.constraintResult.visibility = View.VISIBLE
                                    binding.resultText.text = "В вашем доме нет возможности заказа пропусков"
                                }

                                // Runs for both concierge branches, but only when no error was
                                // reported; on an error the preloader stays visible.
                                binding.preloaderConstraint.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })
    }
    /**
     * Puts the send button into its progress state before the request. Every path that runs while
     * the view is alive restores it. A successful response without an error shows the result
     * panel, and warningCheck runs on every parsed response, whether or not an error was reported.
     */
    fun send(
        type: PassType,
        fio:String,
        document:String,
        carModel:String,
        carNumber:String,
        carColor:String,
        dateStart:String,
        dateEnd:String,
        comment:String
    ) {

        Functions_for_views().start_stop_button_progress(requireActivity(), binding.createButtonSend, true)
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).create_pass(type, fio, document, carModel, carNumber, carColor, dateStart, dateEnd, comment)
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.createButtonSend)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // Same early close as in update: only a body that will be parsed is left open for
                // string() to consume.
                if (is_cancel || !response.isSuccessful) response.close()
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.createButtonSend)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        val mess = JSONObject("${response.body?.string()}")
                        requireActivity().runOnUiThread {
                            if (is_cancel) return@runOnUiThread
                            Functions_for_views().start_stop_button_progress(requireActivity(), binding.createButtonSend)
                            // The result panel appears only when checkErrorMess returns false.
                            if (!AdvClass().checkErrorMess(mess, requireContext())) {
                                AdvClass().showResult(binding.constraintResult, requireActivity())
                            }
                            // Runs after the error check on every parsed response, including ones
                            // with an error.
                            AdvClass().warningCheck(mess,requireContext())
                        }
                    }
                }
            }

        })
    }
    /**
     * Stores the text and millisecond forms of the chosen period, marks the period as set and
     * re-evaluates the button. The button now depends only on the current mode's fields.
     */
    override fun onPeriodSave(start_day: String, finish_day: String, date_start_long: Long, date_finish_long: Long) {
        binding.textviewPeriod.text = "$start_day - $finish_day"
        dateStart = start_day
        dateEnd = finish_day
        dateStartLong = date_start_long
        dateFinishLong = date_finish_long
        flagperiod = true
        binding.createButtonSend.isEnabled = checkButton(
            flagperiod,
            mode,
            binding.etFio.text.toString(),
            binding.etDocument.text.toString(),
            binding.etAutoModel.text.toString(),
            binding.etAutoNumber.text.toString()
        )
    }
    /**
     * Depends only on its arguments, not on the fields. It returns true only when the active
     * mode's two fields are non-empty and flag_period is true. For example, PERSON with fio "A"
     * and document "" gives false. AUTO with both car fields filled but flag_period false also
     * gives false. Only emptiness is tested, so a single space counts as filled.
     */
    fun checkButton(
        flag_period: Boolean,
        mode: PassType,
        fio:String,
        document:String,
        carmodel:String,
        carnumber:String
    ): Boolean{
        // The when has no else and is used as a value, so it lists every PassType; adding a type
        // will not compile until it is handled here.
        val flag_main = when(mode){
            PassType.PERSON -> {document.isNotEmpty() && fio.isNotEmpty()}
            PassType.AUTO -> {carmodel.isNotEmpty() && carnumber.isNotEmpty()}
        }
        return if (flag_main) {
            flag_period
        } else {
            false
        }
    }

    companion object {
        /**
         * Takes no arguments, so every new screen starts from the default PERSON mode with no
         * period.
         */
        fun newInstance() = PassCreateFragment()
    }

}
