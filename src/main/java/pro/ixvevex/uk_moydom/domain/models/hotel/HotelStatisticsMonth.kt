/*
 * Holds one month's income and debt values, each with a display label.
 */
package pro.ixvevex.uk_moydom.domain.models.hotel

data class HotelStatisticsMonth(
    val month: String,
    val valueIncome: Float,
    val valueDebt: Float,
    val labelIncome: String,
    val labelDebt: String
)
