/*
 * Runs one access attempt for a phone that cannot advertise. ScanHandler registers with
 * RequestRegistry to hear readers' advertisements, answers the first request by connecting over
 * GATT and writing the key to KEY_CHARACTERISTIC, then waits for the reader's advertised answer.
 * One timeout covers the whole attempt: 2200 ms while waiting for a request, replaced by 3000 ms
 * once a reader is chosen. Every ending (answer, empty key list, GATT failure, exception or
 * timeout) goes through finish, which stops scanning, closes the connection and clears
 * Holder.INSTANCE.scanner.
 */
package ble2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import ble2.BleRequest.RequestListener;
import ble2.BleRequest.RequestRegistry;
import ble2.BleRequest.Session;
import ble2.KeyStatusInfo.AcceptanceStatus;
import listeners.ReaderListener;
import org.lansaria.access.key.Key;
import org.lansaria.access.key.KeyJavaBridge;
import scan.KeyProvider;
import utils.Bytes;
import utils.Checksum;

/**
 * The access attempt for phones that cannot advertise: the key goes to the reader over a GATT
 * connection instead, and the reader answers in its advertisement as it does to an advertised key.
 */
public class ScannerHolder {

    /**
     * Cleared by finish once an attempt ends.
     */
    public volatile ScanHandler scanner;

    /**
     * The single ScannerHolder whose scanner field holds the attempt in progress.
     */
    public static class Holder {
        public static final ScannerHolder INSTANCE = new ScannerHolder();
    }

    /**
     * Bound to the main looper, so the timeout and the GATT failures posted by finishOnHandler
     * reach finish on the main thread.
     */
    public static class ScanHandler extends Handler implements RequestListener {

        /**
         * The reader's characteristic (in its READER_SERVICE) that takes the key: the iteration,
         * big-endian, then the mobile id's bytes.
         */
        public static final UUID KEY_CHARACTERISTIC = UUID.fromString("0000a5e2-0000-1000-8000-00805f9b34fb");

        private final Context context;
        private final KeyProvider keyProvider;
        private final ReaderListener listener;
        /**
         * Null until a reader is chosen; onRequest uses it to tell a first request from a later
         * answer.
         */
        private BluetoothGatt gatt;
        private byte[] payload;
        /**
         * A reader's answer counts only when its byte 5 equals this value, the checksum of the
         * payload that was written.
         */
        private byte checksum;
        /**
         * Set by the first finish call, so that a timeout, an answer and a GATT failure arriving
         * together report only once.
         */
        private boolean finished;
        private final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                finish(AcceptanceStatus.UNKNOWN);
            }
        };

        public ScanHandler(Context context, boolean filter, int minRssi,
                           KeyProvider scanResultProvider, ReaderListener callback) {
            super(Looper.getMainLooper());
            this.context = context;
            keyProvider = scanResultProvider;
            listener = callback;
            // Registering first resets any earlier scan and session, so a previous attempt's
            // listener stops receiving advertisements.
            RequestRegistry.register(minRssi, this, scanResultProvider.getScanFilters(filter));
            // The same waits as the advertiser's: 2200 ms for a request, then a window for the answer.
            postDelayed(timeoutTask, 2200);
            callback.started();
        }

        @Override
        public void onRequest(final BleRequest request) {
            // Once a connection exists, every further advertisement is treated as a possible
            // answer and never starts a second connection.
            if (gatt != null) {
                // An answer counts only when it is known and names the key that was sent.
                if (request.status != AcceptanceStatus.UNKNOWN && request.checksum == checksum) {
                    finish(request.status);
                }
                return;
            }
            try {
                List<Key> keys = keyProvider.getKeys(request);
                if (keys.isEmpty()) {
                    finish(AcceptanceStatus.EMPTY);
                    return;
                }
                byte[] mobileId = Bytes.fromHex(new KeyJavaBridge(keys.get(0)).getMobileId());
                // Example: iteration 5 and mobile id "0A0B" give the payload 00 00 00 05 0A 0B.
                payload = ByteBuffer.allocate(4 + mobileId.length).putInt(request.iteration).put(mobileId).array();
                // The checksum covers all but the last payload byte, five of the six bytes in that
                // example.
                checksum = Checksum.Dallas.compute(payload, 0, payload.length - 1);
                Session current = RequestRegistry.current;
                if (current == null) {
                    throw new IllegalStateException();
                }
                // From now on RequestRegistry passes on advertisements from this reader only, and
                // without the minRssi check.
                current.address = request.device.getAddress();
                removeCallbacks(timeoutTask);
                // The request wait is over; the reader now has 3000 ms to take the key and
                // advertise its answer.
                postDelayed(timeoutTask, 3000);
                gatt = request.device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                listener.found();
            } catch (Exception e) {
                finish(AcceptanceStatus.UNKNOWN);
            }
        }

        private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The services must be discovered before onServicesDiscovered can look up
                    // KEY_CHARACTERISTIC.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && status != BluetoothGatt.GATT_SUCCESS) {
                    finishOnHandler(AcceptanceStatus.UNKNOWN);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                BluetoothGattService service = gatt.getService(BleRequest.READER_SERVICE.getUuid());
                BluetoothGattCharacteristic characteristic =
                        service == null ? null : service.getCharacteristic(KEY_CHARACTERISTIC);
                // A reader without the service or the characteristic cannot take the key, so the
                // attempt ends as UNKNOWN.
                if (status != BluetoothGatt.GATT_SUCCESS || characteristic == null) {
                    finishOnHandler(AcceptanceStatus.UNKNOWN);
                    return;
                }
                characteristic.setValue(payload);
                if (!gatt.writeCharacteristic(characteristic)) {
                    finishOnHandler(AcceptanceStatus.UNKNOWN);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                // A successful write finishes nothing; the outcome arrives later through onRequest
                // as the reader's advertised status.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    finishOnHandler(AcceptanceStatus.UNKNOWN);
                }
            }
        };

        /**
         * Moves a GATT callback's ending onto this handler, so finish runs on the main looper like
         * the timeout.
         */
        private void finishOnHandler(final AcceptanceStatus status) {
            post(new Runnable() {
                @Override
                public void run() {
                    finish(status);
                }
            });
        }

        /**
         * The single exit: stops the timeout, the scan and the connection, reports, and frees the
         * holder for the next attempt. Later calls do nothing.
         */
        public final void finish(AcceptanceStatus resultStatus) {
            if (finished) {
                return;
            }
            finished = true;
            removeCallbacks(timeoutTask);
            RequestRegistry.reset();
            if (gatt != null) {
                gatt.close();
            }
            // Clears the holder only if it still points at this handler, so a newer attempt stored
            // there is kept.
            if (Holder.INSTANCE.scanner == this) {
                Holder.INSTANCE.scanner = null;
            }
            listener.result(resultStatus);
        }
    }
}
