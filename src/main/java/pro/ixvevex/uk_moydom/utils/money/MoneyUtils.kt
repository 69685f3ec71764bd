package pro.ixvevex.uk_moydom.utils.money

import kotlin.math.roundToLong

import pro.ixvevex.uk_moydom.adv_classes.double_to_string

/**
 * Перевод копеек в строку
 */
fun Long.coinsToString(): String =
    double_to_string( this.toDouble() / 100 )

/**
 * Перевод копеек в строку с валютой
 */
fun Long.coinsToStringRub(): String =
    "${this.coinsToString()} \u20BD"


fun Long.coinsSeparateByRubAndKop(): Pair<String, String>{
    val data = this.coinsToString()
    // If the string is "123.45", this gives ("123", "45"). Without a '.', both halves are the
    // whole string, because substringAfter returns the input when the delimiter is missing.
    return Pair(data.substringBefore("."), data.substringAfter("."))
}


// рубли в копейки
fun Double.rublesToCoins(): Long {
    // Rounding absorbs floating error: 0.29 * 100 is 28.999999999999996, which becomes 29.
    return ( this * 100 ).roundToLong()
}


/**
 * Расчёт суммы комиссии в копейках по проценту
 */
fun Long.calculateCommissionSum(percentCommission: Double) : Long{
    // A non-positive sum or percent gives 0 commission. For example, 10000 kopecks at 2.5 gives
    // 250.
    if (!(percentCommission > 0.0 && this > 0L)) return 0
    return ((this * percentCommission)/100).roundToLong()
}


/**
 * Перевод копеек в рубли
 */
fun Long.coinsToDouble(): Double =
    ( this.toDouble() / 100 )

// The same conversions called with the value as an argument.
@JvmName("coinsToStringOf")
fun coinsToString(coins: Long): String = coins.coinsToString()
@JvmName("coinsToStringRubOf")
fun coinsToStringRub(coins: Long): String = coins.coinsToStringRub()
@JvmName("coinsSeparateByRubAndKopOf")
fun coinsSeparateByRubAndKop(coins: Long): Pair<String, String> = coins.coinsSeparateByRubAndKop()
@JvmName("rublesToCoinsOf")
fun rublesToCoins(rubles: Double): Long = rubles.rublesToCoins()
@JvmName("calculateCommissionSumOf")
fun calculateCommissionSum(coins: Long, percentCommission: Double): Long = coins.calculateCommissionSum(percentCommission)
