package org.lansaria.keyRequster.qrCode.webService.simpleKey

import kotlinx.serialization.Serializable

/**
 * The text of a mobile QR code, sent to get the permanent key it grants.
 */
@Serializable
class RequestSimpleKeyBody(val mobileQr: String)
