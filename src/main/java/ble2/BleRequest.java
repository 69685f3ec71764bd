package ble2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;

import java.util.List;

import ble2.KeyStatusInfo.AcceptanceStatus;

/**
 * A reader's advertisement, read as a request for a key or as the answer to one. Readers advertise
 * service data under READER_SERVICE: bytes 0..3 the iteration (big-endian), byte 4 the status
 * (0 a request, 1 accepted, 2 granted, 3 denied, 4 unidentified), byte 5 the checksum byte of the
 * key that the answer is for.
 */
public class BleRequest {

    public static final ParcelUuid READER_SERVICE =
            ParcelUuid.fromString("0000a5e1-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final int iteration;
    public final AcceptanceStatus status;
    public final byte checksum;

    public BleRequest(BluetoothDevice device, int iteration, AcceptanceStatus status, byte checksum) {
        this.device = device;
        this.iteration = iteration;
        this.status = status;
        this.checksum = checksum;
    }

    /**
     * Null when the data is too short to be a reader's.
     */
    static BleRequest parse(BluetoothDevice device, byte[] data) {
        if (data == null || data.length < 6) {
            return null;
        }
        AcceptanceStatus status;
        switch (data[4]) {
            case 1:
                status = AcceptanceStatus.ACCEPTED;
                break;
            case 2:
                status = AcceptanceStatus.GRANTED;
                break;
            case 3:
                status = AcceptanceStatus.DENIED;
                break;
            case 4:
                status = AcceptanceStatus.UNIDENTIFIED;
                break;
            default:
                status = AcceptanceStatus.UNKNOWN;
        }
        return new BleRequest(device, utils.ByteReader.readInt(data, 0), status, data[5]);
    }

    public interface RequestListener {
        void onRequest(BleRequest request);
    }

    /**
     * The reader that a running attempt talks to, once one has asked for a key.
     */
    public static class Session {
        public volatile String address;
    }

    /**
     * Scans for readers on behalf of one listener at a time.
     */
    public static final class RequestRegistry {

        /**
         * The running attempt's session; null when none runs.
         */
        public static volatile Session current;

        private static RequestListener listener;
        private static int minRssi;
        private static BluetoothLeScanner scanner;

        private static final ScanCallback SCAN_CALLBACK = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                deliver(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    deliver(result);
                }
            }
        };

        private RequestRegistry() {
        }

        /**
         * Starts scanning and hands each reader's advertisement to the listener: from any reader
         * whose signal reaches minRssi until the session has an address, then from that reader
         * only. A phone that cannot scan hears nothing, and the listener's own timeout ends it.
         */
        public static synchronized void register(int minRssi, RequestListener listener, List<ScanFilter> filters) {
            reset();
            RequestRegistry.minRssi = minRssi;
            RequestRegistry.listener = listener;
            current = new Session();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
            if (scanner != null) {
                ScanSettings settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();
                scanner.startScan(filters, settings, SCAN_CALLBACK);
            }
        }

        public static synchronized void reset() {
            if (scanner != null) {
                try {
                    scanner.stopScan(SCAN_CALLBACK);
                } catch (IllegalStateException e) {
                    // Bluetooth was switched off meanwhile; the scan has stopped with it.
                }
                scanner = null;
            }
            listener = null;
            current = null;
        }

        private static void deliver(ScanResult result) {
            RequestListener target;
            synchronized (RequestRegistry.class) {
                Session session = current;
                ScanRecord record = result.getScanRecord();
                if (session == null || listener == null || record == null) {
                    return;
                }
                String address = result.getDevice().getAddress();
                if (session.address == null ? result.getRssi() < minRssi : !session.address.equals(address)) {
                    return;
                }
                target = listener;
            }
            BleRequest request = parse(result.getDevice(), result.getScanRecord().getServiceData(READER_SERVICE));
            if (request != null) {
                target.onRequest(request);
            }
        }
    }
}
