/*
 * Tells RecyclerView's list differ which archive rows are the same entry and whether their data
 * changed, so updates animate per row. areItemsTheSame matches rows by their key fields, and
 * areContentsTheSame then compares the two items with ==.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<ReceiptArchiveListItem>() {

    override fun areItemsTheSame(
        oldItem: ReceiptArchiveListItem,
        newItem: ReceiptArchiveListItem
    ): Boolean {
        return when {
            // Month items are identified by month and year together. The same month
            // in two years counts as two different items.
            oldItem is MonthReceiptArchiveItem && newItem is MonthReceiptArchiveItem ->
                oldItem.month == newItem.month && oldItem.year == newItem.year
            oldItem is YearReceiptArchiveItem && newItem is YearReceiptArchiveItem ->
                oldItem.year == newItem.year
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: ReceiptArchiveListItem,
        newItem: ReceiptArchiveListItem
    ): Boolean {
        // A month row and a year row are never equal in content, and neither are rows of any other
        // mixed pair; these fall to false.
        return when {
            oldItem is MonthReceiptArchiveItem && newItem is MonthReceiptArchiveItem ->
                oldItem == newItem
            oldItem is YearReceiptArchiveItem && newItem is YearReceiptArchiveItem ->
                oldItem == newItem
            else -> false
        }
    }
}
