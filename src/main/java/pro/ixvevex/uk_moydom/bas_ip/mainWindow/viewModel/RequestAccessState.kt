/*
 * Closed set of access-request outcomes, each a singleton object. valueOf maps every
 * Api.RequestAccessResult to one of them, and both Error and BluetoothPowerOff become Unknown.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

import org.lansaria.Api

sealed class RequestAccessState {
    companion object {
        fun valueOf(result: Api.RequestAccessResult) = when (result) {
            Api.RequestAccessResult.Accepted -> Accepted
            Api.RequestAccessResult.Granted -> Granted
            Api.RequestAccessResult.Denied -> Denied
            Api.RequestAccessResult.Unidentified -> Unidentified
            Api.RequestAccessResult.NoAccessKeyForReader -> Empty
            Api.RequestAccessResult.Error, Api.RequestAccessResult.BluetoothPowerOff -> Unknown
        }
    }

    /**
     * The name comes from the runtime class, so Granted prints GRANTED and Empty prints EMPTY.
     */
    override fun toString(): String = javaClass.simpleName.uppercase()
}
