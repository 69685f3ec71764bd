/*
 * Shows the meter readings passed in as a JSON string, lets the user confirm them and posts them
 * to the server. newInstance stores the JSON under the "indications" argument. onCreateView
 * decodes it into indications_data, attaches the adapter, wires the buttons and fills the list
 * through update. The send button turns the decoded entries into an id/value JSON array and hands
 * it to add_meters, which enqueues an OkHttp call. The is_cancel flag, set in onDestroyView and
 * cleared in onCreateView, makes the network callbacks skip UI work once the view is gone.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.annotation.SuppressLint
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
import org.json.JSONArray
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.MetersAddConfirmFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_last_indications
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class MetersAddConfirmFragment : Fragment(), OnItemClickListener<SomeData> {
    /**
     * Set true in onDestroyView and false in onCreateView; both OkHttp callbacks read it before
     * touching binding or the activity.
     */
    var is_cancel = false

    private var _binding: MetersAddConfirmFragmentBinding? = null
    /**
     * Throws if read after onDestroyView has nulled _binding, which is why the callbacks check
     * is_cancel or _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Raw JSON text from the arguments; it must be assigned before the decode in onCreateView
     * runs.
     */
    lateinit var indications: String
    var dataList: MutableList<SomeData> = mutableListOf()
    /**
     * Backs both the list shown on screen and the payload built by the send button.
     */
    lateinit var indications_data: Array<Meters_last_indications>
    private lateinit var meters_adapter: GenericAdapter<SomeData>

    companion object {
        fun newInstance(indications: String): MetersAddConfirmFragment {
            val fragment = MetersAddConfirmFragment()
            val args = Bundle()
            args.putString("indications", indications)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Picks a layout per item: Meters_last_indications entries get card_meters_add_confirm and
     * anything else gets card_empty. getViewHolder receives that layout id as its view type and
     * maps it back to the matching holder.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this@MetersAddConfirmFragment) {
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return when (obj) {
                is Meters_last_indications -> R.layout.card_meters_add_confirm
                else -> R.layout.card_empty
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.card_meters_add_confirm -> ViewHolderFactory.MetersLastIndicationsDiffViewHolder(view)
                else -> ViewHolderFactory.EmptyViewHolder(view)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before _binding is cleared, so a request still in flight sees the cancel flag and
        // leaves the released view alone.
        is_cancel = true
        _binding = null
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MetersAddConfirmFragmentBinding.inflate(inflater, container, false)
        is_cancel = false


        if (arguments != null) {
            // The key matches the one newInstance writes; toString turns a missing value into the
            // text "null" rather than a Kotlin null.
            this.indications = arguments?.getString("indications").toString()
        } else {
            AdvClass().messOkFragment(
                "Ошибка предачи показаний",
                requireContext(),
                requireActivity().supportFragmentManager
            )
        }

        // Uses the Json instance from AdvClass to turn the string into an array of
        // Meters_last_indications.
        this.indications_data =
            AdvClass().get_Json_with_for_decode().decodeFromString<Array<Meters_last_indications>>(
                this.indications
            )


        meters_adapter = dataAdapter

        binding.metersAddFragmentRecycleview.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = meters_adapter
        }


        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(
                requireActivity(),
                requireActivity().supportFragmentManager
            )
        }

        // Both the close and result buttons replace master_fragment with a new MetersFragment and
        // push the transaction under "back_to_meters".
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment, MetersFragment.newInstance())
            transaction.addToBackStack("back_to_meters")
            transaction.commit()
        }

        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment, MetersFragment.newInstance())
            transaction.addToBackStack("back_to_meters")
            transaction.commit()
        }

        binding.metersAddFragmentButtonSend.setOnClickListener {
            // Builds one object per entry in array order. For example, two meters give
            // [{"id":…,"value":…},{"id":…,"value":…}] with value taken from edit_value. An empty
            // array gives the range 0..-1, which has no iterations, so "[]" is sent.
            val indications = JSONArray()
            for (index in 0..indications_data.size - 1) {
                val temp_meters_data_object = JSONObject()
                temp_meters_data_object.put("id", indications_data[index].id)
                temp_meters_data_object.put("value", indications_data[index].edit_value)
                indications.put(temp_meters_data_object)
            }
            add_meters(indications.toString())
        }
        // Runs after meters_adapter is assigned, because update calls into it.
        update()

        return binding.root
    }

    override fun onClickItem(data: SomeData) {

    }

    override fun onClickItem2(data: SomeData) {

    }

    fun update() {
        this.dataList.clear()
        // The list is cleared first, so calling update again refills it without duplicating
        // entries.
        for (index in 0..this.indications_data.size - 1) {
            this.dataList.add(this.indications_data[index])
        }
        meters_adapter.update(this.dataList)
    }

    fun add_meters(indications: String) {
        // Shows progress on the send button before enqueuing. Each callback path that runs while
        // the view is alive switches the progress off again.
        Functions_for_views().start_stop_button_progress(
            requireActivity(),
            binding.metersAddFragmentButtonSend,
            true
        )
        WebHttpClient.getInstance(requireContext())
            .newCall(
                WebService(
                    requireContext()
                ).send_indications(indications)
            )
            .enqueue(object : Callback {
                // Called on an OkHttp thread when the request fails; the button is reset and a
                // failure message shown only if the view still exists.
                override fun onFailure(call: Call, e: IOException) {
                    if (!is_cancel) {
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.metersAddFragmentButtonSend,
                            false
                        )
                        AdvClass().responseOnFailureMess(requireActivity())
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!is_cancel) {

                        if (!response.isSuccessful) {
                            // An unsuccessful response is closed without its body being read, then
                            // the progress is stopped and a generic message shown.
                            response.close()
                            Functions_for_views().start_stop_button_progress(
                                requireActivity(),
                                binding.metersAddFragmentButtonSend,
                                false
                            )
                            AdvClass().responseNoSuccessfulMess(requireActivity())
                        } else {
                            // The body is read here, on the network thread, before switching to
                            // the UI thread. A null body becomes the text "null".
                            val respons: String = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // The view can be destroyed between posting this block and running
                                // it, so _binding is checked again.
                                if (_binding == null) return@runOnUiThread
                                Functions_for_views().start_stop_button_progress(
                                    requireActivity(),
                                    binding.metersAddFragmentButtonSend,
                                    false
                                )
                                val jsonObj = JSONObject(respons)
                                // The result panel appears only when checkErrorMess returns false;
                                // warningCheck runs either way.
                                if (!AdvClass().checkErrorMess(jsonObj, requireContext())) {
                                    AdvClass().showResult(
                                        binding.constraintResult,
                                        requireActivity()
                                    )
                                }
                                AdvClass().warningCheck(jsonObj, requireContext())

                            }
                        }
                    } else {
                        // On a cancelled view the response is still closed so its connection is
                        // released.
                        response.close()
                    }

                }
            })
    }


}
