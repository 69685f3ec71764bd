/*
 * Singleton state; valueOf returns it for both Error and BluetoothPowerOff results.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

object Unknown : RequestAccessState()
