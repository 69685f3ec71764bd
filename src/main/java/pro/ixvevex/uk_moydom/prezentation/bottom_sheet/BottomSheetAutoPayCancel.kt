/*
 * Shows a bottom sheet that cancels either one pending charge or a whole recurring payment,
 * depending on the RecurentPayCancelType passed through newInstance. onCreateView reads the id and
 * type from the arguments, sets the title, the button text and which of the comment field or the
 * info block is visible, and wires the button to cancelCurrent or cancelAll. Each of those sends
 * an OkHttp request asynchronously, and if the reply passes checks it posts an "ok" result on the
 * activity's fragment manager and dismisses itself. The isCancel flag is set when the view is
 * destroyed, and it keeps late callbacks away from the released binding.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetAutopayCancelBinding
import pro.ixvevex.uk_moydom.domain.payment.RecurentPayCancelType
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class BottomSheetAutoPayCancel: Hilt_BottomSheetAutoPayCancel() {
    /**
     * Both network callbacks test this flag before touching binding, because a reply can arrive
     * after onDestroyView has cleared _binding, and binding would then throw.
     */
    var isCancel = false
    companion object {
        /**
         * Stores id and type under the keys "id" and "type", which onCreateView reads back.
         */
        fun newInstance(id: String, type: RecurentPayCancelType): BottomSheetAutoPayCancel {
            val fragment = BottomSheetAutoPayCancel()
            val args = Bundle()
            args.putString("id", id)
            args.putSerializable("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled from arguments in onCreateView and read later by the button handler, so reading
     * either one earlier throws as lateinit.
     */
    lateinit var id: String
    lateinit var type: RecurentPayCancelType

    private var _binding: BottomSheetAutopayCancelBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set back to null.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAutopayCancelBinding.inflate(inflater, container, false)
        if(arguments != null) {
            // toString turns a missing "id" into the text "null" instead of a null value.
            id = arguments?.getString("id").toString()
            type = arguments?.getSerializable("type") as RecurentPayCancelType
        } else {
            AdvClass().messOkFragment("Не задан идентификатор", requireContext(),
                requireActivity().supportFragmentManager)
        }
        // Current shows the comment field and hides the info block, while ALL does the reverse and
        // labels the button with the turn-off string.
        when(type) {
            RecurentPayCancelType.Current -> {
                binding.fragmentTitle.text = "Отмена списания"
                binding.cancelButSend.text = resources.getString(R.string.button_cancel)
                binding.tilKomment.visibility = View.VISIBLE
                binding.info.visibility = View.GONE
            }
            RecurentPayCancelType.ALL -> {
                binding.fragmentTitle.text = "Отмена автоплатежа"
                binding.cancelButSend.text = resources.getString(R.string.button_turn_off)
                binding.tilKomment.visibility = View.GONE
                binding.info.visibility = View.VISIBLE
            }
        }
        // The comment text is read when the button is clicked, so whatever is typed at that moment
        // is sent with a Current cancel.
        binding.cancelButSend.setOnClickListener {
            when(type) {
                RecurentPayCancelType.Current -> cancelCurrent(id, binding.etKomment.text.toString())
                RecurentPayCancelType.ALL -> cancelAll(id)
            }
        }
        return binding.root
    }

    /**
     * Starts the button progress, then enqueues the single-charge cancel request that WebService
     * builds from the id and comment.
     */
    private fun cancelCurrent(id: String, comment: String) {
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.cancelButSend, true)
        WebHttpClient.getInstance(requireContext())
            .newCall(WebService(requireContext()).recurent_current_cancel(id, comment))
            .enqueue(object : Callback {
                // On a transport failure this stops the button progress and passes the error
                // display to AdvClass, unless the view is already destroyed.
                override fun onFailure(call: Call, e: IOException) {
                    if(!isCancel) {
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.cancelButSend
                        )
                        AdvClass().responseOnFailureBottom(requireActivity(), this@BottomSheetAutoPayCancel)
                    }
                }
                override fun onResponse(call: Call, response: Response) {
                    // The body is read once on the OkHttp callback thread, before the switch to
                    // the UI thread, and a null body becomes the text "null".
                    val dataString = response.body?.string().toString()
                    activity?.runOnUiThread { if(!isCancel) {
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.cancelButSend
                        )
                        // A non-2xx status goes to responseNoSuccessfulBottom, and the sheet stays
                        // open.
                        if (!response.isSuccessful)
                            AdvClass().responseNoSuccessfulBottom(
                                requireActivity(),
                                this@BottomSheetAutoPayCancel
                            )
                        else {
                            requireActivity().runOnUiThread {
                                val data = JSONObject(dataString)
                                // The cancel counts as done only when checkErrorMess returns
                                // false; otherwise nothing is posted and the sheet stays open.
                                if (!AdvClass().checkErrorMess(
                                        data,
                                        requireContext()
                                    )
                                ) {
                                    val result = Bundle().apply {
                                        putString("result", "ok")
                                    }
                                    // The result is posted on the activity's fragment manager, so
                                    // the listener for this key must be registered there.
                                    requireActivity().supportFragmentManager
                                        .setFragmentResult("RECURENTPAY_CURRENT_CANCEL", result)
                                    dismiss()
                                }
                            }
                        }
                    } }
                }
            })
    }

    /**
     * Follows the same flow as cancelCurrent but sends no comment, uses the recurent_cancel
     * request and posts under a different result key.
     */
    private fun cancelAll(id: String) {
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.cancelButSend, true)
        WebHttpClient.getInstance(requireContext())
            .newCall(WebService(requireContext()).recurent_cancel(id))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if(!isCancel) {
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.cancelButSend
                        )
                        AdvClass().responseOnFailureBottom(requireActivity(), this@BottomSheetAutoPayCancel)
                    }
                }
                override fun onResponse(call: Call, response: Response) {
                    val dataString = response.body?.string().toString()
                    activity?.runOnUiThread { if(!isCancel) {
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.cancelButSend
                        )
                        if (!response.isSuccessful)
                            AdvClass().responseNoSuccessfulBottom(
                                requireActivity(),
                                this@BottomSheetAutoPayCancel
                            )
                        else {
                            requireActivity().runOnUiThread {
                                val data = JSONObject(dataString)
                                if (!AdvClass().checkErrorMess(
                                        data,
                                        requireContext()
                                    )
                                ) {
                                    val result = Bundle().apply {
                                        putString("result", "ok")
                                    }
                                    // This key differs from the single-charge key, so a caller can
                                    // tell the two outcomes apart.
                                    requireActivity().supportFragmentManager
                                        .setFragmentResult("RECURENTPAY_CANCEL", result)
                                    dismiss()
                                }
                            }
                        }
                    } }
                }
            })
    }
}
