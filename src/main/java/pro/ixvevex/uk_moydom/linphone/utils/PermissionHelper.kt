package pro.ixvevex.uk_moydom.linphone.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * One instance for the whole app: required(context) makes it on first use and get() returns it
 * afterwards. It keeps the application context only, so no activity is held.
 */
class PermissionHelper private constructor(context: Context) {

    companion object : SingletonHolder<PermissionHelper, Context>(::PermissionHelper) {
        private const val REQUEST_MIC_PERMISSION = 0
    }

    private val appContext: Context = context.applicationContext

    /**
     * Asks for the microphone, which the intercom call needs, only while it is not granted; the
     * answer arrives in the activity's onRequestPermissionsResult.
     */
    fun requestMicPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MIC_PERMISSION)
        }
    }
}
