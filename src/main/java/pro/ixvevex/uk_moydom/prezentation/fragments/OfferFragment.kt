/*
 * Shows the list of "home" offers loaded from the server, a badge with the count of the user's own
 * offers, and buttons that open the offer detail, my-offers and create-offer screens in the
 * activity's master_fragment container. onCreateView binds the views, attaches the adapter and
 * click handlers, then calls update, which sends an OkHttp request asynchronously. The request
 * callbacks run off the main thread and use runOnUiThread before touching views. The is_cancel
 * flag is set in onDestroyView and cleared in onCreateView, and the callbacks check it so that
 * late responses do not touch a destroyed view.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.OfferFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersContainerFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Offer_home
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class OfferFragment: Hilt_OfferFragment(), OnItemClickListener<SomeData> {
    /**
     * Assigned in onCreateView, so update must not run before the view is created.
     */
    private lateinit var offers_adapter: GenericAdapter<SomeData>
    /**
     * The fragment passes itself as the click listener, so taps come back to onClickItem. The view
     * type is the layout id chosen by getLayoutId, so both when blocks must stay in step.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_offer_home -> ViewHolderFactory.OfferHomeViewHolder(view)
                else -> ViewHolderFactory.EmptyViewHolder(view)
            }
        }
        // An Offer_home item gets card_offer_home and therefore an OfferHomeViewHolder. Any other
        // SomeData gets card_empty and an EmptyViewHolder.
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return when (obj) {
                is Offer_home -> R.layout.card_offer_home
                else -> R.layout.card_empty
            }
        }
    }
    /**
     * Only Offer_home taps do anything. The detail is added on top of this fragment rather than
     * replacing it, and the back-stack entry lets Back remove it again.
     */
    override fun onClickItem(data: SomeData) {
        when (data) {
            is Offer_home -> {
                val fragment: Fragment = OfferDetailFragment.newInstance(data.id)
                val transaction: FragmentTransaction =
                    getActivity()?.getSupportFragmentManager()?.beginTransaction()!!
                transaction.add(R.id.master_fragment, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

    }
    override fun onClickItem2(data: SomeData) {
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: OfferFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Tells pending network callbacks that the view they would update has been destroyed.
     */
    var is_cancel = false
    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OfferFragmentBinding.inflate(inflater, container, false)
        // Cleared so that a recreated view accepts responses again.
        is_cancel = false
        offers_adapter = dataAdapter
        with(binding.offerListFragmentRecyclerOffers) {
            this.layoutManager = LinearLayoutManager(activity)
            adapter = offers_adapter
        }

        // Lets the click lambdas and the anonymous Callback refer to the fragment explicitly.
        val fragment = this

        binding.ivBack.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(fragment.requireActivity(), fragment.requireActivity().supportFragmentManager)
        }
        binding.offerCardMyOffers.setOnClickListener {
            val newFragment: Fragment = OffersContainerFragment.newInstance()
            val transaction: FragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()!!
            transaction.add(R.id.master_fragment, newFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        binding.offerFragmentImagebuttonOfferAdd.setOnClickListener {
            val newFragment: Fragment = OfferCreateFragment.newInstance()
            val transaction: FragmentTransaction = fragment.activity?.supportFragmentManager?.beginTransaction()!!
            transaction.add(R.id.master_fragment, newFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        binding.swiperefresh.setColorSchemeResources(R.color.swipe_refresh_color)
        binding.swiperefresh.setOnRefreshListener {
            fragment.update()
        }

        // First load; with no swipe refresh in progress, this shows the full-screen preloader.
        fragment.update()

        return binding.root
    }

    fun update(){
        val fragment = this
        // During a pull-to-refresh the swipe spinner is already visible, so the preloader is shown
        // only for other loads.
        if (!binding.swiperefresh.isRefreshing) {
            binding.preloaderConstraint.visibility = View.VISIBLE
        }
        // Requests the offer list for the "home" section; enqueue returns at once and one of the
        // two callbacks runs later.
        val call = WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_all_offer_list("home"))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val ac = AdvClass()
                // If the fragment is no longer attached there is nothing to update, so the failure
                // is dropped.
                val act = fragment.activity ?: return
                act.runOnUiThread { _binding?.swiperefresh?.isRefreshing = false }
                ac.responseOnFailureFragment(act, act.supportFragmentManager, fragment.is_cancel)
            }
            override fun onResponse(call: Call, response: Response) {
                // The response is closed and ignored when the view was destroyed while the request
                // was in flight.
                if (fragment.is_cancel) { response.close(); return }
                if (!response.isSuccessful){
                    response.close()
                    fragment.activity?.runOnUiThread { _binding?.swiperefresh?.isRefreshing = false }
                    val ac = AdvClass()
                    ac.responseNoSuccessfulFragment(fragment.requireActivity(), fragment.getActivity()!!.supportFragmentManager)
                }else{
                    // The body is read here on the callback thread; only the resulting string is
                    // handed to the UI thread.
                    val body = response.body?.string().toString()
                    fragment.activity?.runOnUiThread{
                        // Checked again because the view can be destroyed between posting this
                        // block and running it.
                        if (fragment.is_cancel) return@runOnUiThread
                        binding.swiperefresh.isRefreshing = false
                        val result = JSONObject(body)
                        val ac = AdvClass()
                        // The list and badge are updated only when this check returns false for
                        // the parsed response.
                        if (!ac.checkErrorFragment(result, fragment.requireContext(), fragment.getActivity()!!.supportFragmentManager)) {
                            val format = AdvClass().get_Json_with_for_decode()
                            val data_array: ArrayList<SomeData> = ArrayList()

                            val data_all_offers = result.optJSONObject("all_offers")
                            // A missing "my" counts as 0. For example, my=3 shows a badge reading
                            // 3, while 0 hides it; INVISIBLE keeps the badge's layout space.
                            val data_count_my_offers = data_all_offers.optInt("my", 0)
                            if (data_count_my_offers > 0) {
                                binding.offerTextviewMyOffersBadge.text = data_count_my_offers.toString()
                                binding.offerTextviewMyOffersBadge.visibility = View.VISIBLE
                            }else{
                                binding.offerTextviewMyOffersBadge.visibility = View.INVISIBLE
                            }
                            val data_all = data_all_offers.optJSONArray("all")
                            if (data_all != null) {
                                if (data_all.length() > 0) {
                                    // With five entries the title reads "Все (5)".
                                    binding.offerTextviewTitleAllOffers.text = "Все (${data_all.length()})"
                                    binding.offerTextviewTitleAllOffers.visibility = View.VISIBLE
                                }else{
                                    binding.offerTextviewTitleAllOffers.visibility = View.INVISIBLE
                                }
                                // Each array element is turned back into JSON text and decoded as
                                // an Offer_home with the shared format.
                                for (i in 0 until data_all.length()){
                                    val data_all_item = data_all.getJSONObject(i)
                                    data_array.add(format.decodeFromString<Offer_home>(data_all_item.toString()))
                                }
                                // Replaces the adapter content. When "all" is missing, the
                                // previous list stays on screen.
                                offers_adapter.update(data_array)
                            }
                        }
                        // Runs whether or not the error check passed, so the preloader is hidden
                        // after every parsed response.
                        binding.preloaderConstraint.visibility = View.INVISIBLE
                        // Runs for every parsed response, including ones the error check rejected.
                        AdvClass().warningCheck(result, fragment.requireContext())
                    }
                }
            }
        })
    }
    companion object {
        fun newInstance(): OfferFragment {
            return OfferFragment()
        }
    }
}
