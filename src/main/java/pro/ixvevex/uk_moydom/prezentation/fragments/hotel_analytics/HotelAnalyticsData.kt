/*
 * Turns a list of ProfitData amounts in coins into yearly totals, per-month summary lists and
 * chart inputs. The month lists drop months where income and debt are both zero. getGraphData
 * divides each month's income and debt by getRoundedMaxValue, and a value equal to that maximum
 * becomes 1. That maximum is the largest single amount rounded up to whole rubles divisible by 4.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics

import pro.ixvevex.uk_moydom.domain.models.hotel.HotelStatisticsMonth
import pro.ixvevex.uk_moydom.domain.models.hotel.ProfitData
import pro.ixvevex.uk_moydom.domain.models.hotel.SumItemData
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow

data class HotelAnalyticsData(
    val data: List<ProfitData>
) {

    fun getIncomeInYear(): Long{
        var sum: Long = 0
        data.forEach {
            sum += it.incomeCoins.coins
        }
        return sum
    }

    fun getDebtInYear(): Long{
        var sum: Long = 0
        data.forEach {
            sum += it.debtCoins.coins
        }
        return sum
    }

    /**
     * Negative when yearly debt exceeds income.
     */
    fun getProfitInYear(): Long { return getIncomeInYear() - getDebtInYear() }

    fun getIncomeListMonth(): List<SumItemData>{
        return data
            .filter {it.incomeCoins.coins > 0 || it.debtCoins.coins > 0}
            .map { it.toSumItemIncome()
        }
    }

    fun getDebtListMonth(): List<SumItemData>{
        return data
            .filter {it.incomeCoins.coins > 0 || it.debtCoins.coins > 0}
            .map { it.toSumItemDebt()
        }
    }

    fun getProfitListMonth(): List<SumItemData>{
        return data
            .filter {it.incomeCoins.coins > 0 || it.debtCoins.coins > 0}
            .map { it.toSumItemProfit() }
    }

    fun getGraphData(): List<HotelStatisticsMonth>
            = data.map { it ->
                HotelStatisticsMonth(
                    month = it.month.value.toString(),
                    valueIncome = ((it.incomeCoins.coins.toDouble()  / getRoundedMaxValue().toDouble()).toFloat()),
                    valueDebt = ((it.debtCoins.coins.toDouble()  / getRoundedMaxValue().toDouble()).toFloat()),
                    labelIncome = "Доходы",
                    labelDebt = "Расходы",
                )
    }

    private fun getMaxValue(): Long{
        // Returns 0 for an empty list because maxOf would throw there.
        if (data.isEmpty()) return 0
        return data.maxOf { max(it.debtCoins.coins, it.incomeCoins.coins)}
    }

    /**
     * округление макс знач для графика
     */

    fun getRoundedMaxValue(): Long{
        return smartRound(getMaxValue())
    }

    private fun smartRound(kopecks: Long): Long {
        val amountInRub = kopecks.toDouble() / 100
        // The exponent is the digit count of the whole rubles plus one, minus one. 1234.56 rub
        // gives 1235, so exponent 3 and step 1000, and 999 rub also gives step 1000.
        val exponent = (amountInRub.toInt() + 1).toString().length - 1
        var step = 10.0.pow(exponent).toFloat().toInt()

        // Rounds up to a multiple of step, so 1234.56 rub becomes 2000.
        var roundedRub = (ceil(amountInRub / step) * step).toLong()

        // Проверяем кратность 4
        while (roundedRub % 4 > 0) {
            roundedRub += step
        }

        return (roundedRub * 100)
    }
}
