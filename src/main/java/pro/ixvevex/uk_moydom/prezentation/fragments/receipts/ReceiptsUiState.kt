/*
 * Pairs one month with the receipt URLs shown for it.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts

import java.time.Month

data class ReceiptsUiState(
    val month: Month,
    val receipts: List<String> // receipt URLs
)
