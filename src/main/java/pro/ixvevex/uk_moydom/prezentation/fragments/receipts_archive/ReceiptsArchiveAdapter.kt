/*
 * Turns a list of month and year entries into receipts archive rows. getItemViewType uses each
 * row's layout resource id as its view type, onCreateViewHolder inflates the matching card and
 * holder for that id, and onBindViewHolder hands the item to that holder. DiffCallback compares
 * old and new lists, and only month rows get the click callback.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardDateInCenterBinding
import pro.ixvevex.uk_moydom.databinding.CardReceiptsMonthBinding

class ReceiptsArchiveAdapter(
    private val onItemClick: (MonthReceiptArchiveItem) -> Unit
) : ListAdapter<ReceiptArchiveListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Because the layout id is the view type, the branches here and in onCreateViewHolder must
     * stay in step: a new row kind needs a branch in each, or these throw.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MonthReceiptArchiveItem -> R.layout.card_receipts_month
            is YearReceiptArchiveItem -> R.layout.card_date_in_center
            else -> throw IllegalStateException("unknown item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.card_date_in_center -> {
                val binding = CardDateInCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                YearViewHolder(binding)
            }
            R.layout.card_receipts_month -> {
                val binding = CardReceiptsMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MonthViewHolder(binding,onItemClick)
            }

            else -> throw IllegalStateException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // If the holder is not of the matching kind, the safe cast gives null and the row is left
        // unbound instead of crashing.
        when (val item = getItem(position)){
            is MonthReceiptArchiveItem -> {
                (holder as? MonthViewHolder)?.bind(item)
            }
            is YearReceiptArchiveItem ->{
                (holder as? YearViewHolder)?.bind(item)
            }
            else -> throw IllegalStateException("unknown item type")
        }
    }


}
