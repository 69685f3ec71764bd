/*
 * Collects two star ratings and a comment for cleaning of the yard and the entrance, then posts
 * them through an OkHttp call built by WebService. Listeners on both rating bars and on the
 * comment field rerun checkButton, which decides whether sending is allowed. The send method shows
 * a progress state on the button and enqueues the request asynchronously. Its callbacks run off
 * the UI thread, so they check isCancel and the nullable _binding before touching views. On
 * success the target fragment is notified, and then the sheet dismisses itself.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetCleaningRatingBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class BottomSheetCleaningRating : BottomSheetDialogFragment() {

    // это нужно для отмены нескольких запросов одновременно при закрытии фрагмента
    @Volatile
    var isCancel = false

    // здесь связываем наш фрагмент с XML решериссом
    private var _binding: BottomSheetCleaningRatingBinding? = null
    /**
     * Throws after onDestroyView, which is why the network callbacks read _binding with a safe
     * call instead.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): BottomSheetCleaningRating {
            return BottomSheetCleaningRating()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetCleaningRatingBinding.inflate(inflater, container, false)

        binding.cleaningRatingTextviewTitleRatingDvor.text = Functions_for_views().read_configuration("cleaning_yard", requireContext())
        binding.cleaningRatingTextviewTitleRatingPodezd.text = Functions_for_views().read_configuration("cleaning_entrance", requireContext())
        binding.cleaningRatingButtonSend.setOnClickListener {
            // Ratings are truncated to whole numbers before sending, so a rating of 3.5 would be
            // sent as "3".
            this.send(
                binding.cleaningRatingRatingbarDvor.rating.toInt().toString(),
                binding.cleaningRatingRatingbarPodezd.rating.toInt().toString(),
                binding.cleaningRatingKomment.text.toString()
            )
        }

        binding.cleaningRatingRatingbarDvor.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                checkButton()
            }

        binding.cleaningRatingRatingbarPodezd.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                checkButton()
            }

        binding.cleaningRatingKomment.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }

        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener fires on every layout pass, not just once, so the sheet is forced back to
        // expanded after each relayout. The double-bang throws if the Material container with id
        // design_bottom_sheet is not found.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                dialog.findViewById(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With a peek height of 0, the collapsed state shows none of the sheet.
            behavior.peekHeight = 0
        }
    }

    /**
     * Must be called while the view exists, because it uses binding and requireActivity before the
     * request starts.
     */
    fun send(dvor_rate: String, podezd_rate: String, comment: String) {

        // включаем кнопу- прогресс с указанием что кнопка отключена
        Functions_for_views().start_stop_button_progress(
            requireActivity(),
            binding.cleaningRatingButtonSend,
            true
        )

        // делаем запрос
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).send_cleaning_rating(
                dvor_rate,
                podezd_rate,
                comment
            )
        ).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                val act = activity
                val button = _binding?.cleaningRatingButtonSend
                // Skips all UI work if the sheet was closed or its view destroyed while the
                // request was in flight.
                if (!isCancel && act != null && button != null) {
                    Functions_for_views().start_stop_button_progress(
                        act,
                        button
                    )
                    AdvClass().responseOnFailureBottom(
                        act,
                        this@BottomSheetCleaningRating
                    )
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path through this block, including when the
                // guard below is false.
                response.use {
                val act = activity
                val button = _binding?.cleaningRatingButtonSend
                if (!isCancel && act != null && button != null) {
                    Functions_for_views().start_stop_button_progress(
                        act,
                        button
                    )

                    if (!response.isSuccessful) {
                        AdvClass().responseNoSuccessfulBottom(
                            act,
                            this@BottomSheetCleaningRating
                        )
                    } else {
                        // The body is read here on the callback thread, before switching to the UI
                        // thread.
                        val resp = response.body?.string().toString()
                        act.runOnUiThread(object : Runnable {
                            override fun run() {
                                // Checked again because the view can be destroyed between posting
                                // this Runnable and running it.
                                if (isCancel) return
                                val jObjectU = JSONObject(resp)
                                val status = AdvClass().checkErrorMess(jObjectU, requireContext())
                                // A false result from checkErrorMess is the success path;
                                // otherwise the sheet stays open.
                                if (!status) {
                                    val listener =
                                        this@BottomSheetCleaningRating.getTargetFragment() as CleaningRatingDialogListener
                                    // Always passes 1 rather than either of the submitted ratings.
                                    listener.onFinishCleaningRatingRatingDialog(1)
                                    dismiss()
                                }
                            }
                        })
                    }
                }
                }
            }
        })
    }

    /**
     * Implemented by the target fragment to hear that a rating was sent successfully.
     */
    interface CleaningRatingDialogListener {
        fun onFinishCleaningRatingRatingDialog(rating: Int)
    }

    private fun checkButton() {

        // доп условие в некоторых случаях не надо вводить коммент
        // - когда ставиться больше трех звезд и у дома и у двора

        val dvor_rate = binding.cleaningRatingRatingbarDvor.rating
        val podezd_rate = binding.cleaningRatingRatingbarPodezd.rating

        // If both ratings are above 3, no comment is needed. For example, 4 and 4 enables the
        // button even with an empty comment.
        val add_shart =
            ((dvor_rate > 3) && (podezd_rate > 3))

        // Otherwise both ratings must be nonzero and the trimmed comment at least 5 characters
        // long. With ratings 4 and 3, the comment "ok" leaves the button disabled, while "dirty"
        // enables it. A rating of 0 on either bar always disables it.
        binding.cleaningRatingButtonSend.isEnabled =
            add_shart ||
                    ((binding.cleaningRatingKomment.text.toString().trim().length >= 5)
                            && (dvor_rate > 0)
                            && (podezd_rate > 0))
    }

}
