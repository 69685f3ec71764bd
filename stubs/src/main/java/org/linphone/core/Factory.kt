// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: no network, no
// media. Cores, accounts and calls live in memory and call their listeners when their state changes.
package org.linphone.core

import android.content.Context

class Factory private constructor() {

    fun createCore(configPath: String?, factoryConfigPath: String?, context: Context?): Core {
        return Core(context?.applicationContext)
    }

    fun createAuthInfo(
        username: String,
        userid: String?,
        passwd: String?,
        ha1: String?,
        realm: String?,
        domain: String?
    ): AuthInfo {
        return AuthInfo(username, passwd, domain)
    }

    /**
     * Parses "sip:user@domain", "user@domain" or "sip:domain"; null when nothing is left to parse.
     */
    fun createAddress(address: String): Address? {
        val uri = address.trim().removePrefix("sip:").removePrefix("sips:")
        if (uri.isEmpty()) return null
        val username = if (uri.contains('@')) uri.substringBefore('@') else null
        val domain = uri.substringAfter('@')
        return Address(username, domain.ifEmpty { null })
    }

    companion object {
        private val factory = Factory()

        @JvmStatic
        fun instance(): Factory = factory
    }
}
