/*
 * Holds one payment history entry as strings; every field except amount defaults to empty.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

data class PaymentHistoryItem(
    val id: String = "",
    val title: String = "",
    val amount: String,
    val time: String = "",
    val date: String = "",
    val sourceType: String = ""
)
