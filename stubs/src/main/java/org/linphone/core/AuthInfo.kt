// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: the credentials an
// account registers with, held in memory.
package org.linphone.core

class AuthInfo internal constructor(
    val username: String,
    val password: String?,
    val domain: String?
)
