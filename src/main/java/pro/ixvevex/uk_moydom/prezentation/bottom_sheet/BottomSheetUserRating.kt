/*
 * Shows a bottom sheet where the user picks a star rating, optionally one cause and a comment,
 * then posts them for a job and passes the rating back to the calling fragment. onCreateView reads
 * the arguments stored by newInstance, turns the rating JSON into a star-to-code map and a column
 * of cause checkboxes, and wires listeners that enable the send button through checkButton. send
 * shows the button's progress state and enqueues an HTTP call. Its OkHttp callbacks stop the
 * progress, report failures, or on success notify the target fragment and dismiss. is_cancel, set
 * in onDestroyView, tells those callbacks to do nothing once the view is gone.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetUserRatingBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class BottomSheetUserRating : BottomSheetDialogFragment() {

    /**
     * Set when the view is destroyed and never reset; the network callbacks check it before
     * touching binding, which is null by then.
     */
    var is_cancel = false
    /**
     * When true, the sheet shows the payment title and review hint, and the rating no longer shows
     * or hides the causes block.
     */
    var isPaymentJob = false
    /**
     * Job id from the "id" argument, sent as id_job; lateinit, so it is only assigned when
     * arguments exist.
     */
    private lateinit var treatmentId: String
    /**
     * JSON text holding the "rates" and "causes" arrays that build the UI.
     */
    private var ratingdata = ""
    var type: String = ""
    private var _binding: BottomSheetUserRatingBinding? = null
    /**
     * For example {"id":"r4","value":"4"} stores 4 -> "r4"; entries with value 0 or less are
     * skipped, so those star counts cannot be sent.
     */
    private val ratesMap: MutableMap<Int, String> = mutableMapOf()//код оценки пользователя
    /**
     * Keyed by cause text, so a later cause with the same text replaces the earlier id.
     */
    private val causesMap: MutableMap<String, String> = mutableMapOf()//код причин оценки пользователя
    /**
     * Id of the last checked cause; unchecking a box leaves it unchanged, and it stays empty if no
     * cause was ever checked.
     */
    private var causecode = ""


    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetUserRatingBinding.inflate(inflater, container, false)
        val view: View = binding.root
        if (arguments != null) {
            treatmentId = arguments?.getString("id").toString()
            ratingdata = arguments?.getString("ratingdata").toString()
            type = arguments?.getString("type").toString()
            // getBoolean returns false when the key is absent.
            isPaymentJob = arguments?.getBoolean("isPaymentJob") ?: false
        } else {
            AdvClass().mess("Отсутствуют необходимые параметры", requireContext())
            dismiss()
        }
        if (isPaymentJob){
            binding.userRatingTilKomment.hint = resources.getString(R.string.review_hint)
            binding.fragmentTitle.text = resources.getString(R.string.rate_payment_title)
        }
        //Разбиваем json на строки, оценки, и причины
        val jsonObject = JSONObject(ratingdata)
        // optJSONArray gives null for a missing or non-array key, so that section is simply
        // skipped.
        val causes = jsonObject.optJSONArray("causes")
        val rates = jsonObject.optJSONArray("rates")
        if (rates != null) {
            for (i in 0 until rates.length()) {
                val rate = rates.getJSONObject(i)
                val id = rate.optString("id", "0")
                // A value that is not an integer string throws NumberFormatException here.
                val value = rate.optString("value", "0").toInt()
                if (value > 0)
                    ratesMap[value] = id
            }
        }
        if (causes != null) {
            for (i in 0 until causes.length()) {
                val cause = causes.getJSONObject(i)
                val id = cause.optString("id", "0")
                val value = cause.optString("value", "")
                if (id != "0")
                    causesMap[value] = id

                // The checkbox view id is the numeric cause id, which lets the listener find its
                // siblings by id.
                val rg = MaterialCheckBox(requireContext())
                rg.id = id.toInt()
                rg.text = value
                rg.isChecked = false
                // Makes the checkboxes single-choice: with cause ids 7 and 8, checking 8 sets
                // causecode to "8" and unchecks 7.
                rg.setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (isChecked) {
                        causecode = rg.id.toString()
                        for (j in 0 until causes.length()) {
                            if (j != i)
                                (view.findViewById<View>(causes.getJSONObject(j).optString(
                                    "id",
                                    "0"
                                ).toInt())
                                        as MaterialCheckBox).isChecked = false
                        }
                    }
                }
                binding.userRatingLinearlayoutForCheckbox.addView(rg)
            }
        }
        //Если нажата кнопка, то отправляем отзыв
        binding.userRatingButtonSend.setOnClickListener {
            // The float rating is truncated, so 3.5 stars looks up ratesMap[3].
            if (ratesMap[binding.userRatingRatingbar.rating.toInt()] != null) {
                send(
                    treatmentId,
                    ratesMap[binding.userRatingRatingbar.rating.toInt()]!!,
                    causecode,
                    binding.userRatingKomment.text.toString(),
                    binding.userRatingRatingbar.rating.toInt(),
                    isPaymentJob
                )
            } else {
                AdvClass().mess("Ошибка значения рейтинга", requireContext())
            }
        }
        // Apart from payment jobs, 4 or more stars hides the causes block and 3 or fewer shows it.
        binding.userRatingRatingbar.setOnRatingBarChangeListener { _, rating, _ ->
            checkButton()
            if (!isPaymentJob){
                if (rating > 3f) {
                    binding.userRatingConstraintOtherCauses.visibility = View.GONE
                } else {
                    binding.userRatingConstraintOtherCauses.visibility = View.VISIBLE
                }

            }
        }
        binding.userRatingKomment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rechecks the button after each edit, since comment length decides it for low
            // ratings.
            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        // The listener is never removed, so each layout pass forces the sheet fully expanded with
        // zero peek height.
        view.viewTreeObserver
            .addOnGlobalLayoutListener {
                val dialog = dialog as BottomSheetDialog
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
    }

    fun send(
        id_job: String, rate_code: String, cause_code: String, comment: String,
        rate: Int, isPay: Boolean
    ) {
        // Passing true starts the progress state; the callbacks call it without the flag to stop
        // it.
        Functions_for_views().start_stop_button_progress(
            requireActivity(),
            binding.userRatingButtonSend, true
        )

        val call = WebHttpClient
            .getInstance(requireContext())
            .newCall(
                WebService(requireContext()).job_rating_user(
                    type, id_job, rate_code,
                    cause_code, comment, isPay, rate
                )
            )

        call.enqueue(object : Callback {
            // OkHttp runs these callbacks on a background thread.
            override fun onFailure(call: Call, e: IOException) { //если сбой соединения
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(
                        requireActivity(),
                        binding.userRatingButtonSend
                    )

                    AdvClass().responseOnFailureBottom(
                        requireActivity(),
                        this@BottomSheetUserRating
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the is_cancel case.
                response.use {
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(
                        requireActivity(),
                        binding.userRatingButtonSend
                    )

                    if (!response.isSuccessful) { //если сбой сервера
                        AdvClass().responseNoSuccessfulBottom(
                            requireActivity(),
                            this@BottomSheetUserRating
                        )
                    } else {
                        // The body is read here, on the background thread, because it can be
                        // consumed only once; parsing then happens on the UI thread.
                        val jsonData: String = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            // Checked again because the view may be destroyed between posting this
                            // block and running it.
                            if (is_cancel) return@runOnUiThread
                            val json = JSONObject(jsonData)
                            //На случай если были ошибки
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                // The calling fragment must be set as the target and implement
                                // RatingDialogListener, otherwise the cast or !! throws.
                                val ratingDialogListener: RatingDialogListener? =
                                    targetFragment as RatingDialogListener?
                                ratingDialogListener!!.onFinishRatingDialog(binding.userRatingRatingbar.rating.toInt())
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
     * 4 or more stars enables sending with any comment; 1 to 3 stars need at least 5
     * non-space-trimmed characters; 0 stars never enables it.
     */
    private fun checkButton() {
        binding.userRatingButtonSend.isEnabled =
            (binding.userRatingRatingbar.rating.toInt() > 3
                    || (binding.userRatingKomment.text.toString().trim().length >= 5
                    && binding.userRatingRatingbar.rating.toInt() > 0))
    }


    /**
     * Implemented by the target fragment, which receives the sent star count after a successful
     * reply.
     */
    interface RatingDialogListener {
        fun onFinishRatingDialog(rating: Int?)
    }

    companion object {
        /**
         * The bundle keys must match those read in onCreateView.
         */
        fun newInstance(
            treat_number: String, ratingdata: String,
            type: String, isPaymentJob: Boolean
        ): BottomSheetUserRating {
            val f = BottomSheetUserRating()

            val args = Bundle()
            args.putString("id", treat_number)
            args.putString("ratingdata", ratingdata)
            args.putString("type", type)
            args.putBoolean("isPaymentJob", isPaymentJob)
            f.arguments = args
            return f
        }
    }
}
