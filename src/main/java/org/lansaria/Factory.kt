/*
 * Keeps process-wide configuration as top-level state and builds the library's services from it.
 * The state covers the context, the permanent and standby server addresses, the application code
 * and the time-key URL. initFactory fills that state and then runs a block. Every builder reads
 * applicationContext, so any builder called before a context is set throws. The web services are
 * created lazily from the address held at first use. Time-key support is optional: the time-key
 * manager is null until both the application code and the time-key URL are set.
 */
package org.lansaria

import android.content.Context
import app.callbacks.PushManagerImpl
import app.callbacks.PushManager
import app.key.check.MobileQrKeyChecker
import app.key.check.QrChecker
import app.key.watch.KeyWatcher
import app.listeners.PushActionFactory
import callbacks.EventCallback
import callbacks.KeyRemover
import desktop.DesktopKeyRequester
import desktop.DesktopKeyRequesterImpl
import keystore.KeyStore
import keystore.TimeKeyManager
import mobilekey.MobileKeyRequester
import mobilekey.ServerKeyRequester
import org.lansaria.access.key.TimeKey
import org.lansaria.keyRequster.qrCode.webService.simpleKey.SimpleKeyWebService
import org.lansaria.timeKey.webService.TimeKeyWebService
import validation.TimeKeyValidator

internal var applicationCode: String? = null

lateinit var applicationContext: Context
    internal set

/**
 * These stay null until a value is supplied; the lazy services below call requireNotNull on them
 * when first accessed.
 */
internal var permanentKeyServerAddress: String? = null
internal var permanentKeyStandbyServerAddress: String? = null
internal var timeKeyServerUrl: String? = null

/**
 * The first access with no URL set throws IllegalArgumentException. After a successful first
 * access, the service is kept for the life of the process.
 */
private val timeKeyWebService: TimeKeyWebService by lazy {
    TimeKeyWebService.create(requireNotNull(timeKeyServerUrl))
}

private val permanentKeyWebService: SimpleKeyWebService by lazy {
    SimpleKeyWebService.create(requireNotNull(permanentKeyServerAddress))
}

private val permanentKeyStandbyWebService: SimpleKeyWebService by lazy {
    SimpleKeyWebService.create(requireNotNull(permanentKeyStandbyServerAddress))
}

fun <T> initFactory(
    context: Context? = null,
    pPermanentKeyServerAddress: String? = null,
    pPermanentKeyStandbyServerAddress: String? = null,
    pApplicationCode: String? = null,
    pTimeKeyServerUrl: String? = null,
    block: () -> T
): T {
    // Stores the application-level context rather than the caller's; a null context leaves any
    // earlier one in place.
    if (context != null) context.applicationContext?.let { applicationContext = it }

    if (pPermanentKeyServerAddress != null) {
        // Repeating the same address is accepted and a different one throws: "a" then "a" passes,
        // "a" then "b" fails.
        if (permanentKeyServerAddress != null && permanentKeyServerAddress != pPermanentKeyServerAddress) {
            throw IllegalStateException("You are not allowed to update server url")
        }
        permanentKeyServerAddress = pPermanentKeyServerAddress
    }

    if (pPermanentKeyStandbyServerAddress != null) {
        if (permanentKeyStandbyServerAddress != null && permanentKeyStandbyServerAddress != pPermanentKeyStandbyServerAddress) {
            throw IllegalStateException("You are not allowed to update server url")
        }
        permanentKeyStandbyServerAddress = pPermanentKeyStandbyServerAddress
    }

    // Unlike the permanent addresses, these two values are simply overwritten.
    if (pApplicationCode != null) applicationCode = pApplicationCode
    if (pTimeKeyServerUrl != null) timeKeyServerUrl = pTimeKeyServerUrl

    // The block runs after all updates, so it sees the new configuration, and its result is
    // returned as is.
    return block()
}

fun keyRemover(): EventCallback = KeyRemover(applicationContext, timeKeyManagerOrNull())

fun keyRequesterViaBluetooth(): DesktopKeyRequester = DesktopKeyRequesterImpl(applicationContext)

fun keyWatcher():KeyWatcher = KeyWatcher(applicationContext)

fun pushActionFactory(): PushActionFactory = PushActionFactory(applicationContext)

fun pushManager(): PushManager =
    PushManagerImpl(
        context = applicationContext,
        pushActionFactory = pushActionFactory()
    )

/**
 * The two QR requesters differ only in which permanent-key service they use. Their resolver may be
 * null.
 */
fun qrRequester(): ServerKeyRequester =
    MobileKeyRequester(
        qrValidator = qrValidator(),
        resolver = timeKeyManagerOrNull(),
        simpleKeyWebService = permanentKeyWebService
    )

fun qrRequesterFromStandbyServer(): ServerKeyRequester =
    MobileKeyRequester(
        qrValidator = qrValidator(),
        resolver = timeKeyManagerOrNull(),
        simpleKeyWebService = permanentKeyStandbyWebService
    )

fun qrValidator(): QrChecker =
    MobileQrKeyChecker(
        appContext = applicationContext
    )

fun timeKeyManagerOrNull(): KeyStore? {

    // Returns null instead of failing, so callers without time-key settings still work.
    if (applicationCode == null || timeKeyServerUrl == null) {
        return null
    }

    // Each call builds a new manager and push manager, while the time-key web service is shared.
    return TimeKeyManager(applicationContext,
        appCode = requireNotNull(applicationCode),
        webService = timeKeyWebService,
        pushManager = pushManager())
}

fun timeKeyValidator(timeKey: TimeKey) = TimeKeyValidator(applicationContext, timeKey)
