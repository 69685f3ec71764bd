// Stand-in for the T-Pay/Mir Pay checks of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no
// registry serves): whether a terminal offers each method.
package ru.tinkoff.acquiring.sdk.redesign.tpay.models

import ru.tinkoff.acquiring.sdk.responses.TerminalInfo

fun TerminalInfo.enableTinkoffPay(): Boolean = paymethods.contains("TinkoffPay")

fun TerminalInfo.enableMirPay(): Boolean = paymethods.contains("MirPay")
