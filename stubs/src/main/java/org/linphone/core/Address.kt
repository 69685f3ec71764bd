// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: a SIP address.
package org.linphone.core

class Address internal constructor(
    val username: String?,
    val domain: String?
) {
    var displayName: String? = null

    fun asStringUriOnly(): String {
        return if (username == null) "sip:$domain" else "sip:$username@$domain"
    }
}
