/*
 * Pads one year's profit entries to twelve, one per month in calendar order.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import java.time.Month
import pro.ixvevex.uk_moydom.domain.models.hotel.PaymentSum
import pro.ixvevex.uk_moydom.domain.models.hotel.ProfitData

// Builds one entry per month, filling months without data with empty entries
internal fun List<ProfitData>.insertEmptyMonths(): List<ProfitData> {
    if (isEmpty()) return this
    var maxId = maxOf { it.id }
    return Month.values().map { month ->
        val data = firstOrNull {it.month == month}
        // maxId rises for every month, including those with data, so a placeholder's id is always
        // above every existing id: with max id 5, a missing January gets 6 and a missing March
        // gets 8.
        maxId++
        ProfitData(
            id = data?.id ?: maxId,
            account = data?.account ?: "",
            incomeCoins = data?.incomeCoins ?: PaymentSum(0L, 0.0, ""),
            debtCoins = data?.debtCoins ?: PaymentSum(0L, 0.0, ""),
            year = first().year,
            month = month
        )
    }
}
