package org.lansaria.keyRequster

/**
 * Whether a mobile QR text can be turned into a key.
 */
enum class MobileQRCheckResult { Valid, KeyTypeAlreadyExists, Unknown }
