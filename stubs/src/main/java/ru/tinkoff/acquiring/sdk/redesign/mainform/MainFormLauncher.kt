// Stand-in for the main payment form of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:ui, which no
// registry serves): only the members the app calls. There is no bank behind it: the form opens no
// screen and ends every payment unpaid (Canceled) at once, unless a test sets another outcome in
// Contract.standInResult.
package ru.tinkoff.acquiring.sdk.redesign.mainform

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

object MainFormLauncher {

    sealed class Result

    object Canceled : Result()

    class Error(val error: Throwable) : Result()

    class Success(val paymentId: Long) : Result()

    class StartData(val paymentOptions: PaymentOptions)

    object Contract : ActivityResultContract<StartData, Result>() {

        /** How the stand-in form ends: unpaid unless a test sets otherwise. */
        @JvmStatic
        var standInResult: Result = Canceled

        override fun createIntent(context: Context, input: StartData): Intent =
            Intent(ACTION_MAIN_FORM).setPackage(context.packageName)

        override fun getSynchronousResult(context: Context, input: StartData): SynchronousResult<Result> =
            SynchronousResult(standInResult)

        override fun parseResult(resultCode: Int, intent: Intent?): Result = Canceled

        private const val ACTION_MAIN_FORM = "ru.tinkoff.acquiring.sdk.MAIN_FORM"
    }
}
