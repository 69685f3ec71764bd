// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: a SIP account of a
// core. Registration happens in memory, with no network.
package org.linphone.core

class Account internal constructor(val core: Core, params: AccountParams) {

    /**
     * Assigning new params registers or unregisters the account at once, as its registerEnabled
     * says.
     */
    var params: AccountParams = params
        set(value) {
            field = value
            core.updateRegistration(this)
        }

    var state: RegistrationState = RegistrationState.None
        internal set
}
