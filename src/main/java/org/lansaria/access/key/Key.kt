package org.lansaria.access.key

/**
 * A key held on the phone. A reader knows it by its mobile id (hex text). Its prefix, the text
 * before the first '-' of the QR code or of the desktop reader's offer, tells which kind of key it
 * is; keys of a kind open the kind of access point that the subclass names.
 */
open class Key(
    val id: String,
    val name: String,
    internal val prefix: String,
    mobileId: String,
    isDefault: Boolean,
    accessPointType: Int,
) {
    @get:JvmName("getMobileId")
    internal val mobileId: String = mobileId

    /**
     * A reader lists the access point types it accepts (KeyStatusInfo.AccessPointFilter).
     */
    @get:JvmName("getAccessPointType")
    internal val accessPointType: Int = accessPointType

    private var default: Boolean = isDefault

    /**
     * The default key is the one presented when the phone itself starts an access request.
     */
    val isDefault: Boolean
        get() = default

    fun setDefault(isDefault: Boolean) {
        default = isDefault
    }

    /**
     * A permanent key can always be used.
     */
    open fun validate(): KeyAction = KeyAction.USE

    companion object {
        /**
         * Access point type of keys whose prefix names none of the kinds below.
         */
        internal const val ACCESS_POINT_TYPE = 0

        /**
         * Builds the key of the kind that the prefix names.
         */
        internal fun create(id: String, name: String, prefix: String, mobileId: String, isDefault: Boolean): Key =
            when {
                TimeKey.isTimeKeyPrefix(prefix) -> TimeKey(id, name, mobileId, isDefault)
                NetworkKey.isNetworkKeyPrefix(prefix) -> NetworkKey(id, name, mobileId, isDefault)
                CompanyKey.isCompanyKeyPrefix(prefix) -> CompanyKey(id, name, mobileId, isDefault)
                else -> Key(id, name, prefix.uppercase(), mobileId, isDefault, ACCESS_POINT_TYPE)
            }
    }
}
