// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: the settings an
// account registers with.
package org.linphone.core

class AccountParams internal constructor() {
    var identityAddress: Address? = null
    var serverAddress: Address? = null
    var registerEnabled: Boolean = false

    fun clone(): AccountParams {
        val copy = AccountParams()
        copy.identityAddress = identityAddress
        copy.serverAddress = serverAddress
        copy.registerEnabled = registerEnabled
        return copy
    }
}
