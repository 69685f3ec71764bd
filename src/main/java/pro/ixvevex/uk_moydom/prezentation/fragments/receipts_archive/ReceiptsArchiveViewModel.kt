/*
 * Turns the receipts list into a flat archive list for display: a year header, then one entry per
 * month of that year with its receipt count.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts_archive

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import pro.ixvevex.uk_moydom.domain.payment.payment.Receipt

@HiltViewModel
class ReceiptsArchiveViewModel @Inject constructor(
) : ViewModel() {
    val receipts = MutableStateFlow(listOf<Receipt>())
    val content: Flow<List<ReceiptArchiveListItem>> = receipts.map { receiptsList ->
        val content = mutableListOf<ReceiptArchiveListItem>()
        // Sorting newest first before grouping puts years and months in descending order, since
        // groupBy keeps the order in which keys are first seen.
        val receiptsByDate = receiptsList.sortedByDescending { it.date }
        val receiptsByYear = receiptsByDate.groupBy { it.date.year }
        receiptsByYear.forEach {
            content.add(YearReceiptArchiveItem(it.key))
            val receiptsByMonth = it.value.groupBy { it.date.month }
            receiptsByMonth.forEach {
                // Every receipt in this month group shares one year, so the first one's year is
                // used; three receipts from one month give an entry with count 3.
                content.add(MonthReceiptArchiveItem(it.key, it.value.first().date.year, it.value.size))
            }
        }
        content
    }

}
