/*
 * Process-wide holders for the application and its context, set once by initFactory, plus factory
 * functions that build a new connectivity checker, permission or service requester, or QR detector
 * on each call. initFactory must run first, as MainApplication.onCreate does; otherwise the
 * context-based factories throw on the uninitialized lateinit.
 */
package pro.ixvevex.uk_moydom.bas_ip

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.QRCodeDetector
import pro.ixvevex.uk_moydom.bas_ip.core.connectivity.Connectivity
import pro.ixvevex.uk_moydom.bas_ip.core.connectivity.ConnectivityImpl
import pro.ixvevex.uk_moydom.bas_ip.core.requester.permission.PermissionRequester
import pro.ixvevex.uk_moydom.bas_ip.core.requester.permission.PermissionRequesterImpl
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.ServiceRequester
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.ServiceRequesterImpl

lateinit var application: Application
private lateinit var applicationContent: Context

fun initFactory(pApplication: Application) {
    application = pApplication
    // The stored context is the application context, so objects built from it do not hold an
    // activity.
    applicationContent = application.applicationContext
    // The access-key SDK (org.lansaria.Api) works with the application's context too.
    org.lansaria.initFactory(pApplication) {}
}

fun connectivity(): Connectivity = ConnectivityImpl(applicationContent)

fun permissionRequester(activity: Activity, requestCode: Int): PermissionRequester {
    return PermissionRequesterImpl(
        activity,
        requestCode
    )
}

fun serviceRequester(activity: Activity, requestCode: Int): ServiceRequester {
    return ServiceRequesterImpl(
        activity,
        requestCode
    )
}

fun qrCodeDetector() = QRCodeDetector(barcodeDetector())

fun barcodeDetector(): BarcodeDetector  {
   // The detector is limited to QR codes.
   return BarcodeDetector.Builder(applicationContent)
       .setBarcodeFormats(Barcode.QR_CODE)
       .build()
}
