/*
 * Groups receipt URLs, the paper-receipt enabled and selected flags, archive visibility and
 * archived receipts in one immutable value.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

data class ReceiptState(
    val receipts: List<String>,
    val isPaperReceiptEnabled: Boolean,
    val isPaperReceiptSelected: Boolean,
    val isArchiveVisible: Boolean,
    val receiptsArchive: ReceiptArchive
)
