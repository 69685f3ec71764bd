/*
 * Tells a list differ how to match SomeData items: two items of the same type, Document or
 * DocumentDir, are the same entry when their ids match and unchanged when they are equal by ==,
 * while any other pairing, including a Document and a DocumentDir sharing an id, never matches.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.documents_list

import androidx.recyclerview.widget.DiffUtil
import pro.ixvevex.uk_moydom.domain.documents.Document
import pro.ixvevex.uk_moydom.domain.documents.DocumentDir
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

class DiffCallback : DiffUtil.ItemCallback<SomeData>() {

    override fun areItemsTheSame(oldItem: SomeData, newItem: SomeData): Boolean {
        return when (oldItem) {
            is Document -> {
                if (newItem !is Document) return false
                return oldItem.id == newItem.id
            }
            is DocumentDir -> {
                if (newItem !is DocumentDir) return false
                return oldItem.id == newItem.id
            }
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; a false result makes that
     * row rebind.
     */
    override fun areContentsTheSame(oldItem: SomeData, newItem: SomeData): Boolean {
        return when (oldItem) {
            is Document -> {
                if (newItem !is Document) return false
                return oldItem == newItem
            }
            is DocumentDir -> {
                if (newItem !is DocumentDir) return false
                return oldItem == newItem
            }
            else -> false
        }
    }
}
