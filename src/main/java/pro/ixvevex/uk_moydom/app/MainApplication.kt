/*
 * Application class that registers itself for activity lifecycle callbacks, tracking the resumed
 * activity and whether it is the chat, master or intercom screen. Its companion holds the shared
 * Linphone service reference and a lazily created Linphone Core. onCreate hooks up the callbacks
 * and then initializes the bas_ip factory with this application. The service must be stored
 * through setLinphoneService before linphoneService is read, and stopLinphoneService stops that
 * service and clears the Core's accounts.
 */
package pro.ixvevex.uk_moydom.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import dagger.hilt.android.HiltAndroidApp
import org.linphone.core.Account
import org.linphone.core.AccountParams
import org.linphone.core.Core
import org.linphone.core.Factory
import pro.ixvevex.uk_moydom.bas_ip.initFactory
import pro.ixvevex.uk_moydom.prezentation.activities.ChatActivity
import pro.ixvevex.uk_moydom.prezentation.activities.IntercomActivity
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.services.LinPhoneService

@HiltAndroidApp
class MainApplication : Hilt_MainApplication(), Application.ActivityLifecycleCallbacks {

    /**
     * Set on each resume; reading it before the first resume throws.
     */
    lateinit var currentActivity : Activity
    var targetFragment: TargetFragment = TargetFragment.other
    var targetActivityStarted: TargetActivity = TargetActivity.other

    override fun onActivityPaused(activity: Activity) {
        // Android pauses the old activity before resuming the next, so this reset leaves other for
        // any screen not matched below.
        targetActivityStarted = TargetActivity.other
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        when (activity) {

            is ChatActivity ->       targetActivityStarted = TargetActivity.chat
            is MasterActivity ->     targetActivityStarted = TargetActivity.master
            is IntercomActivity ->   targetActivityStarted = TargetActivity.intercom
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        initFactory(this)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
    companion object {
        /**
         * Only set by setLinphoneService; the public getter throws until then, so callers check
         * isLinphoneServiceExist first.
         */
        private lateinit var linPhoneService: LinPhoneService
        lateinit var core: Core

        val linphoneService: LinPhoneService
            get() {
                return linPhoneService
            }

        fun setLinphoneService(service: LinPhoneService) {
            linPhoneService = service
        }

        fun isLinphoneServiceExist(): Boolean {
            return ::linPhoneService.isInitialized
        }

        fun getLinphoneServiceClass(): LinPhoneService {
            // Builds a fresh instance; it is not the stored service.
            return LinPhoneService()
        }

        fun getIntercomCore(context: Context): Core {
            initializeCore(context)
            return core
        }

        fun initializeCore(context: Context) {
            if (!::core.isInitialized) {
                // Created once per process with no config files; later calls reuse it.
                core = Factory.instance().createCore(null, null, context)
                core.isPushNotificationEnabled = true
            }
        }

        fun stopLinphoneService() {
            if (isLinphoneServiceExist()) {
                linphoneService.stopForeground(true)
                try {
                    linphoneService.stopSelf()
                } catch (e: Exception) {
                }
            }
            if (::core.isInitialized) {
                releaseSipAccounts()
            }
        }

        fun releaseSipAccounts() {
            if (::core.isInitialized) {
                core.clearAccounts()
            }
        }

        private fun unregister(account: Account?) {
            if (account == null) return
            val params: AccountParams = account.params
            // The params are edited on a clone, which is assigned back with registration disabled.
            val clonedParams: AccountParams = params.clone()
            clonedParams.registerEnabled = false
            account.params = clonedParams
        }
    }

}
