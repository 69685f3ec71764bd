/*
 * Shows the user's properties grouped by type in a RecyclerView and opens add or edit screens on
 * top of it. onCreateView builds the view, wires the adapter, toolbar and add button, then calls
 * update, which requests the property list through OkHttp off the main thread. The JSON reply is
 * flattened into one list in which each group header is followed by its apartments, and that list
 * is handed to the adapter on the UI thread. isCancel and the cleared binding, both set in
 * onDestroyView, stop a late reply from touching a view that no longer exists.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import pro.ixvevex.uk_moydom.databinding.ProfileApartmentsListFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.profile_appartment_edit.ProfileApartmentEditFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Apartment_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class ProfileApartmentsListFragment : Fragment(), OnItemClickListener<SomeData> {
    companion object {
        fun newInstance() = ProfileApartmentsListFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: ProfileApartmentsListFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Set to true when the view is destroyed and back to false before each load; the network
     * callbacks read it to decide whether to act.
     */
    var isCancel = false

    private lateinit var apartmentAdapter: GenericAdapter<SomeData>
    /**
     * The layout id returned for an item also serves as its view type, so getViewHolder maps it
     * back. For example, a Data item gets card_apartment_type and then ApartmentTypeViewHolder,
     * while any other item type falls back to card_empty and EmptyViewHolder.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this@ProfileApartmentsListFragment) {
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return when {
                obj is Data -> R.layout.card_apartment_type
                obj is Apartment_data -> R.layout.card_apartment
                else -> R.layout.card_empty
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_apartment -> ViewHolderFactory.ApartmentViewHolder(view)
                R.layout.card_apartment_type -> ViewHolderFactory.ApartmentTypeViewHolder(view)
                else -> ViewHolderFactory.EmptyViewHolder(view)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks pending requests as cancelled before the binding is released.
        isCancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileApartmentsListFragmentBinding.inflate(inflater, container, false)

        apartmentAdapter = dataAdapter

        binding.profileApartmentsListRecycleviewApartments.layoutManager = LinearLayoutManager(activity)
        binding.profileApartmentsListRecycleviewApartments.adapter = apartmentAdapter

        binding.toolbar.setNavigationOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // Passes true to newInstance only when the list has no items yet. The screen is added over
        // master_fragment rather than replacing it, and the back-stack entry lets Back return to
        // this list.
        binding.profileApartmentsListImagebuttonAdd.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                transaction.add(
                    R.id.master_fragment,
                    if (apartmentAdapter.itemCount > 0)
                        ProfileApartmentAddFragment.newInstance() else
                        ProfileApartmentAddFragment.newInstance(true)
                )

                transaction.addToBackStack("apartment_add")
                transaction.commit()
            }
        }

        // Reset here because the same fragment instance gets a new view when it returns from the
        // back stack.
        isCancel = false
        update()
        return binding.root
    }


    /**
     * Only apartment rows open the edit screen; clicks on group headers are ignored.
     */
    override fun onClickItem(data: SomeData) {
        if(data is Apartment_data){
            activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                transaction.add(
                    R.id.master_fragment,
                    ProfileApartmentEditFragment.newInstance(
                        data.account,
                        data.type_code,
                        data.house_id,
                        data.apartment
                    )
                )
                transaction.addToBackStack("apartment_edit")
                transaction.commit()
            }
        }
    }

    /**
     * Secondary clicks have no effect on this screen.
     */
    override fun onClickItem2(data: SomeData) {

    }

    override fun onPayClick(data: SomeData) {
        super.onPayClick(data)
    }

    override fun onReceiptClick(data: SomeData) {
        super.onReceiptClick(data)
    }

    private fun update(){
        // The preloader stays visible until a parsed reply without errors hides it; the failure
        // and unsuccessful-status paths leave it as it is.
        binding.preloaderConstraint.visibility = View.VISIBLE

        val client = WebHttpClient.getInstance(requireContext())

        //загружаем список квартир
        client.newCall(WebService(requireContext()).get_apartment_list()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Runs on an OkHttp worker thread and passes the cancel flag on, so the helper can
                // skip showing anything for a dead view.
                activity?.let { AdvClass().responseOnFailureFragment(it, it.supportFragmentManager, this@ProfileApartmentsListFragment.isCancel) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read inside use, so the response is closed before the work moves to
                // the UI thread.
                val body = response.use { it.body?.string().toString() }
                if(!isCancel){
                    if (!response.isSuccessful) AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                    else requireActivity().runOnUiThread {
                        // The view can be destroyed between posting this block and running it.
                        if (_binding == null) return@runOnUiThread
                        with(JSONObject(body)) {
                            if(!AdvClass().checkErrorFragment(this, requireContext(), activity!!.supportFragmentManager)){
                                // If the array is absent, the adapter keeps its old contents, but
                                // the preloader is still hidden.
                                val my_property = optJSONArray("my_property")
                                val json = AdvClass().get_Json_with_for_decode()
                                my_property?.let { my_property ->
                                    val items = arrayListOf<SomeData>()
                                    items.clear()
                                    // For a reply like [{type "A", type_code "x", objects [o1,
                                    // o2]}], the result is [Data("A"), apt1, apt2]. Each apartment
                                    // takes type_code "x" from its group and has checked reset to
                                    // false.
                                    repeat(my_property.length()) {
                                        with(my_property.getJSONObject(it)) {
                                            val type = optString("type", "")
                                            val type_code = optString("type_code", "")

                                            items.add(Data(type))
                                            optJSONArray("objects")?.let { objects ->
                                                repeat(objects.length()) { o_i ->
                                                    with(objects.getJSONObject(o_i)) {
                                                        items.add(
                                                            json.decodeFromString<Apartment_data>(this.toString()).apply { checked = false;this.type_code = type_code }
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Replaces the adapter's contents with the whole rebuilt list.
                                    apartmentAdapter.update(items)
                                }

                                binding.preloaderConstraint.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        })
    }
}
