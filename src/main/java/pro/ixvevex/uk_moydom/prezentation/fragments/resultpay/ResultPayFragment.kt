/*
 * Shows the outcome of a payment and lets the user rate the app. Arguments set by newInstance
 * choose the result text. The view model's state decides whether the rating card or the plain
 * result button shows. Its events drive the rate button's progress and what follows a sent rating.
 * A Play in-app review is requested shortly after the view appears, and again after a rating above
 * 3 is sent; each way off the screen goes through back, which posts a refresh result before
 * leaving.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.FragmentResultPayBinding
import pro.ixvevex.uk_moydom.extensions.hideKeyboard
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

private const val PARAM_TYPE = "PARAM_TYPE"

@AndroidEntryPoint
class ResultPayFragment : Hilt_ResultPayFragment() {

    private var _binding: FragmentResultPayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the non-null assertion throws.
     */
    private val binding get() = _binding!!
    private var paramType: Type? = null
    private val viewModel: ResultPayViewModel by viewModels()

    enum class Type {
        PAYMENT_JOB,
        PAYMENT_COMMUNAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val type = args.getString(PARAM_TYPE)
            // Type.valueOf throws for a name that is not one of the constants, and newInstance
            // stores type.name so the round trip holds; with no arguments or no string, paramType
            // stays null.
            paramType = type?.let { Type.valueOf(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setResultText()
        setListeners()
        subscribe()
        requestReview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        paramType = null
    }

    private fun setResultText() {
        binding.apply {
            // A null paramType falls into else and shows the job payment text.
            when (paramType) {
                Type.PAYMENT_COMMUNAL -> resultText.setText(R.string.payment_gkh_result_ok)
                else -> resultText.setText(R.string.payment_job_result_ok)
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            rateButton.setOnClickListener {
                viewModel.sendRating(generateRatingMessage())
            }
            buttonClose.setOnClickListener {
                back()
            }
            resultButton.setOnClickListener {
                back()
            }
            skipRatingButton.setOnClickListener {
                back()
            }
            ratingCommentLayout.editText?.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Ratings 4 and 5 enable sending at once, while lower ratings need a comment
                    // of at least 5 characters; rating 2 with a 4-character comment keeps the
                    // button disabled.
                    rateButton.isEnabled =
                        if (4 <= ratingBar.rating.toInt() && ratingBar.rating.toInt() < 6) true
                        else  editable!!.length >= 5
                }
            })
            ratingBar.setOnRatingChangeListener { _, rating ->
                val textRating = rating.toInt()
                // Rating 0 shows only the result button, and ratings 1 to 3 also show the comment
                // field, whose length gates the rate button just as in the text watcher above.
                resultButton.isVisible = textRating == 0
                rateButton.isVisible = textRating > 0
                ratingCommentLayout.isVisible = textRating in 1..3
                rateButton.isEnabled = if (4 <= textRating && textRating < 6 ) true
                else ratingCommentLayout.editText!!.text.length >= 5
            }
        }
    }

    private fun subscribe() {
        binding.apply {
            // OfferSend starts the rate button's progress and OfferSent stops it. OfferSent then
            // passes the response to AdvClass().warningCheck, and either asks for a Play review
            // when the rating is above 3 or leaves the screen.
            this@ResultPayFragment.subscribeOnStateStarted { viewModel.events.collect {
                when(it) {
                    is ResultPayViewModel.LocalEvent.OfferSend -> {
                        Functions_for_views().start_stop_button_progress(requireActivity(), rateButton, true)
                    }
                    is ResultPayViewModel.LocalEvent.OfferSent -> {
                        Functions_for_views().start_stop_button_progress(requireActivity(), rateButton, false)
                        AdvClass().warningCheck(it.response, requireContext())
                        if (ratingBar.rating.toInt() > 3) {
                            requestReviewFlow(requireActivity())
                        } else {
                            back()
                        }
                    }
                }
            } }
            // The rating card shows while rating is offered (none sent in the last half year);
            // otherwise the result button shows.
            this@ResultPayFragment.subscribeOnStateStarted { viewModel.state.collect {
                ratingCard.isVisible = it.content?.isShouldRate == true
                resultButton.isVisible = !ratingCard.isVisible
            } }
        }
    }

    private fun generateRatingMessage(): String {
        // Builds the whole-number rating, plus the comment on a second line only when the field is
        // non-empty; 4.5 stars with no comment give just the rating line with 4.
        val commentStr = if (binding.ratingCommentEditText.text.isNullOrEmpty()) ""
        else "\nКомментарий: ${binding.ratingCommentEditText.text}"
        return "Оценка приложения: ${binding.ratingBar.rating.toInt()}$commentStr"
    }

    private fun back() {
        hideKeyboard()
        // The result is set under SHOULD_REFRESH_KEY on the activity's fragment manager before
        // returning, so a listener there for that key gets true.
        val bundle = Bundle().apply {
            putBoolean(SHOULD_REFRESH_KEY, true)
        }
        requireActivity().supportFragmentManager.setFragmentResult(SHOULD_REFRESH_KEY, bundle)
        AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
    }

    private fun requestReview() {
        lifecycleScope.launch {
            // Waits half a second after the view is set up before asking for a review;
            // lifecycleScope here belongs to the fragment, not to its view.
            delay(500)
            requestReviewFlow(requireActivity())
        }
    }

    private fun requestReviewFlow(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        // Both calls return Play tasks; a failed request is only logged, and launching the flow
        // reports nothing about whether the user actually reviewed.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = request.result
                manager.launchReviewFlow(activity, reviewInfo)
                    .addOnCompleteListener { _ ->
                        // The flow has finished; its result is not used.
                    }
            } else {
                val reviewException = request.exception as ReviewException
                Log.e("MyLog", "reviewError", reviewException)
            }
        }
    }

    private fun openMarketPage() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().packageName)))
    }

    companion object {
        const val SHOULD_REFRESH_KEY = "SHOULD_REFRESH_KEY"

        /**
         * Create the fragment through this method so that onCreate can read the type back from the
         * arguments.
         */
        fun newInstance(type: Type) =
            ResultPayFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_TYPE, type.name)
                }
            }
    }
}
