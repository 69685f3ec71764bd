/*
 * Loads a contacts payload over HTTP and shows the first get_components entry's name and address
 * above a list of my_contacts rows. onCreateView inflates the binding, wires the adapter and the
 * address-card map intent, resets isCancel and calls load. The OkHttp callback reads the body off
 * the main thread, then parses it and writes views inside runOnUiThread. _binding and isCancel are
 * shared between the view lifecycle and that callback: onDestroyView sets one and drops the other,
 * and the callback checks both before touching views. Row taps come back through onClickItem and
 * are routed by each row's type string.
 */
package pro.ixvevex.uk_moydom.bottom_sheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.MasterContactsFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetContactSchedule
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDevelopmentFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Function_menu
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

/**
 * Hilt can inject into this fragment. It also implements OnItemClickListener and passes itself to
 * the adapter it builds, which is how taps reach onClickItem.
 */
@AndroidEntryPoint
class MasterContactsFragment : Fragment(), OnItemClickListener<SomeData> {


    /**
     * Becomes true in onDestroyView; network callbacks check it so they don't touch a released
     * binding. It is reset to false when the view is created again.
     */
    var isCancel = false
    /**
     * Assigned in onCreateView before load runs; the response callback calls update on it, so it
     * must be set before any request is enqueued.
     */
    private lateinit var contactsAdapter: GenericAdapter<SomeData>
    /**
     * Created once with the fragment, not with the view. Every position, whatever its viewType,
     * gets the card_function_menu layout and a FunctionMenuViewHolder.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolderFactory.FunctionMenuViewHolder(view)
        }

        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return R.layout.card_function_menu
        }
    }

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: MasterContactsFragmentBinding? = null
    /**
     * Throws NullPointerException once onDestroyView has cleared _binding, which is why the
     * UI-thread block checks _binding directly first.
     */
    private val binding get() = _binding!!

    /**
     * isCancel is set before the binding is dropped, so a callback arriving afterwards sees the
     * flag and does not reach for the cleared binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle and relies on load for all its
         * data.
         */
        fun newInstance(): MasterContactsFragment {
            return MasterContactsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached to the container here; the fragment manager attaches the returned root
        // itself.
        _binding = MasterContactsFragmentBinding.inflate(inflater, container, false)

        val root: ConstraintLayout = binding.root
        // The same adapter object survives view recreation, so earlier rows stay in it until the
        // next successful update.
        contactsAdapter = dataAdapter
        binding.masterContactsRecyclerContacts.layoutManager = LinearLayoutManager(activity)
        binding.masterContactsRecyclerContacts.adapter = contactsAdapter

        binding.masterContactsCardviewAdress.setOnClickListener {
            // Zero coordinates plus a text query let a map app search by name and address; for
            // example, name A and address B give geo:0,0?q=A%20B.
            val uri = Uri.parse("geo:0,0?q=" + Uri.encode("${binding.masterContactsTextviewUkName.text} ${binding.masterContactsTextviewAddress.text}"))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // Must be cleared before load, or the new request's onResponse would treat itself as
        // cancelled and discard the body.
        isCancel = false
        load()
        return root
    }

    /**
     * Only Function_menu rows are handled. Their target is the type string stored while parsing,
     * and unknown targets or other SomeData kinds do nothing.
     */
    override fun onClickItem(data: SomeData) {
        when (data) {
            is Function_menu -> {
                when (data.target) {
                    "support" -> {
                        // add keeps the current screen underneath inside R.id.master_fragment, and
                        // the back-stack entry lets Back remove it. If the fragment is detached,
                        // activity is null and nothing happens.
                        activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                            transaction.add(
                                R.id.master_fragment,
                                OfferDevelopmentFragment.newInstance(),
                            )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                    "dispatcher", "person", "accounting", "house_manage", "emergency"
                    -> {
                        // The sheet receives the row's id. Target fragment and request code 300
                        // link it back to this fragment, and it is shown on the activity's manager
                        // under tag TAG.
                        val bottomSheet =
                            BottomSheetContactSchedule.newInstance(
                                (data).id,
                            )
                        bottomSheet.setTargetFragment(this, 300)
                        bottomSheet.show(requireActivity().supportFragmentManager, "TAG")
                    }
                }
            }
        }
    }

    override fun onClickItem2(data: SomeData) {

    }

    /**
     * Shows the preloader, then sends get_contacts asynchronously; both callbacks run on an OkHttp
     * worker thread, not the main thread.
     */
    private fun load() {

        // Hidden again only at the end of a successful parse that passes checkErrorFragment.
        binding.preloaderConstraint.visibility = View.VISIBLE

        WebHttpClient.getInstance(requireContext())
            .newCall(WebService(requireContext()).get_contacts())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A detached fragment has no activity, so the failure is dropped; otherwise
                    // AdvClass receives isCancel to decide how to react.
                    val hostActivity = activity ?: return
                    AdvClass().responseOnFailureFragment(
                        hostActivity,
                        hostActivity.supportFragmentManager,
                        isCancel
                    )
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response is closed so the connection is released even though nothing
                    // will be shown.
                    if (isCancel) {
                        response.close()
                        return
                    }
                    // Any status outside 200–299 counts as failure; the body is closed before
                    // AdvClass shows its error.
                    if (!response.isSuccessful) {
                        response.close()
                        AdvClass().responseNoSuccessfulFragment(
                            requireActivity(),
                            activity!!.supportFragmentManager
                        )
                    } else {
                        // string() reads the whole body and closes it here on the worker thread,
                        // before the work moves to the UI thread.
                        val jsonData: String = response.body?.string().toString()
                        // View writes must happen on the main thread. The body is read before
                        // this block.
                        requireActivity().runOnUiThread {
                            // The view can be destroyed between posting and running this block, so
                            // the earlier isCancel check alone is not enough.
                            if (_binding == null) return@runOnUiThread
                            val json = JSONObject(jsonData)
                            // When this returns true, the payload is treated as an error and
                            // parsing, list updates and hiding the preloader are all skipped.
                            if (!AdvClass().checkErrorFragment(
                                    json,
                                    requireContext(),
                                    activity!!.supportFragmentManager
                                )
                            ) {
                                // Only element 0 is read. A missing or empty array leaves the name
                                // and address texts as they were.
                                val jsonArrayCompany = json.optJSONArray("get_components")

                                if (jsonArrayCompany != null) {
                                    if (jsonArrayCompany.length() > 0) {
                                        val jsonObject = jsonArrayCompany.getJSONObject(0)

                                        binding.masterContactsTextviewUkName.text =
                                            jsonObject.optString("name", "") ?: ""
                                        binding.masterContactsTextviewAddress.text =
                                            jsonObject.optString("address", "") ?: ""
                                    }
                                }

                                // If my_contacts is absent, the adapter keeps its previous rows.
                                val jsonArray = json.optJSONArray("my_contacts")

                                if (jsonArray != null) {
                                    val myDataSet = ArrayList<SomeData>()

                                    val count: Int = jsonArray.length()
                                    // Each element must be a JSON object, or getJSONObject throws
                                    // JSONException. Its type selects an icon, and types outside
                                    // the six listed are dropped; for example, dispatcher plus
                                    // other yields one row.
                                    for (i in 0 until count) {
                                        val jsonObject = jsonArray.getJSONObject(i)
                                        val name =
                                            jsonObject?.optString("name", "") ?: ""
                                        val id =
                                            jsonObject?.optString("id", "") ?: ""
                                        val description =
                                            jsonObject?.optString("description", "") ?: ""
                                        val type =
                                            jsonObject?.optString("type", "") ?: ""
                                        // type is also passed as the row's target, which
                                        // onClickItem later switches on to choose a screen.
                                        when (type) {
                                            "support" -> {
                                                myDataSet.add(
                                                    Function_menu(
                                                        id,
                                                        name,
                                                        description,
                                                        R.drawable.ic_contact_offer_development,
                                                        type
                                                    )
                                                )
                                            }
                                            "dispatcher" -> {
                                                myDataSet.add(
                                                    Function_menu(
                                                        id,
                                                        name,
                                                        description,
                                                        R.drawable.ic_contact_dispetcher,
                                                        type
                                                    )
                                                )
                                            }
                                            "person" -> {
                                                myDataSet.add(
                                                    Function_menu(
                                                        id,
                                                        name,
                                                        description,
                                                        R.drawable.ic_contact_director,
                                                        type
                                                    )
                                                )
                                            }
                                            "accounting" -> {
                                                myDataSet.add(
                                                    Function_menu(
                                                        id,
                                                        name,
                                                        description,
                                                        R.drawable.ic_contact_booker,
                                                        type
                                                    )
                                                )
                                            }
                                            "house_manage" -> {
                                                myDataSet.add(
                                                    Function_menu(
                                                        id,
                                                        name,
                                                        description,
                                                        R.drawable.ic_contact_house_manager,
                                                        type
                                                    )
                                                )
                                            }
                                            "emergency" -> {
                                                myDataSet.add(
                                                    Function_menu(
                                                        id,
                                                        name,
                                                        description,
                                                        R.drawable.ic_contact_emergency,
                                                        type
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // Called with the complete built list, including when
                                    // my_contacts was an empty array.
                                    contactsAdapter.update(myDataSet)
                                }
                                // Reached whether or not my_contacts was present, as long as
                                // checkErrorFragment returned false.
                                binding.preloaderConstraint.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            })
    }
}
