/*
 * Shows a mixed list of Document and DocumentDir items, diffed by DiffCallback. getItemViewType
 * maps each item's class to a layout resource id, onCreateViewHolder turns that id back into the
 * matching holder, and onBindViewHolder hands the item to that holder. Any other SomeData type
 * throws an IllegalStateException at either step.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.documents_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardDocumentBinding
import pro.ixvevex.uk_moydom.databinding.CardDocumentDirBinding
import pro.ixvevex.uk_moydom.domain.documents.Document
import pro.ixvevex.uk_moydom.domain.documents.DocumentDir
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

/**
 * One (SomeData) -> Unit callback serves both holders, because a function that accepts any
 * SomeData can stand in for one that takes a Document or a DocumentDir.
 */
class DocumentsAdapter(
    private val onItemClick: (SomeData) -> Unit
) : ListAdapter<SomeData, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Document -> R.layout.card_document
            is DocumentDir -> R.layout.card_document_dir
            else -> error("unknown item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.card_document -> {
                val binding = CardDocumentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DocumentViewHolder(binding, onItemClick)
            }
            R.layout.card_document_dir -> {
                val binding = CardDocumentDirBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DocumentDirViewHolder(binding, onItemClick)
            }
            else -> error("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The safe casts skip binding rather than throw if a holder of the other class arrives for
        // an item.
        when (item) {
            is Document -> {
                (holder as? DocumentViewHolder)?.bind(item)
            }
            is DocumentDir -> {
                (holder as? DocumentDirViewHolder)?.bind(item)
            }
            else -> error("unknown item type")
        }
    }

}
