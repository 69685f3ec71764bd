package org.lansaria.access.key

/**
 * A permanent key of the management company's own readers.
 */
class CompanyKey(id: String, name: String, mobileId: String, isDefault: Boolean) :
    Key(id, name, PREFIX, mobileId, isDefault, ACCESS_POINT_TYPE) {

    companion object {
        internal const val PREFIX = "CK"
        internal const val ACCESS_POINT_TYPE = 2

        fun isCompanyKeyPrefix(prefix: String) = prefix.equals(PREFIX, ignoreCase = true)
    }
}
