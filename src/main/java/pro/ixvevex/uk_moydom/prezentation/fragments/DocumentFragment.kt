/*
 * Shows one document passed in through the fragment arguments: a rounded preview image, the name,
 * an optional description and, when the document has files or links, a child fragment that lists
 * them. newInstance() stores the Document as a Serializable under input_field_document, and
 * onCreateView() reads it back before filling the views.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.DocumentFragmentBinding
import pro.ixvevex.uk_moydom.domain.documents.Document
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.ListFilesContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

@AndroidEntryPoint
class DocumentFragment : Hilt_DocumentFragment() {

    private var _binding: DocumentFragmentBinding? = null
    private val binding get() = _binding!!
    var is_cancel = false
    /**
     * Filled from the arguments in onCreateView; reading it before that throws, as with any
     * lateinit property.
     */
    lateinit var document: Document

    companion object {
        fun newInstance(document: Document): DocumentFragment {
            return DocumentFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(input_field_document, document)
                }
            }
        }

        const val input_field_document = "document"
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the screen as cancelled and drops the binding, so the destroyed view is not kept
        // in memory.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DocumentFragmentBinding.inflate(inflater, container, false)

        if (arguments != null) {
            document = arguments?.getSerializable(input_field_document) as Document
        } else {
            AdvClass().messOkFragment("Некорректный документ", requireContext(), requireActivity().supportFragmentManager)
        }

        // Начальные значения
        if(FunctionsValid().isValidUrl(document.preview.path)){
            // The preview is loaded only when its path is a valid URL. Picasso shows the
            // unknown-file icon while loading and rounds the corners with radius 100 and no
            // margin.
            Picasso.get()
                .load(this.document.preview.path)
                .placeholder(R.drawable.ic_file_unknown)
                .transform(RoundedCornersTransformation(100, 0))
                .into(binding.preview)
        }

        binding.title.text = document.name

        // An empty description hides its view instead of leaving a blank line.
        if (document.description.count() > 0) binding.description.text = document.description
        else binding.description.visibility = View.GONE

        if (document.files.count() > 0 || document.links.count() > 0) {
            // Files come first, then links, in one list; Gson turns the list into a JSON string
            // because the child fragment takes its input as a string.
            val list_files = listOf(
                document.files,
                document.links,
            )
                .flatten()

            val gson = Gson()
            var jsonInString = gson.toJson(list_files)

            // replace swaps out any fragment already in that container.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.master_fragment_detail_job_contant_fragment_fileslist,
                    ListFilesContainerFragment.newInstance(
                        jsonInString
                    )
                )
                .commit()
        }

        binding.buttonClose.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        return binding.root
    }

}
