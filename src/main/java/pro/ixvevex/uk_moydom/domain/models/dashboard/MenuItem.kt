/*
 * Menu entry holding an action string, a coin amount, texts and a nested Expected.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class MenuItem(
    val action: String,
    val amountCoins: Long,
    val description: String,
    val name: String,
    val expected: Expected
)
