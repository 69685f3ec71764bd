/*
 * Walks a fragment through the permissions an intercom feature needs: posting notifications,
 * recording audio and, on Android 14 and later, full-screen intents. attach stores the fragment
 * and registers one RequestPermission launcher per permission. Each launcher's result callback
 * leads on to the next permission, so one answer triggers the next check.
 * checkPermissionsForIntercom starts the chain, and each step either passes straight on when
 * nothing is needed or shows a toast or dialog that leads to the system prompt or a settings
 * screen. Most methods dereference the fragment with !!, so they need an attached fragment between
 * attach and detach.
 */
package pro.ixvevex.uk_moydom.system

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.extensions.showToast

/**
 * Has no constructor arguments and keeps per-fragment state, so an instance serves one attached
 * fragment at a time.
 */
class PermissionHelper @Inject constructor() {

    /**
     * Host for contexts, dialogs, launchers and settings activities; null before attach and after
     * detach.
     */
    private var fragment: Fragment? = null

    /**
     * Set only through attach; the request functions launch them with ?., so a launch while they
     * are null does nothing.
     */
    private var requestPermissionNotificationLauncher: ActivityResultLauncher<String>? = null
    private var requestPermissionRecordingLauncher: ActivityResultLauncher<String>? = null
    private var requestPermissionFullScreenIntentLauncher: ActivityResultLauncher<String>? = null

    /**
     * Must run early in the fragment's lifecycle, before it is started, because
     * registerForActivityResult rejects registrations made later.
     */
    fun attach(fragment: Fragment) {
        this.fragment = fragment

        registerActivityResultContractsForIntercom()
    }

    /**
     * Only drops this helper's references; the registrations themselves stay tied to the
     * fragment's lifecycle.
     */
    fun detach() {
        fragment = null

        requestPermissionNotificationLauncher = null
        requestPermissionRecordingLauncher = null
        requestPermissionFullScreenIntentLauncher = null
    }

    /**
     * These lambdas run when a system prompt returns, so they, not the nextBlock given to the
     * request functions, decide what follows a prompt. Notification leads to recording and then
     * full-screen, recording leads to full-screen, and full-screen has no further step.
     */
    private fun registerActivityResultContractsForIntercom() {
        registerActivityResultNotificationsContract {
            requestPermissionRecording {
                requestPermissionFullScreenIntent()
            }
        }
        registerActivityResultRecordingContract {
            requestPermissionFullScreenIntent()
        }
        registerActivityResultFullScreenIntentContract()
    }

    /**
     * Example on Android 13 with notifications granted and microphone never asked: the
     * notification step calls its block at once, the recording step shows its dialog, dismissal
     * launches RECORD_AUDIO, and the result callback then checks full-screen.
     */
    fun checkPermissionsForIntercom(){
        requestPermissionNotification {
            requestPermissionRecording {
                requestPermissionFullScreenIntent()
            }
        }
    }

    private fun registerActivityResultNotificationsContract(nextBlock: (() -> Unit)? = null) {
        requestPermissionNotificationLauncher = fragment?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ){
            // it is the grant result; a denial only shows a long toast, and the chain still goes
            // on so one refusal does not stop the later checks.
            if (!it) {
                Toast.makeText(
                    fragment!!.requireContext(),
                    "Мы не сможем показать вам уведомления",
                    Toast.LENGTH_LONG
                ).show()
            }
            nextBlock?.invoke()
        }
    }

    /**
     * Same pattern as the notification callback, for the microphone result.
     */
    private fun registerActivityResultRecordingContract(nextBlock: (() -> Unit)? = null) {
        requestPermissionRecordingLauncher = fragment?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ){
            if (!it) {
                Toast.makeText(
                    fragment!!.requireContext(),
                    "При работе домофона, собеседник не сможет вас услышать",
                    Toast.LENGTH_LONG
                ).show()
            }
            nextBlock?.invoke()
        }
    }

    private fun registerActivityResultFullScreenIntentContract(nextBlock: (() -> Unit)? = null) {
        requestPermissionFullScreenIntentLauncher = fragment?.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ){
            if (!it) {
                Toast.makeText(
                    fragment!!.requireContext(),
                    "На устройство не будут корректно поступать звонки с домофона",
                    Toast.LENGTH_LONG
                ).show()
            }
            nextBlock?.invoke()
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions this step
     * passes straight on.
     */
    private fun requestPermissionNotification(nextBlock: (() -> Unit)? = null) {
        if (isTiramisuVersion() && !isNotificationPermissionGranted()){
            // This returns true after an earlier denial. It returns false both on the first
            // request and after "don't ask again". After the toast the system prompt is shown
            // again, and its callback goes on to the later permissions.
            if (fragment!!.requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)){
                fragment!!.showToast("Отсутствует разрешение на показ уведомлений", Toast.LENGTH_SHORT)
                requestNotificationPermission()
            } else {
                // The dialog's dismissal launches the request, and the registered callback
                // continues the chain from there.
                showPermissionNotificationDialog(nextBlock)
            }
        } else {
            nextBlock?.invoke()
        }
    }

    /**
     * Checked on every API level, since RECORD_AUDIO is a runtime permission throughout the
     * versions this code separates.
     */
    private fun requestPermissionRecording(nextBlock: (() -> Unit)? = null) {
        if (!isRecordAudioPermissionGranted()){
            if (fragment!!.requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)){
                fragment!!.showToast("Отсутствует доступ к микрофону", Toast.LENGTH_SHORT)
                requestRecordingPermission()
            } else {
                showPermissionRecordingDialog(nextBlock)
            }
        } else {
            nextBlock?.invoke()
        }
    }

    /**
     * canUseFullScreenIntent exists from API 34, so the version test must come first in the
     * condition.
     */
    private fun requestPermissionFullScreenIntent(nextBlock: (() -> Unit)? = null) {
        if (isAndroid14Version() && !isFullScreenNotificationPermissionGranted()){
            if (fragment!!.requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.USE_FULL_SCREEN_INTENT)){
                fragment!!.showToast("Отсутствует разрешение на показ уведомления во весь экран", Toast.LENGTH_SHORT)
            } else {
                // USE_FULL_SCREEN_INTENT is granted through a settings page rather than a runtime
                // prompt, so no result callback comes back and the chain ends after this dialog.
                showPermissionFullScreenIntentDialog(nextBlock)
            }
        } else {
            nextBlock?.invoke()
        }
    }

    private fun registerActivityResultContracts(){
        registerActivityResultNotificationsContract {
            requestPermissionRecording {
                requestPermissionFullScreenIntent()
            }
        }
        registerActivityResultRecordingContract {
            requestPermissionFullScreenIntent()
        }
        registerActivityResultFullScreenIntentContract()
    }

    /**
     * The OK button only dismisses; the dismiss listener fires however the dialog is closed, by
     * button, back or outside tap, so the request always follows.
     */
    private fun showPermissionNotificationDialog(nextBlock: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Для работы службы домофона необходимо предоставить разрешение на показ уведомлений")
            .setPositiveButton(fragment!!.getString(R.string.common_result_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                requestNotificationPermission()
            }
            .show()
    }

    private fun showPermissionRecordingDialog(nextBlock: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Для корректной работы домофона необходимо предоставить разрешение на доступ к микрофону")
            .setPositiveButton(fragment!!.getString(R.string.common_result_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                requestRecordingPermission()
            }
            .show()
    }

    private fun showPermissionFullScreenIntentDialog(nextBlock: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Для корректной работы звонков домофона необходимо предоставить разрешение на показ уведомлений в полноэкранном режиме")
            .setPositiveButton(fragment!!.getString(R.string.common_result_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                requestFullScreenIntentPermission()
            }
            .show()
    }

    /**
     * The outcome arrives in the callback registered by
     * registerActivityResultNotificationsContract.
     */
    private fun requestNotificationPermission(){
        requestPermissionNotificationLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun requestRecordingPermission(){
        requestPermissionRecordingLauncher?.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Opens the special-access settings page only while a fragment is attached.
     */
    private fun requestFullScreenIntentPermission(){
        fragment?.let { openFullScreenIntentSetting() }
    }

    /**
     * Positive opens the app's details page; any dismissal then runs nextBlock, so the caller's
     * chain continues even if the user cancels.
     */
    private fun showPermissionDeniedNotificationDialog(nextBlock: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Для использования домофона необходимо включить уведомления в настройках")
            .setPositiveButton("Настройки") { _, _ ->
                openNotificationsSetting()
            }
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                nextBlock?.invoke()
            }
            .show()
    }

    private fun showPermissionDeniedRecordingDialog(nextBlock: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Необходимые приложению разрешения доступа к микрофону отсутствуют, Вы можете включить их в настройках приложения")
            .setPositiveButton("Настройки") { _, _ ->
                openRecordingSetting()
            }
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                nextBlock?.invoke()
            }
            .show()
    }

    private fun showPermissionDeniedFullScreenIntentDialog(nextBlock: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Для корректной работы звонков домофона необходимо предоставить разрешение на показ уведомлений в полноэкранном режиме в настройках")
            .setPositiveButton("Настройки") { _, _ ->
                openFullScreenIntentSetting()
            }
            .setNegativeButton("Отмена") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                nextBlock?.invoke()
            }
            .show()
    }

    /**
     * TIRAMISU is API level 33.
     */
    private fun isTiramisuVersion(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * UPSIDE_DOWN_CAKE is API level 34.
     */
    private fun isAndroid14Version(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    /**
     * Compares the result of checkSelfPermission with PERMISSION_GRANTED; a denied result counts
     * as not granted.
     */
    private fun isNotificationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            fragment!!.requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isRecordAudioPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            fragment!!.requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only valid on API 34 and above, and the !! assumes the NotificationManager service is
     * present.
     */
    private fun isFullScreenNotificationPermissionGranted(): Boolean {
        return fragment!!.requireContext()
            .getSystemService(NotificationManager::class.java)!!
            .canUseFullScreenIntent()
    }

    private fun openNotificationsSetting(){
        val intent = Intent()
        // The app details page, where the user can switch permissions manually; Uri.fromParts
        // builds a package URI holding this app's package name.
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", fragment!!.requireActivity().packageName, null)
        fragment!!.startActivity(intent)
    }

    private fun openRecordingSetting(){
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", fragment!!.requireActivity().packageName, null)
        fragment!!.startActivity(intent)
    }

    private fun openFullScreenIntentSetting(){
        val intent = Intent()
        intent.action = Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
        intent.data = Uri.fromParts("package", fragment!!.requireActivity().packageName, null)
        // Keeps the settings screen off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        fragment!!.startActivity(intent)
    }
}
