package org.lansaria.access.key

/**
 * Gives Java code the key's mobile id, which the SDK keeps internal.
 */
class KeyJavaBridge(private val key: Key) {
    val mobileId: String
        get() = key.mobileId
}
