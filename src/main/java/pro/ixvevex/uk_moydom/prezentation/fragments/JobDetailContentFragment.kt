/*
 * Shows the details of one job, which arrives as JSON text in the fragment arguments. newInstance
 * stores the text under "job_Json", and onCreateView reads it back and parses it with org.json.
 * The customer name, phone, full address and content go into the text views, and the customer
 * photo is loaded with Picasso when its path passes the URL check. When the "files" array has
 * entries, a ListFilesContainerFragment is placed in a child container. Tapping the phone dials
 * through AdvClass, and the close button goes back through AdvClass.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import org.json.JSONArray
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.databinding.JobDetailContentFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.ListFilesContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

@AndroidEntryPoint
class JobDetailContentFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws if it is used outside that window.
     */
    private var _binding: JobDetailContentFragmentBinding? = null
    private val binding get() = _binding!!
    var job_Json: String? = null
    var is_cancel = false

    companion object {
        /**
         * The key "job_Json" must match the key read in onCreateView; arguments set here are kept
         * by the framework when the fragment is recreated.
         */
        fun newInstance(job_Json: String): JobDetailContentFragment {
            val fragment = JobDetailContentFragment()
            val bundle = Bundle()
            bundle.putString("job_Json", job_Json)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = JobDetailContentFragmentBinding.inflate(inflater, container, false)

        // Arguments are only set by newInstance; when they are absent, a message is shown through
        // AdvClass().messOkFragment.
        if (arguments != null) {
            job_Json = getArguments()?.getString("job_Json")
        } else {
            AdvClass().messOkFragment(
                "Отсутствуют данные о заявке", requireContext(),
                requireActivity().getSupportFragmentManager()
            )
        }

        // optString returns the given fallback for a missing key, so an absent field shows as an
        // empty string.
        val job = JSONObject(job_Json)
        val id: String = job.optString("id", "")
        val customer: String? = job.optString("customer", "") ?: ""
        // The formatted phone is used in three places: the mask, the displayed text and the dial
        // action.
        val phone: String = job.optString("phone", "").toPhoneFormat() ?: ""
        val address = job.optString("address", "")
        val content: String? = job.optString("content", "") ?: ""
        val time: String = job.optString("time", "")
        val full_address = job.optString("full_address", "") ?: ""
        val unread_messages_count = job.optInt("unread_messages_count", 0)
        val files_jsonArray: JSONArray? = job.optJSONArray("files")

        // The string template turns the nested object back into JSON text; a missing key would
        // give the text "null", so the next line decodes only when optJSONObject finds an object.
        val customer_photo: String = "${job.optJSONObject("customer_photo")}"
        val json = AdvClass().get_Json_with_for_decode()
        // Decodes with the Json configuration supplied by AdvClass into File_data, whose path
        // drives the photo load below.
        val desc_customer_photo = if (job.optJSONObject("customer_photo") != null) json.decodeFromString<File_data>(customer_photo) else null

        // установка аватарки заказчика
        if ((desc_customer_photo != null) && (desc_customer_photo.path != null) && (FunctionsValid().isValidUrl(desc_customer_photo.path))) {
            // The placeholder shows while loading; when the path is missing or fails the URL
            // check, the layout's own image stays.
            Picasso.get().load(desc_customer_photo.path).placeholder(R.drawable.image_no_photo)
                .into(binding.masterFragmentDetailJobContantCircleImageUserPhoto)
        }

        // установка фрагмента списка файлов
        if ((files_jsonArray != null) && (files_jsonArray.length() > 0)) {
            // The files array is passed on as its JSON text.
            var fragment_ListFilesContainer = ListFilesContainerFragment.newInstance(
                "${files_jsonArray}"
            )

            // The child fragment manager ties the files list to this fragment, and replace swaps
            // out whatever the container already holds.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.master_fragment_detail_job_contant_fragment_fileslist,
                    fragment_ListFilesContainer
                ).commit()
        }

        // заполнение виджетов данными
        binding.masterFragmentDetailJobContantTextviewUserFio.setText(customer)

        PhoneUtils().installPhoneMask(requireContext(), binding.masterFragmentDetailJobContantTextviewUserPhone, phone)

        binding.masterFragmentDetailJobContantTextviewUserPhone.setText(phone)
        binding.masterFragmentDetailJobContantTextviewUserAdress.setText(full_address)
        binding.masterFragmentDetailJobContantTextviewContant.setText(content)

        // назначение событий
        binding.masterFragmentDetailJobContantTextviewUserPhone.setOnClickListener { view ->
            AdvClass().toPhone(
                requireContext(), "${phone}"
            )
        }

        // закрыть фрагмент
        binding.masterFragmentDetailJobContentButtonClose.setOnClickListener { view ->
            AdvClass().returnToBackFragment(
                requireActivity(), requireActivity().supportFragmentManager
            )
        }

        return binding.root
    }
}
