/*
 * Binds a DocumentDir to a card by showing its name and reporting clicks on the whole card with
 * the bound item.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.documents_list

import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.databinding.CardDocumentDirBinding
import pro.ixvevex.uk_moydom.domain.documents.DocumentDir

class DocumentDirViewHolder(
    private val binding: CardDocumentDirBinding,
    private val onItemClick: (DocumentDir) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DocumentDir) {
        // Set anew on each bind so a recycled holder reports its current item, not an earlier one.
        binding.root.setOnClickListener {
            onItemClick(item)
        }
        binding.name.text = item.name
    }
}
