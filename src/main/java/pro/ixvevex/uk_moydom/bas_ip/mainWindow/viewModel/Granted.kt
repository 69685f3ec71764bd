/*
 * Singleton state; valueOf returns it for Granted results, printing GRANTED.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

object Granted : RequestAccessState()
