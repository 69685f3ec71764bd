package org.lansaria.access.key

import org.lansaria.timeKeyValidator

/**
 * A key that the time-key server issues for a period; it can be used only inside that period.
 */
class TimeKey(id: String, name: String, mobileId: String, isDefault: Boolean) :
    Key(id, name, PREFIX, mobileId, isDefault, ACCESS_POINT_TYPE) {

    override fun validate(): KeyAction = timeKeyValidator(this).validate()

    companion object {
        internal const val PREFIX = "TK"
        internal const val ACCESS_POINT_TYPE = 3

        fun isTimeKeyPrefix(prefix: String) = prefix.equals(PREFIX, ignoreCase = true)
    }
}
