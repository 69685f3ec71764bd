/*
 * Shows a bottom sheet with an info text and an OK button that closes it. The text's movement
 * method is set so that links inside it respond to taps. isCancel becomes true once the view is
 * destroyed.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import pro.ixvevex.uk_moydom.databinding.BottomSheetOfferApproveBinding

@AndroidEntryPoint
class BottomSheetOfferApprove : BottomSheetDialogFragment() {

    private var _binding: BottomSheetOfferApproveBinding? = null
    /**
     * Set to true in onDestroyView and not reset in this class.
     */
    var isCancel = false

    private val binding: BottomSheetOfferApproveBinding
        get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetOfferApproveBinding.inflate(inflater, container, false)
        // Without LinkMovementMethod, link spans in the text would render but not react to taps.
        binding.info.movementMethod = LinkMovementMethod.getInstance()
        binding.buttonOk.setOnClickListener {
            this.dismiss()
        }
        return binding.root
    }

    companion object {
        /**
         * Takes no arguments, so the sheet needs no Bundle.
         */
        fun newInstance(): BottomSheetOfferApprove {
            return BottomSheetOfferApprove()
        }
    }

}
