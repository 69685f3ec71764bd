/*
 * Walks the user through a three-page guide to opening the barrier in a bottom sheet and records
 * when the guide is finished. The Next button moves the step field from 1 to 3, changing the
 * caption and picture and calling setProgressImage to highlight the matching indicator. On page 3
 * it stores "finish" in the default shared preferences and closes. The Open button stores the same
 * flag, closes this sheet and opens BottomSheetBarriers with this sheet's target fragment.
 * onViewCreated keeps the sheet fully expanded.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetBarrierInfoBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers.BottomSheetBarriers

@AndroidEntryPoint
class BottomSheetBarrierInfo: Hilt_BottomSheetBarrierInfo() {

    companion object {
        fun newInstance(): BottomSheetBarrierInfo {
            return BottomSheetBarrierInfo()
        }
    }

    private var _binding: BottomSheetBarrierInfoBinding? = null
    private val binding get() = _binding!!

    /**
     * The current guide page starts at 1, and only the Next handler changes it, one page at a
     * time.
     */
    private var step = 1

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetBarrierInfoBinding.inflate(inflater, container, false)

        binding.bottomSheetBarrierButtonInfoNext.setOnClickListener {
            when(step) {
                // Going from page 1 to page 2 changes only the caption, the image and the progress
                // indicator.
                1 -> {
                    binding.bottomSheetBarrierTextviewInfoInfo2.text = "Позвоните по указанному номеру"
                    binding.bottomSheetBarrierImageviewInfoInfo.setImageResource(R.drawable.image_barrier_info_step_two)
                    step = 2
                    setProgressImage(step)
                }
                // Entering page 3 enables the Open button and relabels Next, so the next press on
                // Next takes the finishing branch.
                2 -> {
                    binding.bottomSheetBarrierTextviewInfoInfo2.text = "Шлагбаум примет звонок и откроет проезд"
                    binding.bottomSheetBarrierImageviewInfoInfo.setImageResource(R.drawable.image_barrier_info_step_three)
                    binding.bottomSheetBarrierButtonInfoOpen.isEnabled = true
                    binding.bottomSheetBarrierButtonInfoNext.text = "Всё понятно"
                    step = 3
                    setProgressImage(step)
                }
                // Writes "finish" under the preference key from R.string.barrier_save_field, then
                // closes. The Open button does the same write, so either way out marks the guide
                // as seen.
                3 -> {
                    PreferenceManager.getDefaultSharedPreferences(this.requireContext()).edit {
                        putString(getString(R.string.barrier_save_field), "finish")
                    }
                    this.dismiss()
                }
            }
        }
        // In the handlers shown, isEnabled is set true only when moving from page 2 to page 3.
        binding.bottomSheetBarrierButtonInfoOpen.setOnClickListener {
            PreferenceManager.getDefaultSharedPreferences(this.requireContext()).edit {
                putString(getString(R.string.barrier_save_field), "finish")
            }
            this.dismiss()
            val barriersDialog = BottomSheetBarriers.newInstance()
            // Passes this sheet's target fragment and request code 303 on to the new sheet, so it
            // can address the fragment that opened this guide.
            barriersDialog.setTargetFragment(targetFragment, 303)
            barriersDialog.show(requireActivity().supportFragmentManager, "TAG")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every layout pass, not just once. Each pass finds the dialog's
        // design_bottom_sheet frame, forces it to STATE_EXPANDED and sets peekHeight to 0, so the
        // sheet is not left half-open.
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            val modalBottomSheetDialog = dialog as BottomSheetDialog
            val modalBottomSheet: FrameLayout? =
                modalBottomSheetDialog.findViewById(pro.ixvevex.uk_moydom.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(modalBottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }

    /**
     * Tints one of the three progress images with button_color and the other two with light_grey;
     * for example, step 2 highlights only the second. A value outside 1..3 changes nothing.
     */
    private fun setProgressImage(step: Int) {
        when(step) {
            1 -> {
                binding.bottomSheetBarrierImageviewInfoProgressOne.setColorFilter(ContextCompat.getColor(requireContext(), R.color.button_color), PorterDuff.Mode.SRC_IN)
                binding.bottomSheetBarrierImageviewInfoProgressTwo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey), PorterDuff.Mode.SRC_IN)
                binding.bottomSheetBarrierImageviewInfoProgressThree.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey), PorterDuff.Mode.SRC_IN)
            }
            2 -> {
                binding.bottomSheetBarrierImageviewInfoProgressOne.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey), PorterDuff.Mode.SRC_IN)
                binding.bottomSheetBarrierImageviewInfoProgressTwo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.button_color), PorterDuff.Mode.SRC_IN)
                binding.bottomSheetBarrierImageviewInfoProgressThree.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey), PorterDuff.Mode.SRC_IN)
            }
            3 -> {
                binding.bottomSheetBarrierImageviewInfoProgressOne.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey), PorterDuff.Mode.SRC_IN)
                binding.bottomSheetBarrierImageviewInfoProgressTwo.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_grey), PorterDuff.Mode.SRC_IN)
                binding.bottomSheetBarrierImageviewInfoProgressThree.setColorFilter(ContextCompat.getColor(requireContext(), R.color.button_color), PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
