// Stand-in for Money of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no registry serves):
// an amount in coins (kopecks) and its text for people, e.g. 123456 coins -> "1 234,56 ₽".
package ru.tinkoff.acquiring.sdk.utils

class Money private constructor(val coins: Long) {

    fun toHumanReadableString(): String {
        val sign = if (coins < 0) "-" else ""
        val abs = Math.abs(coins)
        val rubles = (abs / 100).toString().reversed().chunked(3).joinToString(" ").reversed()
        val kopecks = abs % 100
        val fraction = if (kopecks == 0L) "" else ",%02d".format(kopecks)
        return "$sign$rubles$fraction \u20BD"
    }

    companion object {
        @JvmStatic
        fun ofCoins(coins: Long): Money = Money(coins)
    }
}
