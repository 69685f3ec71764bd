/*
 * Bottom sheet fragment whose view binding exists only between onCreateView and onDestroyView;
 * once the view is created, setListeners wires one button to dismiss the sheet and another to open
 * the system battery optimization settings screen.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_intercom_info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.databinding.BottomSheetIntercomInfoBinding

@AndroidEntryPoint
class BottomSheetIntercomInfo : Hilt_BottomSheetIntercomInfo() {

    private var _binding: BottomSheetIntercomInfoBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so code
     * may only touch it while the view exists.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetIntercomInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released even though the fragment
        // instance can outlive its view.
        _binding = null
    }

    private fun setListeners() {
        with(binding){
            okButton.setOnClickListener {
                dismiss()
            }
            toBatterySettingsButton.setOnClickListener {
                try {
                    val i = Intent()
                    i.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    // If no activity handles this action, the ActivityNotFoundException is caught
                    // and the click does nothing.
                    startActivity(i)
                }catch (e: ActivityNotFoundException) {
                }
            }
        }
    }


    companion object {

        fun newInstance(): BottomSheetIntercomInfo =
            BottomSheetIntercomInfo()
    }

}
