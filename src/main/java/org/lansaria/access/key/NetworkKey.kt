/*
 * Key.create turns any prefix equal to "NK", ignoring case, into this kind, with the upper-case
 * prefix and access point type 1.
 */
package org.lansaria.access.key

/**
 * A permanent key of the housing network's readers.
 */
class NetworkKey(id: String, name: String, mobileId: String, isDefault: Boolean) :
    Key(id, name, PREFIX, mobileId, isDefault, ACCESS_POINT_TYPE) {

    companion object {
        internal const val PREFIX = "NK"
        internal const val ACCESS_POINT_TYPE = 1

        fun isNetworkKeyPrefix(prefix: String) = prefix.equals(PREFIX, ignoreCase = true)
    }
}
