/*
 * Shows the rating details of one service: the average score, the review count, a five-bar
 * breakdown of scores by star and a list of reviews. newInstance stores a PaymentJobDetailRating
 * as a serializable argument, and onCreateView reads it back into rating. onCreateView then
 * attaches the review adapter and calls update, which copies rating into the views. update reads
 * both rating and binding, so it has to run after rating is assigned and while the view exists,
 * which is between onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PsServiceDetailRatingBinding
import pro.ixvevex.uk_moydom.domain.reviews.PaymentJobDetailRating
import pro.ixvevex.uk_moydom.domain.reviews.Review
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class PsServiceDetailRating : Hilt_PsServiceDetailRating() {

    /**
     * Set to true in onDestroyView once the view is gone.
     */
    var is_cancel : Boolean = false

    private var _binding: PsServiceDetailRatingBinding? = null
    /**
     * This non-null view of the binding is valid only between onCreateView and onDestroyView,
     * because _binding is null outside that window.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(rating: PaymentJobDetailRating): PsServiceDetailRating {
            val fragment = PsServiceDetailRating()
            val arguments = Bundle()
            // Stored under the key "rating", which onCreateView reads back with the same key.
            arguments.putSerializable("rating", rating)
            fragment.arguments = arguments
            return fragment
        }
    }

    lateinit var rating: PaymentJobDetailRating

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    private lateinit var reviews_adapter: GenericAdapter<SomeData>

    /**
     * The layout resource id returned by getLayoutId becomes the view type, and getViewHolder maps
     * that id back to a holder. Review items get card_review and every other item gets card_empty.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>() {
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return when (obj) {
                is Review -> R.layout.card_review
                else -> R.layout.card_empty
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_review -> ViewHolderFactory.PsServiceReviewViewHolder(view)
                else -> ViewHolderFactory.EmptyViewHolder(view)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = PsServiceDetailRatingBinding.inflate(inflater, container, false)

        val args = arguments
        if (args != null) {
            // When no arguments are present, rating stays unassigned and only a message is shown.
            rating = arguments?.getSerializable("rating") as PaymentJobDetailRating
        } else {
            AdvClass().messOkFragment("Не задан рейтинг", requireContext(), requireActivity().supportFragmentManager)
        }

        //создание адаптеров для списков
        reviews_adapter = dataAdapter

        binding.reviewsList.layoutManager = LinearLayoutManager(activity)
        binding.reviewsList.adapter = reviews_adapter

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        update()

        return binding.root
    }

    fun update(){

        reviews_adapter.update(rating.reviews.toList())

        binding.ratingGroup.profileRatingTextviewRating.text = rating.average_rating.toString()
        binding.ratingGroup.profileRatingRatingbar.rating = rating.average_rating

        // The quantity string picks the plural form for count_reviews and also formats that same
        // number into the text.
        binding.reviewsCount.text =  resources.getQuantityString(R.plurals.common_reviews_count_text, rating.count_reviews, rating.count_reviews)

        // This is the total number of scores across all five stars, and it is the denominator for
        // the percentage bars.
        val all_ratings_count = rating.count_scores.one + rating.count_scores.two + rating.count_scores.three + rating.count_scores.four + rating.count_scores.five
        // The guard prevents division by zero. With no scores, the bars and count labels keep
        // whatever the layout set.
        if (all_ratings_count>0) {
            // Integer percentage, truncated. For example, five=2 and four=1 give a total of 3, so
            // bar 5 is 200/3=66 and bar 4 is 100/3=33.
            binding.ratingGroup.profileRatingProgressIndicator5.progress =
                rating.count_scores.five * 100 / all_ratings_count
            binding.ratingGroup.profileRatingProgressIndicator4.progress =
                rating.count_scores.four * 100 / all_ratings_count
            binding.ratingGroup.profileRatingProgressIndicator3.progress =
                rating.count_scores.three * 100 / all_ratings_count
            binding.ratingGroup.profileRatingProgressIndicator2.progress =
                rating.count_scores.two * 100 / all_ratings_count
            binding.ratingGroup.profileRatingProgressIndicator1.progress =
                rating.count_scores.one * 100 / all_ratings_count
            binding.ratingGroup.profileRatingTextview5.text= rating.count_scores.five.toString()
            binding.ratingGroup.profileRatingTextview4.text= rating.count_scores.four.toString()
            binding.ratingGroup.profileRatingTextview3.text= rating.count_scores.three.toString()
            binding.ratingGroup.profileRatingTextview2.text= rating.count_scores.two.toString()
            binding.ratingGroup.profileRatingTextview1.text= rating.count_scores.one.toString()
        }
    }
}
