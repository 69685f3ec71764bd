/*
 * Groups an income and a debt amount in coins with texts and indications.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class Expected(
    val incomeCoins: Long,
    val debtCoins: Long,
    val name: String,
    val description: String,
    val indications:List<Indication>,
)
