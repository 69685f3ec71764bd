package scan;

import android.bluetooth.le.ScanFilter;

import java.util.List;

import ble2.BleRequest;
import org.lansaria.access.key.Key;

/**
 * Provides what a BLE access attempt needs: the scan filters, and the keys to offer a reader.
 */
public interface KeyProvider {
    /**
     * With filter set, only the readers' advertisements; otherwise no filter at all.
     */
    List<ScanFilter> getScanFilters(boolean filter);

    /**
     * The keys to offer, best first.
     */
    List<Key> getKeys(BleRequest request);
}
