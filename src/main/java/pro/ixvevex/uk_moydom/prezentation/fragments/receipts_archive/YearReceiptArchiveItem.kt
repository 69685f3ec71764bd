/*
 * Header row that marks one year in the receipts archive list.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

data class YearReceiptArchiveItem(
    val year: Int,
) : ReceiptArchiveListItem
