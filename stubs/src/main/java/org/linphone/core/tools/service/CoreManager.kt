// Stand-in for the Linphone SDK's CoreManager (org.linphone.core.tools.service), which no registry
// serves: ready once a core has started. A push it is given makes the core register its accounts
// again (no network here); a push stored while no core ran is handled when the core starts.
package org.linphone.core.tools.service

import android.content.Context

import org.linphone.core.Core
import org.linphone.core.tools.Log

class CoreManager private constructor(private val context: Context, private val core: Core) {

    private var pushToken: String? = null

    fun getCore(): Core = core

    fun setPushToken(token: String) {
        pushToken = token
        Log.i("[Core Manager] Push token set")
    }

    fun processPushNotification(callId: String?, payload: String?, isCoreStarting: Boolean) {
        Log.i("[Core Manager] Push notification for Call-ID [", callId, "]")
        core.refreshRegisters()
    }

    /** The push that arrived while no core ran, stored in "push_notification_storage". */
    private fun processStoredPushNotification() {
        val prefs = context.getSharedPreferences("push_notification_storage", Context.MODE_PRIVATE)
        if (!prefs.contains("call-id")) return
        val callId = prefs.getString("call-id", "")
        val payload = prefs.getString("payload", "")
        prefs.edit().remove("call-id").remove("payload").apply()
        processPushNotification(callId, payload, true)
    }

    companion object {
        @Volatile
        private var manager: CoreManager? = null

        @JvmStatic
        fun isReady(): Boolean = manager != null

        /** Only once isReady() says so. */
        @JvmStatic
        fun instance(): CoreManager = manager ?: throw IllegalStateException("Core Manager not ready")

        internal fun start(context: Context, core: Core) {
            val created = CoreManager(context, core)
            manager = created
            created.processStoredPushNotification()
        }
    }
}
