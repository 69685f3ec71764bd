// Stand-in for the camera card scanner of the Tinkoff acquiring SDK (ru.tinkoff.acquiring:cardio, which
// no registry serves): a scan contract that opens no camera and finds no card.
package ru.tinkoff.cardio

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object CameraCardIOScannerContract : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(ACTION_SCAN_CARD).setPackage(context.packageName)

    override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<String?> =
        SynchronousResult(null)

    override fun parseResult(resultCode: Int, intent: Intent?): String? = null

    private const val ACTION_SCAN_CARD = "ru.tinkoff.cardio.SCAN_CARD"
}
