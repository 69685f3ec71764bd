/*
 * Shows one month row of the receipts archive by writing the month name and document count into
 * the card, and reports taps on the whole card through the callback the adapter passes in.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import androidx.recyclerview.widget.RecyclerView

import java.time.format.TextStyle
import java.util.Locale

import pro.ixvevex.uk_moydom.databinding.CardReceiptsMonthBinding

class MonthViewHolder(
    private val binding: CardReceiptsMonthBinding,
    private val onItemClick: (MonthReceiptArchiveItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MonthReceiptArchiveItem) {
        // The listener captures this item, so it is set again on every bind when the holder is
        // reused for another row.
        binding.root.setOnClickListener {
            onItemClick(item)
        }

        // Month name in Russian, first letter capitalized
        binding.monthName.text = item.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        binding.cardReceiptsCount.text="${item.docsCount} квит."
    }
}
