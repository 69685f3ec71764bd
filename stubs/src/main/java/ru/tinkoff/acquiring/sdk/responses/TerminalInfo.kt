// Stand-in for the terminal description of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which
// no registry serves): the terminal key and the payment methods it offers besides cards.
package ru.tinkoff.acquiring.sdk.responses

data class TerminalInfo(
    val terminalKey: String,
    val paymethods: List<String>
)
