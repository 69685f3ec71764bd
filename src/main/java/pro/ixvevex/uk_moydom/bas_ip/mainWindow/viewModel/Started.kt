/*
 * Singleton state that valueOf never returns; its toString yields STARTED.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

object Started : RequestAccessState()
