/*
 * Data for one month row in the receipts archive, with its document count.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import java.time.Month

data class MonthReceiptArchiveItem(
    val month: Month,
    val year: Int,
    val docsCount: Int
) : ReceiptArchiveListItem
