/*
 * Shows the cleaning rating screen, with yard and entrance averages for the current month and the
 * user's own rating for the next period. update() shows a preloader, sends the statistics request
 * through the shared OkHttp client and then, on the UI thread, decodes the
 * cleaning_rating_statistics object into Cleaning_data and fills the views. The send button opens
 * BottomSheetCleaningRating with this fragment as its target, and the listener callback reloads
 * everything by calling update() again. The is_cancel flag is set when the view is destroyed and
 * cleared when it is created, and it tells the network callbacks whether the view still exists.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlinx.serialization.decodeFromString

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.CleaningRatingFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetCleaningRating
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Cleaning_data
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class CleaningRatingFragment : Hilt_CleaningRatingFragment(),
    BottomSheetCleaningRating.CleaningRatingDialogListener {

    /**
     * Read on the OkHttp callback thread to skip work once the view is gone; it is true from
     * onDestroyView until the next onCreateView.
     */
    var is_cancel = false

    companion object {
        fun newInstance() = CleaningRatingFragment()
    }

    private var _binding: CleaningRatingFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why the async code checks is_cancel and _binding first.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = CleaningRatingFragmentBinding.inflate(inflater, container, false)
        // Reset here because the fragment instance can outlive its view and get a new one, for
        // example when it comes back from the back stack.
        is_cancel = false

        // Section titles come from stored configuration; the yard and entrance keys are each used
        // twice, once for the current month block and once for the next rating block.
        binding.cleaningRatingTextviewTitle.setText(
            Functions_for_views().read_configuration(
                "cleaning", requireContext()
            )
        )
        binding.cleaningRatingTextviewTitleCurrentMonthDvor.setText(
            Functions_for_views().read_configuration(
                "cleaning_yard", requireContext()
            )
        )
        binding.cleaningRatingTextviewTitleCurrentMonthPodezd.setText(
            Functions_for_views().read_configuration(
                "cleaning_entrance", requireContext()
            )
        )
        binding.cleaningRatingTextviewTitleNextRatingPodezd.setText(
            Functions_for_views().read_configuration(
                "cleaning_entrance", requireContext()
            )
        )
        binding.cleaningRatingTextviewTitleNextRatingDvor.setText(
            Functions_for_views().read_configuration(
                "cleaning_yard", requireContext()
            )
        )

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // The fragment is set as the dialog's target with request code 402; it implements the
        // dialog's listener interface, whose callback reloads the statistics.
        binding.cleaningRatingButtonNextRatingSend.setOnClickListener {
            val bottomSheetDialog = BottomSheetCleaningRating.newInstance()
            bottomSheetDialog.setTargetFragment(this, 402)
            bottomSheetDialog.show(
                activity?.supportFragmentManager!!.beginTransaction(), "TAG"
            )

        }

        // First load of the statistics; the preloader stays visible until a response passes the
        // error check and is rendered.
        update()

        return binding.root
    }

    /**
     * Called when the view is created and after a rating is sent. It touches binding at once, so
     * it needs a live view. Each call starts a new asynchronous request whose callbacks may arrive
     * after the view is destroyed.
     */
    public fun update() {

        binding.preloaderConstraint.visibility = View.VISIBLE

        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).get_cleaning_rating_statistics()
        ).enqueue(object : Callback {
            // Runs on a background thread. When the fragment is no longer attached, activity is
            // null and the failure is dropped; otherwise AdvClass handles it with the current
            // is_cancel value.
            override fun onFailure(call: Call, e: IOException) {
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(
                    act,
                    act.supportFragmentManager,
                    is_cancel
                )
            }

            override fun onResponse(call: Call, response: Response) {
                // For a cancelled screen the response is only closed to release the connection,
                // and nothing else is done.
                if (is_cancel) response.close()
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        response.close()
                        AdvClass().responseNoSuccessfulFragment(
                            requireActivity(),
                            activity!!.supportFragmentManager
                        )
                    } else {
                        // The body is read here on the network thread, because string() performs
                        // I/O and consumes the body, and only the finished string is passed to the
                        // UI thread.
                        val body_string = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            // The view may have been destroyed between the response and this
                            // posted block, so the binding is checked again before use.
                            if (_binding == null) return@runOnUiThread

                            val Json_Object: JSONObject =
                                JSONObject(body_string)
                            // The statistics are rendered and the preloader hidden only when
                            // AdvClass().checkErrorFragment returns false for the parsed JSON.
                            if (!AdvClass().checkErrorFragment(
                                    Json_Object,
                                    requireContext(),
                                    activity!!.supportFragmentManager
                                )
                            ) {
                                // Статистика
                                binding.preloaderConstraint.visibility = View.INVISIBLE
                                val optJSONObject_cleaning_rating_statistics: JSONObject? =
                                    Json_Object.optJSONObject("cleaning_rating_statistics")
                                // The nested object is turned back into a string and decoded with
                                // the Json configuration held by AdvClass.
                                val json = AdvClass().Json_with_for_decode
                                val element: Cleaning_data? =
                                    json.decodeFromString<Cleaning_data>(
                                        optJSONObject_cleaning_rating_statistics.toString()
                                    )
                                // When hide_statistics is true, the current month label and block
                                // are removed; otherwise the counts, averages and icons are filled
                                // for yard and entrance.
                                if (element?.hide_statistics!!) {
                                    binding.cleaningRatingTextviewCurrentMonth.visibility = View.GONE
                                    binding.cleaningRatingConstraintCurrentMonth.visibility = View.GONE
                                } else {
                                    binding.cleaningRatingTextviewTcountCurrentMonthDvor
                                        .setText(
                                            Functions_for_views().title_ratings_count(
                                                element.yard_count
                                            )
                                        )
                                    binding.cleaningRatingTextviewTcountCurrentMonthPodezd
                                        .setText(
                                            Functions_for_views().title_ratings_count(
                                                element.entrance_count
                                            )
                                        )

                                    // Formatted to one decimal with the default locale, so 3.46
                                    // shows as 3.5 and the separator may be a comma.
                                    binding.cleaningRatingTextviewRatingCurrentMonthDvor
                                        .setText(String.format("%.1f", element.yard_average))
                                    // The icon branches are checked in order. An average above 0
                                    // and below 3 is bad, for example 2.95 or 0.05. Otherwise a
                                    // value between 2.9 and 3.1, such as 3.0 or 3.05, or anything
                                    // below 0.1, such as 0, is neutral. Everything else, such as
                                    // 3.2 or 4.2, is good.
                                    if ((element.yard_average < 3 && element.yard_average > 0)) {
                                        binding.cleaningRatingImageviewCurrentMonthDvor.setImageResource(
                                            R.drawable.ic_cleaning_bad
                                        )
                                    } else if ((element.yard_average > 2.9 && element.yard_average < 3.1)
                                        || (element.yard_average < 0.1)
                                    ) {
                                        binding.cleaningRatingImageviewCurrentMonthDvor.setImageResource(
                                            R.drawable.ic_cleaning_neutral
                                        )
                                    } else {
                                        binding.cleaningRatingImageviewCurrentMonthDvor.setImageResource(
                                            R.drawable.ic_cleaning_good
                                        )
                                    }

                                    binding.cleaningRatingTextviewRatingCurrentMonthPodezd
                                        .setText(String.format("%.1f", element.entrance_average))
                                    // The entrance icon uses the same thresholds as the yard icon:
                                    // 2.5 gives bad, 3.0 or 0 gives neutral, and 4.0 gives good.
                                    if ((element.entrance_average < 3 && element.entrance_average > 0)) {
                                        binding.cleaningRatingImageviewCurrentMonthPodezd.setImageResource(
                                            R.drawable.ic_cleaning_bad
                                        )
                                    } else if ((element.entrance_average > 2.9 && element.entrance_average < 3.1)
                                        || (element.entrance_average < 0.1)
                                    ) {
                                        binding.cleaningRatingImageviewCurrentMonthPodezd.setImageResource(
                                            R.drawable.ic_cleaning_neutral
                                        )
                                    } else {
                                        binding.cleaningRatingImageviewCurrentMonthPodezd.setImageResource(
                                            R.drawable.ic_cleaning_good
                                        )
                                    }
                                }
                                binding.cleaningRatingTextviewCurrentMonth
                                    .setText(element.current_label)

                                binding.cleaningRatingTextviewTitleNextRating
                                    .setText(element.next_label)

                                // The user's own rating is shown only when both the yard and
                                // entrance ratings are non-empty. If either one is empty, the send
                                // button is shown instead; for example, yard "4" with an empty
                                // entrance rating still shows the button.
                                if ((element.entrance_current != "") and (element.yard_current != "")) {
                                    binding.cleaningRatingConstraintNextRatingButton.visibility =
                                        View.INVISIBLE
                                    binding.cleaningRatingConstraintNextRatingMy.visibility =
                                        View.VISIBLE
                                    // The ratings arrive as strings and are converted for the
                                    // rating bars, so "4" becomes 4.0f.
                                    binding.cleaningRatingRatingbarNextRatingDvor.rating =
                                        element.yard_current.toFloat()
                                    binding.cleaningRatingRatingbarNextRatingPodezd.rating =
                                        element.entrance_current.toFloat()
                                    // A null comment leaves the text view as it was.
                                    if (element.comment != null) binding.cleaningRatingTextviewNextRatingComment.text =
                                        element.comment

                                } else {
                                    binding.cleaningRatingConstraintNextRatingButton.visibility =
                                        View.VISIBLE
                                    binding.cleaningRatingConstraintNextRatingMy.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * The submitted rating value is not used here; the screen reloads the statistics from the
     * server instead.
     */
    override fun onFinishCleaningRatingRatingDialog(rating: Int) {
        update()
    }
}
