/*
 * Records one account's monthly income and debt; each converter reduces it to a single coin amount
 * carrying the same id, year and month.
 */
package pro.ixvevex.uk_moydom.domain.models.hotel

import java.time.Month
import java.time.Year

data class ProfitData(
    val id: Long,
    val account: String,
    val incomeCoins: PaymentSum,
    val debtCoins: PaymentSum,
    val year: Year,
    val month: Month

) {
    fun toSumItemIncome(): SumItemData {
        return SumItemData(id, incomeCoins.coins, year, month)
    }

    fun toSumItemDebt(): SumItemData {
        return SumItemData(id, debtCoins.coins, year, month)
    }

    fun toSumItemProfit(): SumItemData {
        // Negative when debt exceeds income: 500 minus 800 coins gives -300.
        return SumItemData(id, incomeCoins.coins - debtCoins.coins, year, month)
    }
}
