/*
 * Singleton state; RequestAccessState.valueOf returns it for Accepted results.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

object Accepted : RequestAccessState()
