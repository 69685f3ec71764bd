/*
 * Shows a bottom sheet for editing an author's first name, last name, third name and phone.
 * newInstance packs the four strings into the arguments, and onCreateView reads them, fills the
 * text fields and embeds a PhoneInputLayout child fragment seeded with the phone. On send, an
 * invalid phone only sets an error; a valid one is handed with the names to the target fragment
 * through SaveAuthorDialogListener, and the sheet closes. The binding exists only between
 * onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetAuthorBinding
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.PhoneInputLayout

@AndroidEntryPoint
class BottomSheetAuthor: BottomSheetDialogFragment(),
    PhoneInputLayout.OnPhoneChangedListener {

    private var _binding: BottomSheetAuthorBinding? = null
    /**
     * Throws if used before inflation or after onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    private lateinit var phoneInputFragment: PhoneInputLayout     //поле ввода телефона

    /**
     * Set only when arguments exist, so the sheet must be built through newInstance; author_phone
     * is read unconditionally below.
     */
    private lateinit var author_name:String
    private lateinit var author_lastname:String
    private lateinit var author_thirdname:String
    private lateinit var author_phone:String
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        _binding = BottomSheetAuthorBinding.inflate(inflater, container,false)
        val view: View = binding.root

        // установка параметров
        if (arguments != null) {
            // A missing key yields null, and Kotlin's toString on null gives the text "null",
            // which then appears in the field.
            author_name = requireArguments().getString("name").toString()
            author_lastname = requireArguments().getString("lastname").toString()
            author_thirdname = requireArguments().getString("thirdname").toString()
            author_phone = requireArguments().getString("phone").toString()
        }


        // создание экземпляра PhoneInputLayout
        phoneInputFragment = PhoneInputLayout.newInstance(author_phone)

        // вставка поля ввода телефона
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // replace swaps out any fragment already in the input_phone container, so a recreated view
        // does not stack a second phone field.
        transaction.replace(R.id.input_phone,phoneInputFragment)
        transaction.commit()

        // установка значений из параметров
        binding.authorEtName.setText(author_name)

        binding.authorEtLastname.setText(author_lastname)
        binding.authorEtThirdname.setText(author_thirdname)


        // прослушиватель нажатия на кнопку отправки
        binding.authorButtonSend.setOnClickListener {

            // проверка номера телефона
            if (!phoneInputFragment.isValidPhone){
                phoneInputFragment.etPhone.error = "неверный формат"
            }
            else{
                // The target fragment must implement the listener or this cast throws; the phone
                // comes from the child fragment's current value, not the arguments.
                val fragment = targetFragment as SaveAuthorDialogListener
                fragment.onFinishDialog(
                    binding.authorEtName.text.toString(),
                    binding.authorEtLastname.text.toString(),
                    binding.authorEtThirdname.text.toString(),
                    phoneInputFragment.phone
                )
                this.dismiss()
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewTreeObserver = view.viewTreeObserver
        // Runs on every layout pass and is not removed, so the sheet is pushed back to expanded
        // each time the layout changes.
        viewTreeObserver.addOnGlobalLayoutListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds this fragment's content
            // inside the dialog.
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                pro.ixvevex.uk_moydom.R.id.design_bottom_sheet
            ) as FrameLayout
            val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }


    companion object{
        /**
         * Keys written here must match those read in onCreateView.
         */
        fun newInstance(name:String,lastname:String,thirdname:String,phone:String): BottomSheetAuthor {
            val sb_author = BottomSheetAuthor()
            val args = Bundle()
            args.putString("name",name)
            args.putString("lastname",lastname)
            args.putString("thirdname",thirdname)
            args.putString("phone",phone)
            sb_author.arguments = args
            return sb_author
        }
    }

    // передаёт введённые данные автора вызывающему фрагменту
    interface SaveAuthorDialogListener {
        /**
         * Callers receive the third name in second_name, matching the argument order used on send.
         */
        fun onFinishDialog(
            first_name:String,
            last_name:String,
            second_name:String,
            phone:String)
    }

    override fun OnPhoneChanged(validPhone: Boolean) {
        // Enables sending only while the phone is valid; the binding getter requires the view to
        // still exist.
        binding?.authorButtonSend?.isEnabled = validPhone
    }

}
