/*
 * Contract for a connection check, with create and destroy lifecycle hooks.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.connectivity

interface Connectivity {
    fun onCreate()
    fun onDestroy()
    fun isConnected(): Boolean
}
