package org.lansaria.keyRequster

/**
 * The names match RequestKeyDesktopState's, which the app builds from this enum's string form.
 */
enum class RequestKeyFromDesktopReaderResult {
    Success, KeyTypeAlreadyExists, Rejected, NoKeyLeft, NoMastercard, Unknown, BluetoothPowerOff
}
