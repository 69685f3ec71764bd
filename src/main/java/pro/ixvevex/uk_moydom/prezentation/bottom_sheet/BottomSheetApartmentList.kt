/*
 * Shows the server's list of the user's property, grouped by type, in a bottom sheet and lets the
 * user pick a default apartment. onCreateView inflates the binding and attaches the adapter.
 * onViewCreated forces the sheet expanded and calls update(), which fetches the list with OkHttp
 * and, on the UI thread, flattens each group into a Data header followed by its Apartment_data
 * rows. Tapping an unchecked apartment calls setApartmentDefault, which posts the choice and, on
 * success, sends an empty fragment result under the tag given to newInstance, then dismisses.
 * onDestroyView sets isCancel, and the network callbacks read it to close and ignore late
 * responses.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetApartmentsListBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Apartment_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import java.io.IOException

@AndroidEntryPoint
class BottomSheetApartmentList : BottomSheetDialogFragment(), OnItemClickListener<SomeData> {
    companion object {
        private const val KEY_SCREEN_TAG = "KEY_SCREEN_TAG"
        /**
         * The screenTag is kept in the arguments so it survives recreation. setApartmentDefault
         * later uses it as the request key for setFragmentResult.
         */
        fun newInstance(screenTag: String): BottomSheetApartmentList {
            val fragment = BottomSheetApartmentList()
            val args = Bundle()
            args.putString(KEY_SCREEN_TAG, screenTag)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: BottomSheetApartmentsListBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so the UI-thread callbacks check
     * _binding for null before touching views.
     */
    private val binding get() = _binding!!
    /**
     * Cleared in onDestroyView; update() calls it with a safe call, so a list that arrives after
     * the view is gone is dropped.
     */
    private var apartmentsAdapter: GenericAdapter<SomeData>? = null
    /**
     * Volatile because onDestroyView writes it on the main thread while the OkHttp callbacks read
     * it on worker threads. Nothing resets it to false once it is set.
     */
    @Volatile
    private var isCancel = false
    /**
     * getViewHolder matches viewType against the same layout ids that getLayoutId returns, so each
     * item's layout id also serves as its view type.
     */
    private val dataAdapter = object :
        GenericAdapter<SomeData>(this) {
        // A Data item gets the type header card and an Apartment_data item gets the apartment
        // card. Any other SomeData falls back to the empty card.
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return if (obj is Data) {
                R.layout.card_apartment_type
            } else if (obj is Apartment_data) {
                R.layout.card_apartment
            } else {
                R.layout.card_empty
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_apartment -> ViewHolderFactory
                    .ApartmentViewHolder(view)

                R.layout.card_apartment_type -> ViewHolderFactory
                    .ApartmentTypeViewHolder(view)

                else -> ViewHolderFactory
                    .EmptyViewHolder(view)
            }
        }

    }


    /**
     * The cancel flag is set before the binding and adapter are dropped, so callbacks still in
     * flight stop at their isCancel or _binding checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
        apartmentsAdapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetApartmentsListBinding.inflate(inflater, container, false)
        apartmentsAdapter = dataAdapter

        binding.bottomSheetApartmentsListRecyclerview.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = apartmentsAdapter
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is never removed, so it runs on every global layout pass and forces the
        // sheet back to expanded each time. bottomSheet!! throws if the dialog has no
        // design_bottom_sheet view.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Called here, after onCreateView, because update() shows the preloader through the
        // binding.
        update()
    }

    override fun onClickItem(data: SomeData) {
        when (data) {
            is Apartment_data -> {
                // Tapping the apartment that is already checked just closes the sheet; any other
                // apartment is sent to the server. Header (Data) items match no branch and do
                // nothing.
                if (data.checked) dismiss() else setApartmentDefault(data.account)
            }
        }
    }

    /**
     * The preloader is shown before the request. In this method only the successful-response
     * branch hides it; the failure branches hand off to AdvClass.
     */
    fun update() {
        binding.preloaderConstraint.visibility = View.VISIBLE
        val client: OkHttpClient = WebHttpClient.getInstance(requireContext())
        client.newCall(
            WebService(requireContext()).get_apartment_list()
        )
            .enqueue(object : Callback {
                //обработчик ошибки взаимодействия с сервером
                override fun onFailure(call: Call, e: IOException) {
                    if (!isCancel)
                        AdvClass().responseOnFailureBottom(requireActivity(), this@BottomSheetApartmentList)
                }

                //обработчик ответа от сервера
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    // Closing the response on cancellation releases its connection even though the
                    // body is never read.
                    if (isCancel) { response.close(); return }
                    if (!isCancel) {
                        if (!response.isSuccessful) {
                            response.close()
                            AdvClass().responseNoSuccessfulBottom(requireActivity(), this@BottomSheetApartmentList)
                        } else {
                            //вытянули тело ответа
                            val responseBody = response.body
                            // The body is read here on the callback thread, before switching to
                            // the UI thread, because string() does blocking I/O.
                            val responseString = responseBody?.string().toString()
                            //попали в главный поток
                            requireActivity().runOnUiThread {
                                // The view may have been destroyed between posting this runnable
                                // and running it.
                                if (_binding == null) return@runOnUiThread
                                binding.preloaderConstraint.visibility = View.INVISIBLE
                                val jsonObject = JSONObject(responseString)
                                // The list is built only when checkErrorMess returns false.
                                // warningCheck below runs in either case.
                                if (!AdvClass().checkErrorMess(jsonObject, requireContext())) {
                                    val my_property = jsonObject.optJSONArray("my_property")
                                    val json: Json = AdvClass().get_Json_with_for_decode()
                                    my_property?.let {
                                        val adapterlist:MutableList<SomeData> = mutableListOf()
                                        adapterlist.clear()
                                        // Example: [{type:"Flats", objects:[a,b]},
                                        // {type:"Garages"}] becomes [Data("Flats"), a, b,
                                        // Data("Garages")]. A missing "type" gives a header with
                                        // an empty title, and a missing "objects" gives a header
                                        // with no rows.
                                        for (i in 0 until my_property.length()){
                                            val type = my_property.getJSONObject(i)
                                            adapterlist.add(Data(type.optString("type","")))
                                            val objects = type.optJSONArray("objects")
                                            objects?.let {
                                                for (j in 0 until objects.length()){
                                                    val app = objects.getJSONObject(j).toString()
                                                    // Each apartment object is turned back into a JSON
                                                    // string and decoded with the Json instance that
                                                    // AdvClass configures.
                                                    adapterlist.add(json.decodeFromString<Apartment_data>(app))
                                                }
                                            }
                                        }
                                        // Replaces the adapter's contents. If "my_property" is
                                        // absent, the adapter keeps its previous list.
                                        apartmentsAdapter?.update(adapterlist)
                                    }
                                }
                                AdvClass().warningCheck(jsonObject, requireContext())
                            }
                        }
                    }
                }
            })
    }

    /**
     * Posts the chosen account as the default. The UI is touched only on the main thread, and late
     * callbacks stop at isCancel.
     */
    private fun setApartmentDefault(account: String) {
        binding.preloaderConstraint.visibility = View.VISIBLE
        val client: OkHttpClient = WebHttpClient.getInstance(requireContext())
        client.newCall(
            WebService(requireContext()).set_apartment_default(account)
        )
            .enqueue(object : Callback {
                //обработчик ошибки взаимодействия с сервером
                override fun onFailure(call: Call, e: IOException) {
                    // On a network error the preloader is hidden on the UI thread, and the safe
                    // calls allow for a view that is already gone.
                    if (!isCancel){
                        requireActivity().runOnUiThread {
                            _binding?.preloaderConstraint?.visibility = View.INVISIBLE
                        }
                        AdvClass().responseOnFailureMess(requireActivity())
                    }
                }

                //обработчик ответа от сервера
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    if (isCancel) { response.close(); return }
                    if (!isCancel) {
                        // On a non-2xx status the body is closed unread, the preloader is hidden
                        // and AdvClass reports the error.
                        if (!response.isSuccessful) {
                            response.close()
                            requireActivity().runOnUiThread {
                                _binding?.preloaderConstraint?.visibility = View.INVISIBLE
                            }
                            AdvClass().responseNoSuccessfulMess(requireActivity())
                        } else {
                            //вытянули тело ответа
                            val responseBody = response.body
                            val responseString = responseBody?.string().toString()
                            //попали в главный поток
                            requireActivity().runOnUiThread {
                                if (_binding == null) return@runOnUiThread
                                val jsonObject = JSONObject(responseString)
                                if (!AdvClass().checkErrorMess(jsonObject, requireContext())) {
                                    // Передали результат вызывающему фрагменту
                                    val tagScreen = arguments?.getString(KEY_SCREEN_TAG)
                                    tagScreen?.let { tag ->
                                        parentFragmentManager.setFragmentResult(tag, Bundle())
                                    }
                                    dismiss()
                                }
                                // Runs whether or not checkErrorMess reported an error. The
                                // preloader is then hidden on both branches.
                                AdvClass().warningCheck(jsonObject, requireContext())
                                binding.preloaderConstraint.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            })
    }

    /**
     * The second click callback of OnItemClickListener has no action in this sheet.
     */
    override fun onClickItem2(data: SomeData) {

    }

}
