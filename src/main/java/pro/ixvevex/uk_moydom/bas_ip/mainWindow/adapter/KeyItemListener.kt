/*
 * Callbacks from one key row to the code that owns the key list.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.adapter

import org.lansaria.access.key.Key

interface KeyItemListener {
	fun removeKey(key: Key)
	/**
	 * isDefault is the new checked state of that key's checkbox.
	 */
	fun setDefault(isDefault: Boolean, key: Key)
}
