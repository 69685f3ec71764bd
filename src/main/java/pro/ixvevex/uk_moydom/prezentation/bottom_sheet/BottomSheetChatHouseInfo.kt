/*
 * Shows a bottom sheet of information about the house chat, with text that depends on whether the
 * ChatUk module is enabled. As soon as the view is created, it stores the string "finish" in the
 * default shared preferences. The OK button only dismisses the sheet.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetChatHouseInfoBinding
import pro.ixvevex.uk_moydom.domain.configuration.Module
import pro.ixvevex.uk_moydom.domain.configuration.checkModule

@AndroidEntryPoint
class BottomSheetChatHouseInfo : BottomSheetDialogFragment() {

    // выставляется при закрытии фрагмента
    var is_cancel = false

    // здесь связываем наш фрагмент с XML решериссом
    private var _binding: BottomSheetChatHouseInfoBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be used between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): BottomSheetChatHouseInfo {
            return BottomSheetChatHouseInfo().apply { arguments = Bundle() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set on every view destruction, whether the user tapped OK or the dialog was cancelled.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetChatHouseInfoBinding.inflate(inflater, container, false)
        val view = binding.root

        if ( checkModule(Module.ChatUk,requireContext()) ){
            binding.textviewInfo.text = getString(R.string.house_chat_description_info_with_chat_uk)
        }else{binding.textviewInfo.text=getString(R.string.house_chat_description_info_without_chat_uk)}

        // сохраняем в настройках отметку "finish" для чата дома

        val myShared = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val editor = myShared.edit()
        // Written each time the view is created, so the marker is saved even if the user never
        // taps OK.
        editor.putString(getString(R.string.chat_house_save_field), "finish")
        editor.apply()

        // закрываем фрагмент
        binding.buttonInfoOk.setOnClickListener {
            dismiss()
        }

        return view
    }
}
