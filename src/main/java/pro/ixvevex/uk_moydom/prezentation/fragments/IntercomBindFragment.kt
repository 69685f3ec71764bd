/*
 * Shows the intercom numbers the user can connect, and lets them open the purchase terms, pay, or
 * bind a number through a web call. After a bind or a payment it moves on to the intercom view.
 * onCreateView wires the buttons and the list, then subscribe listens for payment results, and
 * update fills dataList from local storage. update_video then adds video links to the loaded
 * items. The flag is_cancel is set false when a view is created and true when it is destroyed.
 * Every OkHttp callback checks it before it touches binding or the activity.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.IntercomBindFragmentBinding
import pro.ixvevex.uk_moydom.domain.intercom.AvailableIntercomNumber
import pro.ixvevex.uk_moydom.domain.payment.PaymentResult
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentRequest
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showToast
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.itercom.IntercomViewFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.system.PaymentHelper
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

@AndroidEntryPoint
class IntercomBindFragment : Hilt_IntercomBindFragment(), OnItemClickListener<SomeData> {

    companion object {
        fun newInstance() = IntercomBindFragment()
    }

    private var _binding: IntercomBindFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled in
     * onDestroyView and the !! then throws.
     */
    private val binding get() = _binding!!

    private lateinit var intercom_adapter: GenericAdapter<SomeData>
    /**
     * Read from OkHttp threads and from the UI thread, so late network replies can skip work once
     * the view is gone.
     */
    var is_cancel = false

    @Inject
    lateinit var paymentHelper: PaymentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and detached in onDestroy, so the helper lives for the whole fragment and
        // not just one view.
        paymentHelper.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IntercomBindFragmentBinding.inflate(inflater, container, false)
        // Reset because the same fragment instance can build a new view after onDestroyView has
        // set the flag to true.
        is_cancel = false
        val root: View = binding.root
        val that = this

        binding.ivBack.setOnClickListener {
            backAction()
        }

        // Refreshes the activity's numbers, then waits 1500 ms before adding IntercomViewFragment
        // on top of this one. The fragment is added, not replaced. activity?. covers the case
        // where the fragment was detached during the wait.
        binding.resultButtonClose.setOnClickListener {
            (that.activity as MasterActivity).update_sip_numbers()
            Handler().postDelayed(
                {
                    that.activity?.supportFragmentManager?.beginTransaction()?.apply {
                        add(R.id.master_fragment, IntercomViewFragment.newInstance())
                        commit()
                    }
                },
                1500
            )

        }

        // Does the same as the close button: it refreshes, then opens the intercom view after the
        // same 1500 ms delay.
        binding.resultButton.setOnClickListener {
            (that.activity as MasterActivity).update_sip_numbers()
            Handler().postDelayed(
                {
                    that.activity?.supportFragmentManager?.beginTransaction()?.apply {
                        add(R.id.master_fragment, IntercomViewFragment.newInstance())
                        commit()
                    }
                },
                1500
            )
        }

        // dataAdapter is built by its property initializer when the fragment is constructed, so it
        // already exists here.
        intercom_adapter = dataAdapter
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = intercom_adapter
        subscribe()
        update()
        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentHelper.detach()
    }

    /**
     * One list object that update and update_video both change in place, so the video links patch
     * the same items the adapter shows.
     */
    var dataList: MutableList<AvailableIntercomNumber> = mutableListOf()

    /**
     * The fragment itself receives the clicks, and every row uses card_intercom_bind whatever its
     * position.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolderFactory.IntercomAvailableViewHolder(view)
        }

        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return R.layout.card_intercom_bind
        }
    }

    override fun onClickItem(data: SomeData) {
        if (data is AvailableIntercomNumber) {
            FunctionsForFiles().anyFileDownload(data.linkToTheTermsOfPurchase, requireContext())
        }
    }

    /**
     * Only opens the form. The outcome comes back through paymentHelper.paymentResults, which
     * subscribe collects.
     */
    override fun onPayClick(data: SomeData) {
        if (data is AvailableIntercomNumber) {
            paymentHelper.openPaymentForm(
                TinkoffPaymentRequest(
                    paymentOptions = data.paymentOptions.toPayOptions(),
                    price = data.priceForConnect.toLong(),
                    name = "intercom"
                )
            )
        }
    }

    override fun onClickItem2(data: SomeData) {
        if (data is AvailableIntercomNumber) bind_intercom(data)
    }

    /**
     * Reads the numbers from local storage, not the network. It refills dataList before asking for
     * videos. For example, idVideo values "a", "" and "b" give the request ["a", "b"], and if all
     * are empty no request is made.
     */
    fun update() {
        val sips = IntercomStorage(requireContext()).get_intercom_available_sips()
        dataList.clear()
        sips.forEach {
            dataList.add(it)
        }
        dataAdapter.update(dataList)

        val videoIds = sips.map { it.idVideo }.filter { it.isNotEmpty() }
        if (videoIds.isNotEmpty()) update_video(videoIds)
    }

    /**
     * Failures are ignored, so the items simply keep no video links.
     */
    fun update_video(list: List<String>) {
        val call =
            WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).get_video_intercom_list(list))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            // The check runs on the OkHttp thread before switching to the UI thread and again
            // inside the posted block, so a destroyed view is never touched.
            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel) {
                    if (response.isSuccessful) {
                        // The body is read here, on the OkHttp thread, and only the parsed result
                        // is handled on the UI thread.
                        val responseBody = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            if (is_cancel) return@runOnUiThread
                            val jsonObject = JSONObject(responseBody)
                            if (!AdvClass().checkErrorMess(jsonObject, requireContext())) {
                                // When the array is absent, the list is left as it is and the
                                // adapter is not refreshed.
                                val jsonArray = jsonObject.optJSONArray("intercom_video_list")
                                if (jsonArray != null) {
                                    for (i in 0 until jsonArray.length()) {
                                        val jsonItem = jsonArray.getJSONObject(i)
                                        val id = jsonItem.optString("id", "")
                                        val link = jsonItem.optString("link", "")
                                        // Invalid links are dropped. A valid link is written to
                                        // every item with that id, so two items with idVideo "a"
                                        // both get it.
                                        if (FunctionsValid().isValidUrl(link)) {
                                            dataList.forEach {
                                                if (it.idVideo == id) it.video_url = link
                                            }
                                        }
                                    }
                                    // Refreshes the adapter once, after all links are applied.
                                    intercom_adapter.update(dataList)
                                }
                            }
                        }
                    }

                }
                // Runs on every path, including a cancelled view, so the connection is always
                // released.
                response.close()
            }

        })
    }

    /**
     * The preloader stays visible on success until the intercom view is added 3000 ms later. On
     * the failure paths it is handed to the AdvClass helpers or hidden in the else branch.
     */
    fun bind_intercom(intercom: AvailableIntercomNumber) {
        binding.preloaderConstraint.visibility = View.VISIBLE
        val call =
            WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).bind_sip_number((intercom.id)))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // onFailure runs on an OkHttp thread, so the activity and preloader are passed to
                // the helper rather than changed here.
                if (!is_cancel) AdvClass().responseOnFailureMess(requireActivity(), binding.preloaderConstraint)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel) {
                    if (!response.isSuccessful) AdvClass().responseNoSuccessfulMess(
                        requireActivity(),
                        binding.preloaderConstraint
                    )
                    else {
                        val responseBody = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            if (is_cancel) return@runOnUiThread
                            val jsonObject = JSONObject(responseBody)
                            // A false result from checkErrorMess takes the success path. That path
                            // refreshes the numbers, then adds the intercom view after the delay.
                            if (!AdvClass().checkErrorMess(jsonObject, requireContext())) {
                                (activity as MasterActivity).update_sip_numbers()
                                Handler().postDelayed(
                                    {
                                        activity?.supportFragmentManager?.beginTransaction()?.apply {
                                            add(R.id.master_fragment, IntercomViewFragment.newInstance())
                                            commit()
                                        }
                                    },
                                    3000
                                )
                            } else binding.preloaderConstraint.visibility = View.INVISIBLE
                            // Runs after either branch, so warnings in the reply are shown whether
                            // or not an error was found.
                            AdvClass().warningCheck(jsonObject, requireContext())
                        }
                    }
                }
                response.close()
            }
        })
    }

    /**
     * Collects results while the fragment is at least started. collectLatest drops the handling of
     * an older result when a newer one arrives. Success shows the result panel, whose two buttons
     * lead on to the intercom view.
     */
    private fun subscribe() = with(binding) {
        this@IntercomBindFragment.subscribeOnStateStarted {
            paymentHelper.paymentResults.collectLatest { result ->
                when (result) {
                    is PaymentResult.Success -> {
                        binding.constraintResult.visibility = View.VISIBLE
                    }

                    is PaymentResult.Cancelled -> {
                        showToast("Оплата отменена", 1)
                    }

                    is PaymentResult.Error -> {
                        this@IntercomBindFragment.showErrorMessage(result.error as Exception)
                    }
                }
            }
        }
    }


}
