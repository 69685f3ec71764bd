package scanner

import android.bluetooth.le.ScanFilter
import android.content.Context
import ble2.BleRequest
import ble2.KeyStatusInfo
import org.lansaria.access.key.Key
import org.lansaria.access.key.KeyAction
import scan.KeyProvider
import settings.AccessSettings

/**
 * Picks the keys to present to a reader: those that may be used now, the default key first.
 */
class KeyScanner(private val context: Context) : KeyProvider {

    override fun getScanFilters(filter: Boolean): List<ScanFilter> =
        if (filter) {
            listOf(ScanFilter.Builder().setServiceData(BleRequest.READER_SERVICE, ByteArray(0)).build())
        } else {
            emptyList()
        }

    override fun getKeys(request: BleRequest): List<Key> = usableKeys()

    /**
     * The usable keys whose access point type the reader accepts.
     */
    fun acceptedKeys(keyStatus: KeyStatusInfo): Collection<Key> =
        ArrayList(usableKeys().filter { keyStatus.accessPointFilter.allowedTypes.get(it.accessPointType) })

    private fun usableKeys(): List<Key> =
        AccessSettings.keyRepository.loadKeys(context)
            .filter { it.validate() == KeyAction.USE }
            .sortedByDescending { it.isDefault }
}
