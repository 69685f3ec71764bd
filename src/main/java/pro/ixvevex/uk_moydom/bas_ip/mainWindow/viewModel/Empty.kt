/*
 * Singleton state; valueOf returns it for NoAccessKeyForReader results, printing EMPTY.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

object Empty : RequestAccessState()
