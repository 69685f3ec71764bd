/*
 * Binds a receipts archive year header: bind converts the item's year to text and puts it in the
 * card's date text view.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import androidx.recyclerview.widget.RecyclerView

import pro.ixvevex.uk_moydom.databinding.CardDateInCenterBinding

/**
 * Year header row; it takes no clicks.
 */
class YearViewHolder(
    private val binding: CardDateInCenterBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: YearReceiptArchiveItem) {
        binding.cardDateTextview.text = item.year.toString()
    }
}
