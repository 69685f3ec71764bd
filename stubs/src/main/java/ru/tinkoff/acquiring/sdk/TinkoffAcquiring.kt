// Stand-in for TinkoffAcquiring of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no
// registry serves): only the members the app calls. It reaches no bank: the terminal it reports offers
// no extra payment methods, and the sessions it is asked to prepare are never used, because the
// stand-in main form (MainFormLauncher) ends every payment unpaid.
package ru.tinkoff.acquiring.sdk

import android.content.Context
import ru.tinkoff.acquiring.sdk.responses.TerminalInfo

class TinkoffAcquiring(
    val context: Context,
    val terminalKey: String,
    val publicKey: String
) {

    /** Answers at once with a terminal that offers no payment method beyond the card form. */
    fun checkTerminalInfo(
        onSuccess: (TerminalInfo?) -> Unit,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        onSuccess(TerminalInfo(terminalKey, emptyList()))
    }

    /** The stand-in has no Mir Pay; there is no session to prepare. */
    fun initMirPayPaymentSession() = Unit

    /** The stand-in has no T-Pay; there is no session to prepare. */
    fun initTinkoffPayPaymentSession() = Unit

    /** The stand-in has no fast payment system (SBP); there is no session to prepare. */
    fun initSbpPaymentSession() = Unit
}
