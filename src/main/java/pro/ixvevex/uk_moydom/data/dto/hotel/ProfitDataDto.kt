/*
 * Converts one month's income and debt record into ProfitData. It maps both nested sums to domain
 * objects and splits the month string into a Month and a Year.
 */
package pro.ixvevex.uk_moydom.data.dto.hotel

import com.google.gson.annotations.SerializedName
import java.time.Month
import java.time.Year
import pro.ixvevex.uk_moydom.domain.models.hotel.ProfitData

data class ProfitDataDto(
    @SerializedName("id") val id: Long,
    @SerializedName("account") val account: String,
    @SerializedName("income_coins") val incomeCoins: PaymentSumDto,
    @SerializedName("debt_coins") val debtCoins: PaymentSumDto,
    @SerializedName("month") val month: String,
    @SerializedName("updated_at") val updatedAt: String
) {
    fun toProfitData(): ProfitData {
        val incomeSum = incomeCoins.toPaymentSum()
        val debtSum = debtCoins.toPaymentSum()
        // "month" holds "MM.YYYY"
        val profitMonth = Month.of(month.substringBefore(".").toInt())
        // The year is the text after the first dot. A month number outside 1 to 12 or non-numeric
        // text throws instead of falling back to a default.
        val year = Year.of(month.substringAfter(".").toInt())
        return ProfitData(
            id,
            account,
            incomeSum,
            debtSum,
            year,
            profitMonth
        )
    }
}
