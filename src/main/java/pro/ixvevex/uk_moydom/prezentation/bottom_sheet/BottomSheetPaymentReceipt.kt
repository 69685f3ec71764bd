/*
 * Shows a bottom sheet with the payment receipt for the given id and source type, fetched from the
 * server. newInstance puts both values into the fragment arguments. onCreateView reads them back,
 * inflates the layout and starts the request through update, and onViewCreated forces the sheet
 * fully open. The OkHttp callback runs off the main thread, checks is_cancel, then posts to the UI
 * thread to hide the preloader and fill in the receipt text. onDestroyView sets is_cancel and
 * clears _binding, so late responses are dropped.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.BottomSheetPaymentReceiptBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class BottomSheetPaymentReceipt: Hilt_BottomSheetPaymentReceipt() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared afterward so the
     * fragment does not hold the destroyed view.
     */
    private var _binding: BottomSheetPaymentReceiptBinding? = null
    /**
     * Throws whenever _binding is null, so read it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * The request callbacks check this flag before touching the activity or views.
     */
    var is_cancel = false
    var id = ""
    var source_type = ""

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is set before the binding is cleared, so callbacks that arrive after this point
        // skip their work.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetPaymentReceiptBinding.inflate(inflater, container, false)

        if (arguments != null) {
            id = arguments?.getString("id").toString()
            source_type = arguments?.getString("source_type").toString()
        }

        // update reads binding, so it has to run after the inflate above.
        update(id, source_type)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vto = view.viewTreeObserver
        // The listener stays registered and runs on every layout pass, so the expanded state is
        // applied again each time.
        vto.addOnGlobalLayoutListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val parentLayout = bottomSheetDialog.findViewById<FrameLayout>(pro.ixvevex.uk_moydom.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With STATE_EXPANDED and a peek height of 0, the sheet opens at full height and has
            // no partly visible collapsed stop.
            behaviour.peekHeight = 0
        }
    }

    fun update(id: String, source_type: String) {
        binding.preloaderConstraint.visibility = View.VISIBLE

        // enqueue returns at once, and both callbacks later run on an OkHttp worker thread, not
        // the main thread.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).paymentReceiptKvartplata(id, source_type)).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {
                    val ac = AdvClass()
                    ac.responseOnFailureBottom(requireActivity(), this@BottomSheetPaymentReceipt)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the cancelled and unsuccessful
                // ones.
                response.use {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        val ac = AdvClass()
                        ac.responseNoSuccessfulBottom(requireActivity(), this@BottomSheetPaymentReceipt)
                    } else {
                        // The body is read here on the worker thread, so no network I/O happens on
                        // the main thread.
                        val serverResponse = response.body?.string().toString()
                        requireActivity().runOnUiThread{
                            // The view can be destroyed after this block is posted, so the block
                            // rechecks the binding before it runs.
                            if (_binding == null) return@runOnUiThread
                            binding.preloaderConstraint.visibility = View.INVISIBLE

                            val json = JSONObject(serverResponse)

                            val ac = AdvClass()
                            if (!ac.checkErrorMess(json, requireContext())) {
                                // If "payment_detail" is missing, the text is set to an empty
                                // string.
                                val paymentDetail = json.optString("payment_detail", "")
                                binding.bottomSheetPaymentReceiptContent.text = paymentDetail
                            }

                            val ac2 = AdvClass()
                            // This call runs on the same JSON whatever checkErrorMess returned.
                            ac2.warningCheck(json, requireContext())
                        }
                    }
                }
                }
            }
        })
    }

    companion object {

        /**
         * Android keeps fragment arguments when it recreates the fragment, so onCreateView can
         * read id and source_type again.
         */
        fun newInstance(id: String, source_type: String): BottomSheetPaymentReceipt {
            val bottomSheetPaymentReceipt = BottomSheetPaymentReceipt()
            val args by lazy { Bundle() }
            args.putString("id", id)
            args.putString("source_type", source_type)
            bottomSheetPaymentReceipt.arguments = args
            return bottomSheetPaymentReceipt
        }
    }
}
