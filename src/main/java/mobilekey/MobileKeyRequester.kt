/*
 * Turns a scanned mobile QR code into a server key result. The text before the first dash becomes
 * the upper-cased prefix, and the QR is validated. An invalid code or an empty prefix fails as
 * Unknown. Time-key prefixes are checked by the KeyStore, while other prefixes are fetched from
 * the simple-key web service. Both paths turn exceptions into Unknown.
 */
package mobilekey

import app.key.check.QrChecker
import java.util.logging.Level
import java.util.logging.Logger
import keystore.KeyStore
import listeners.Outcome
import org.lansaria.access.key.TimeKey
import org.lansaria.keyRequster.MobileQRCheckResult
import org.lansaria.keyRequster.RequestKeyFromServerResult
import org.lansaria.keyRequster.qrCode.webService.simpleKey.RequestSimpleKeyBody
import org.lansaria.keyRequster.qrCode.webService.simpleKey.SimpleKeyWebService

class MobileKeyRequester(
  private val qrValidator: QrChecker,
  private val resolver: KeyStore?,
  private val simpleKeyWebService: SimpleKeyWebService
) : ServerKeyRequester {
  override suspend fun requestServerKey(mobileQr: String, logger: Logger?): Outcome<RequestKeyFromServerResult> {
    // substringBefore with an empty default gives "" when there is no dash. For example, "ab-123"
    // gives "AB" and "ab123" gives "".
    val prefix = mobileQr.substringBefore("-", "").uppercase()
    val qrCheckResult = qrValidator.checkMobileQr(mobileQr)
    logger?.log(Level.INFO, "Checking mobile qr, result: UNKNOWN")
    // Both conditions must hold, so a valid QR without a dash still fails here because its prefix
    // is empty.
    return when (qrCheckResult == MobileQRCheckResult.Valid && prefix.isNotEmpty()) {
      false -> Outcome.Failure(RequestKeyFromServerResult.Unknown)
      else -> when {
        // Time-key prefixes go to the resolver. Its success carries no prefix or mobile id, unlike
        // the simple-key path.
        TimeKey.isTimeKeyPrefix(prefix) -> requestResolvedKey(mobileQr, logger)
        else -> requestSimpleKey(mobileQr, prefix, logger)
      }
    }
  }

  suspend fun requestSimpleKey(mobileQr: String, prefix: String, logger: Logger?): Outcome<RequestKeyFromServerResult> {
    return try {
      // A missing result and a null mobileId both count as Rejected. Only a returned id gives
      // KeyWithPrefix with the upper-cased prefix.
      val mobileId = simpleKeyWebService.getKey(RequestSimpleKeyBody(mobileQr)).result?.mobileId
      when {
        mobileId == null -> {
          logger?.log(Level.WARNING, "Mobile key can not be received: REJECTED")
          Outcome.Failure(RequestKeyFromServerResult.Rejected)
        }
        else -> {
          logger?.log(Level.INFO,"Mobile key received successfully")
          Outcome.KeyWithPrefix(RequestKeyFromServerResult.Success, prefix, mobileId)
        }
      }
    } catch (e: Exception) {
      // Any exception from the web call is logged and mapped to Unknown instead of propagating.
      logger?.log(Level.WARNING, "Mobile key can not be received: UNKNOWN")
      Outcome.Failure(RequestKeyFromServerResult.Unknown)
    }
  }

  suspend fun requestResolvedKey(mobileQr: String, logger: Logger?): Outcome<RequestKeyFromServerResult> {
    return try {
      // requireNotNull throws when no resolver was supplied, so a missing KeyStore lands in the
      // catch below and yields Unknown.
      when (requireNotNull(resolver).checkKey(mobileQr)) {
        true -> {
          logger?.log(Level.INFO,"Mobile key received successfully")
          Outcome.ValueOnly(
            RequestKeyFromServerResult.Success
          )
        }
        else -> {
          logger?.log(Level.WARNING, "Mobile key can not be received: REJECTED")
          Outcome.Failure(RequestKeyFromServerResult.Rejected)
        }
      }
    } catch (e: Exception) {
      logger?.log(Level.WARNING, "Mobile key can not be received: UNKNOWN")
      Outcome.Failure(RequestKeyFromServerResult.Unknown)
    }
  }
}
