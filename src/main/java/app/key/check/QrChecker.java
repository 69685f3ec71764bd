/*
 * Declares one check that turns a mobile QR string into a check result.
 */
package app.key.check;

import org.lansaria.keyRequster.MobileQRCheckResult;

public interface QrChecker {
    MobileQRCheckResult checkMobileQr(String qr);
}
