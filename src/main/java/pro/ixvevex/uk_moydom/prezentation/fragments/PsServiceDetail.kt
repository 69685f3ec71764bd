/*
 * Loads one paid service from the server by its id and shows its name, description, icon, an
 * optional review summary and a price link. onCreateView reads the id and the isRatingShow flag
 * from the arguments, wires the toolbar, the send button and the read-all button, then calls
 * update. update sends the request on OkHttp and fills the views on the UI thread. The view
 * lifecycle and that callback share isCancel and the binding, and serviceName, serviceId and
 * rating are set only once a response has been applied.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.PsServiceDetailBinding
import pro.ixvevex.uk_moydom.domain.reviews.PaymentJobDetailRating
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import java.io.IOException

@AndroidEntryPoint
class PsServiceDetail: Fragment() {

    /**
     * Assigned only when the response holds a "rating" object; reading it earlier throws
     * UninitializedPropertyAccessException, which is why the auto-open at the end of update checks
     * isInitialized first.
     */
    lateinit var rating: PaymentJobDetailRating
    /**
     * Both stay empty until update applies a response, so the send button passes empty strings if
     * pressed before then.
     */
    var serviceName: String = ""
    var serviceId: String = ""

    private var _binding: PsServiceDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null check.
     */
    private val binding get() = _binding!!

    private var idService: String? = null

    /**
     * Set by onDestroyView and read by the network callback, so a reply that arrives after the
     * view is gone leaves the views untouched.
     */
    var isCancel = false
    var isRatingShow: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before the binding is cleared so that a callback running on the UI thread right
        // after sees the flag and returns without touching the now-null binding.
        isCancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = PsServiceDetailBinding.inflate(inflater, container, false)
        // Reset because the same fragment instance can build a new view, for example when it
        // returns from the back stack, and update runs again for it.
        isCancel = false

        // The arguments normally come from newInstance; without them a message is shown and
        // idService stays null.
        if(arguments != null) {
            idService = requireArguments().getString("id")
            isRatingShow = requireArguments().getBoolean("isRatingShow")
        }
        else AdvClass().messOkFragment("Не задан идентификатор услуги", requireContext(), requireActivity().supportFragmentManager)

        binding.toolbar.setNavigationOnClickListener { backAction() }

        // Opens the request form for this service using the name and id taken from the last
        // applied response.
        binding.psServiceDetailButtonSend.setOnClickListener {
            val transaction = this.parentFragmentManager.beginTransaction()
            // The four animations are enter, exit, pop-enter and pop-exit, so the back press plays
            // the reverse transition.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out,)
            // add keeps this fragment under the new one, and the back stack entry lets back remove
            // the form and reveal this screen again.
            transaction.add(R.id.master_fragment, PsServiceCreate.newInstance(serviceName, serviceId))
            transaction.addToBackStack(null)
            transaction.commit()

        }

        binding.ratingGroup.readAll.setOnClickListener { loadDetailRating() }
        update()
        return binding.root
    }


    /**
     * Opens the full review list for the decoded rating; rating must already be assigned.
     */
    fun loadDetailRating(){
        val transaction = this.parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out,)
        transaction.add(R.id.master_fragment, PsServiceDetailRating.newInstance(rating))
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {

        fun newInstance(id: String, isRatingShow: Boolean = false): PsServiceDetail {
            val args = Bundle().apply {
                putString("id", id)
                putBoolean("isRatingShow", isRatingShow)
            }
            val fragment = PsServiceDetail()
            fragment.arguments = args
            return fragment
        }
    }


/**
 * The preloader is shown here and hidden only on the path where the response passes
 * checkErrorFragment.
 */
fun update(){
    binding.preloaderConstraint.visibility = View.VISIBLE
    WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_service_detail(idService!!)).enqueue(object :
        Callback {
        override fun onFailure(call: Call, e: IOException) { activity?.let { AdvClass().responseOnFailureFragment(it, it.supportFragmentManager, isCancel) } }
        // A response that arrives after cancellation is closed so its connection is released
        // without reading the body.
        override fun onResponse(call: Call, response: Response) { if (isCancel) response.close() else {
            if (!response.isSuccessful) { response.close(); activity?.let { AdvClass().responseNoSuccessfulFragment(it, it.supportFragmentManager) } }
            else {
                // The body is read here on the OkHttp thread, because network reads must not run
                // on the main thread, and only the resulting text is passed to the UI thread.
                val myResponse: String = response.body?.string().toString()
                activity?.runOnUiThread {
                    if (isCancel || !isAdded) return@runOnUiThread
                    val jsonObject = JSONObject(myResponse)

                    // The views are filled only when checkErrorFragment returns false for the
                    // parsed object.
                    if (!AdvClass().checkErrorFragment(jsonObject, requireContext(), activity!!.supportFragmentManager)) {

                        // All service fields sit under "ps_get"; if it is missing, no view is
                        // filled but the preloader is still hidden.
                        val serviceJson = jsonObject.optJSONObject("ps_get")
                        if (null != serviceJson) {

                            val json = AdvClass().get_Json_with_for_decode()
                            serviceName = serviceJson.optString("name", "")
                            serviceId = serviceJson.optString("id", "")
                            val description = serviceJson.optString("description", "")
                            val price = serviceJson.optString("price", "")

                            if (null != serviceJson.optJSONObject("rating")){
                                rating = json.decodeFromString<PaymentJobDetailRating>(serviceJson.optJSONObject("rating").toString())

                                // The summary appears only with at least one review; with
                                // count_reviews 3 the plural resource is formatted with 3, and
                                // average_rating fills both the text and the bar.
                                if(rating.count_reviews > 0){
                                    binding.ratingGroup.reviewsCount.text = resources.getQuantityString(R.plurals.common_reviews_count_text, rating.count_reviews, rating.count_reviews)
                                    binding.ratingGroup.averageRating.text = rating.average_rating.toString()
                                    binding.ratingGroup.ratingbar.rating = rating.average_rating
                                    binding.ratingGroup.root.visibility = View.VISIBLE
                                }
                            }

                            // icon_file is null when there is no "iconBig" object, and the URL
                            // check then fails, hiding the image card.
                            val icon_file = if(null != (serviceJson.optJSONObject("iconBig"))) {
                                val icon_big = serviceJson.optJSONObject("iconBig")
                                icon_big?.let { json.decodeFromString<File_data?>(icon_big.toString()) }
                            } else null

                            if (FunctionsValid().isValidUrl(icon_file?.path))  {
                                binding.psServiceDetailImageview.visibility = View.VISIBLE
                                Picasso.get().load(icon_file?.path).placeholder(R.drawable.no_image).into(binding.psServiceDetailImageview)}
                            else {
                                binding.psServiceDetailCardviewForImage.visibility = View.GONE
                                binding.psServiceDetailImageview.visibility = View.GONE
                            }

                            binding.psServiceDetailName.text = serviceName
                            binding.psServiceDetailContent.text = description
                            // The price value is used as a URL: an anchor to it is appended to the
                            // price view's existing text and turned into a clickable span.
                            if(FunctionsValid().isValidUrl(price)) {
                                val link = HtmlCompat.fromHtml(binding.psServiceDetailPrice.text.toString() +"<a href=\"$price\">ссылке</a>",0)
                                binding.psServiceDetailPrice.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
                                binding.psServiceDetailPrice.text = link
                                binding.psServiceDetailPrice.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.color_link))
                                binding.psServiceDetailPrice.visibility = View.VISIBLE
                            }
                        }

                        binding.preloaderConstraint.visibility = View.INVISIBLE

                        // When the caller asked for it and a rating was decoded, the review list
                        // opens straight after the data is shown.
                        if(isRatingShow && ::rating.isInitialized) loadDetailRating()

                        }}}}}}); }

}
