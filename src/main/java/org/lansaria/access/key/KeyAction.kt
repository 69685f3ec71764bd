package org.lansaria.access.key

/**
 * What Key.validate() allows: present the key, or leave it out for now.
 */
enum class KeyAction { USE, SKIP }
