/*
 * Classifies a scanned mobile QR string by the key-type prefix before its first dash, rejecting
 * unknown types and network or company types already held in the key repository.
 */
package app.key.check

import settings.AccessSettings
import android.content.Context
import kotlin.text.substringBefore
import org.lansaria.access.key.CompanyKey
import org.lansaria.access.key.NetworkKey
import org.lansaria.access.key.TimeKey
import org.lansaria.keyRequster.MobileQRCheckResult

class MobileQrKeyChecker(
    private val appContext: Context,
) : QrChecker {

    override fun checkMobileQr(mobileQr: String): MobileQRCheckResult {
        // Takes the text before the first dash and upper-cases it, so "ab-42" gives "AB"; a string
        // with no dash yields an empty prefix.
        val prefix = mobileQr.substringBefore("-", "").uppercase()

        // Only network and company keys are checked for an already stored key of the same type
        if (!(NetworkKey.isNetworkKeyPrefix(prefix) || CompanyKey.isCompanyKeyPrefix(prefix))) {
            // Time-key prefixes skip the repository lookup and fall through to Valid.
            if (!TimeKey.isTimeKeyPrefix(prefix)) {
                return MobileQRCheckResult.Unknown
            }
        } else if (
            AccessSettings.keyRepository.hasKey(appContext, prefix)
        ) {
            return MobileQRCheckResult.KeyTypeAlreadyExists
        }

        return MobileQRCheckResult.Valid
    }

}
