/*
 * Shows a bottom sheet where the user writes a comment and cancels the treatment whose id arrives
 * through the arguments. onCreateView reads the id and enables the send button only while the
 * comment passes check_Button_send_active; the button calls send. send starts button progress,
 * posts the job_cancel request built by WebService through the shared WebHttpClient, and handles
 * the reply asynchronously. When the reply succeeds and carries no error message, it notifies the
 * target fragment through TreatmentCancelDialogListener and closes the sheet. is_cancel, set when
 * the view is destroyed, makes late callbacks skip all UI work.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetTreatmentCancelBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import java.io.IOException

// Класс диалогового окна для отказа
@AndroidEntryPoint
class BottomSheetTreatmentCancel : BottomSheetDialogFragment() {

    private var _binding: BottomSheetTreatmentCancelBinding? = null
    /**
     * Becomes true in onDestroyView and is never reset; both network callbacks check it before
     * touching the binding or the activity.
     */
    var is_cancel = false
    /**
     * Filled from the arguments in onCreateView; because it is lateinit, reading it when no
     * arguments were given throws.
     */
    lateinit var treatment_id: String

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is cleared, so callbacks of a request still in flight skip their
        // UI work instead of reading the cleared binding.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetTreatmentCancelBinding.inflate(inflater, container, false)
        val root: View = binding.root
        if (arguments != null) {
            // A missing id key gives null from getString, which toString turns into the text null
            // rather than an exception.
            treatment_id =
                requireArguments().getString("id").toString()
        } else {
            // Without arguments only a message is shown; the sheet still opens and treatment_id
            // stays unset.
            AdvClass().messOkFragment(
                "Не задан идентификатор обращения",
                requireContext(), requireActivity().supportFragmentManager
            )
        }

        binding.bottomSheetTreatmentCancelEtKomment.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Re-evaluated on every edit, so the button turns off again if the text drops back to
            // three characters or fewer.
            override fun afterTextChanged(s: Editable) {
                binding.bottomSheetTreatmentCancelButSend.isEnabled =
                    check_Button_send_active(s.toString())
            }
        })
        binding.bottomSheetTreatmentCancelButSend.setOnClickListener {
            send(
                treatment_id,
                binding.bottomSheetTreatmentCancelEtKomment.text.toString()
            )
        }
        return root
    }

    fun send(id_job: String, comment: String) {
        // Passes true here, while both callbacks call the same helper without that argument once
        // the request ends.
        Functions_for_views().start_stop_button_progress(
            requireActivity(),
            binding.bottomSheetTreatmentCancelButSend, true
        )

        // enqueue returns at once, and the callbacks below run later on an OkHttp worker thread.
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).job_cancel(id_job, comment)
        ).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, error: IOException) {
                // After a network failure, and only while the sheet still has its view, the
                // progress is stopped and the failure is reported through AdvClass.
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(
                        requireActivity(),
                        binding.bottomSheetTreatmentCancelButSend
                    )
                    AdvClass().responseOnFailureBottom(requireActivity(), this@BottomSheetTreatmentCancel)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including when is_cancel skips handling.
                response.use {
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(
                        requireActivity(),
                        binding.bottomSheetTreatmentCancelButSend
                    )
                    if (!response.isSuccessful) {
                        AdvClass().responseNoSuccessfulBottom(requireActivity(), this@BottomSheetTreatmentCancel)
                    } else {
                        // The body is read into a string here, before use closes the response; a
                        // null body becomes the text null through toString.
                        val response_string = response.body?.string().toString()
                        // JSON parsing and the listener call run on the UI thread because they
                        // touch views and fragments.
                        requireActivity().runOnUiThread {
                            val response_json = JSONObject(response_string)

                            // The cancel counts as done only when checkErrorMess returns false;
                            // otherwise the sheet stays open.
                            if (!AdvClass().checkErrorMess(response_json, requireContext())) {
                                // The caller must set a target fragment that implements
                                // TreatmentCancelDialogListener, because the cast throws
                                // otherwise; newInstance does not set it.
                                val targetFragment =
                                    targetFragment as TreatmentCancelDialogListener
                                targetFragment.onTreatmentCancel()
                                AdvClass().warningCheck(response_json, requireContext())
                                dismiss()
                            }
                        }
                    }
                }
                }
            }
        })
    }

    /**
     * Counts the characters of the comment: "abc" gives 3 and false, and "abcd" gives 4 and true.
     */
    fun check_Button_send_active(mess: String): Boolean {
        return mess.length > 3

    }

    /**
     * Implemented by the target fragment to learn that the cancel succeeded.
     */
    interface TreatmentCancelDialogListener {
        fun onTreatmentCancel()
    }

    companion object {
        /**
         * Puts treat_number under the id key that onCreateView reads.
         */
        fun newInstance(treat_number: String): BottomSheetTreatmentCancel {
            val fragment: BottomSheetTreatmentCancel =
                BottomSheetTreatmentCancel()
            val args = Bundle()
            args.putString("id", treat_number)
            fragment.arguments = args
            return fragment
        }
    }
}
