// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves.
package org.linphone.core

enum class RegistrationState {
    None,
    Progress,
    Ok,
    Cleared,
    Failed
}
