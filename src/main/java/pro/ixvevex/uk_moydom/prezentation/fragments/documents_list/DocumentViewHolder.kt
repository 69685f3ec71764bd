/*
 * Binds a Document to a card that shows its name and description, plus an icon chosen from how
 * many files and links it has and, for a lone file, from that file's MIME type; clicks on the card
 * report the bound item.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.documents_list

import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardDocumentBinding
import pro.ixvevex.uk_moydom.domain.documents.Document
import pro.ixvevex.uk_moydom.utils.text.MimeTypes

class DocumentViewHolder(
    private val binding: CardDocumentBinding,
    private val onItemClick: (Document) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Document) {
        binding.root.setOnClickListener {
            onItemClick(item)
        }

        binding.name.text = item.name
        binding.description.text = item.description

        // Zero attachments gives the generic icon; 2 files and 0 links, or 1 file and 1 link, give
        // the many icon; 0 files with 1 link falls to the generic icon in the next branch.
        if (item.files.size + item.links.size == 0) {
            binding.document.setImageResource(R.drawable.image_document_other_svg)
        } else if (item.files.size + item.links.size > 1) {
            binding.document.setImageResource(R.drawable.image_document_many_svg)
        } else if (item.files.isEmpty()) {
            binding.document.setImageResource(R.drawable.image_document_other_svg)
        } else {
            // Reached only with exactly one file and no links.
            val mime_type = item.files[0].mime_type
            // Checks run in this order, so a type listed in several MimeTypes groups gets the
            // first matching icon, and a type in none of them gets the generic icon.
            if (mime_type in MimeTypes.msWordMimeType) {
                binding.document.setImageResource(R.drawable.image_document_doc_svg)
            } else if (mime_type in MimeTypes.msExcelMimeType) {
                binding.document.setImageResource(R.drawable.image_document_xls_svg)
            } else if (mime_type in MimeTypes.pdfMimeType) {
                binding.document.setImageResource(R.drawable.image_document_pdf_svg)
            } else if (mime_type in MimeTypes.mp4MimeType) {
                binding.document.setImageResource(R.drawable.image_document_mp4_svg)
            } else if (mime_type in MimeTypes.imageMimeType) {
                binding.document.setImageResource(R.drawable.image_document_img_svg)
            } else {
                binding.document.setImageResource(R.drawable.image_document_other_svg)
            }
        }
    }

}
