/*
 * Handles one exchange with a reader over Bluetooth LE: a first reader request triggers
 * advertising of a service UUID built from a key's mobile id, and a later matching request reports
 * the outcome. The constructor registers the handler with RequestRegistry and schedules a 2200 ms
 * timeout. The first onRequest, while advertiser is still null, picks a key, builds the UUID and
 * starts non-connectable advertising. A successful start replaces that timeout with a 1000 ms one.
 * The next onRequest is accepted only if its status is known and its checksum equals the one
 * stored by buildServiceUuid. Every path ends in finish, which tears down the timer, the registry,
 * advertising and the singleton's handler.
 */
package ble2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Handler;
import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import ble2.KeyStatusInfo.AcceptanceStatus;
import ble2.BleRequest.RequestListener;
import ble2.BleRequest.RequestRegistry;
import ble2.BleRequest.Session;
import listeners.ReaderListener;
import org.lansaria.access.key.Key;
import org.lansaria.access.key.KeyJavaBridge;
import scan.KeyProvider;
import utils.ByteReader;
import utils.Bytes;
import utils.Checksum;
import utils.Cipher;
import utils.Cipher.CipherKeys;

import static ble2.KeyStatusInfo.AcceptanceStatus.EMPTY;
import static ble2.KeyStatusInfo.AcceptanceStatus.UNKNOWN;

public class BeaconAdvertiser {

    /**
     * Set elsewhere and cleared to null by finish; volatile so that threads reading it see that
     * reset.
     */
    public volatile AdvertiseHandler handler;

    /**
     * Holder idiom: the JVM creates INSTANCE only when this class is first initialized.
     */
    public static class HandlerHolder {
        public static final BeaconAdvertiser INSTANCE = new BeaconAdvertiser();
    }

    public static class AdvertiseHandler extends Handler implements RequestListener {

        public static final byte[] LOOKUP_TABLE = Bytes.fromHex(
            "0b6bf54eb044d62a9e1a40c4e7a2d699d9d25a300c91da8afc3fab47a456887a7dc1032f4f1d69cff35b48d4678c7db5ba1282e03e9f5258313d5b189e732aaa355eb154ec3f1a705b0d7c7e7fac28b0a9d2b18b7bb3bc24a71c8a8a081b90534ef46e443dc7700004796ff846b16f4960d5f0b12db36f71ae80fa26c90f26568238601c8c41be2b04745a1118b13a126725c63fba8753509dbd85afebdebb156dc3f2724623023b749da9c08a9838037a08b682b5a113b40d741602012287ac4cb5d12ad15e137a64c92c9370ddfc921f7fc6614784609595c0cebc039f3019ab81bfd79cb9312a24543f8b78ec4920016f5110a768bce0e490702c22dbf625"
        );

        public static final AdvertiseSettings ADVERTISE_SETTINGS =
            new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();

        public final KeyProvider keyProvider;
        public final ReaderListener listener;
        /**
         * Reference point for elapsedMillis, captured when the handler is constructed.
         */
        public final long startTime = System.currentTimeMillis();
        public BluetoothLeAdvertiser advertiser;
        /**
         * When non-null, finish restores the adapter's name to this value.
         */
        public String originalName;
        public String deviceAddress;
        public BleRequest request;
        /**
         * Masked final byte of the last UUID built; onRequest compares it with the checksum a
         * follow-up request carries.
         */
        public byte checksum;

        /**
         * Holds whichever timeout is pending, so removeCallbacks can cancel the current one after
         * it has been swapped.
         */
        public Runnable timeoutTask;

        public AdvertiseHandler(boolean filter, int minRssi,
                                KeyProvider scanResultProvider,
                                ReaderListener callback) {
            super();

            listener = callback;
            keyProvider = scanResultProvider;

            elapsedMillis();

            // Registers this handler as the listener; filter selects the scan filters from the
            // provider, and minRssi is passed to the registry.
            RequestRegistry.register(
                minRssi,
                this,
                scanResultProvider.getScanFilters(filter)
            );

            // Gives up if no request has arrived in time
            postDelayed(
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        elapsedMillis();
                        // Cancels any other queued run of this same task before the registry is
                        // reset.
                        removeCallbacks(timeoutTask);
                        RequestRegistry.reset();
                        // Reports UNKNOWN only when no request has come; otherwise only the
                        // registry is reset.
                        if (request == null)
                            finish(AcceptanceStatus.UNKNOWN);
                    }
                },
                2200
            );

            callback.started();
        }

        @Override
        public void onRequest(BleRequest request) {
            // Stored before branching so that finish and later calls see the latest request.
            this.request = request;

            // A non-null advertiser means an earlier request already started advertising, so this
            // request is treated as the confirmation.
            if (advertiser != null) {
                elapsedMillis();
                Objects.toString(this.request.status);
                Integer.toString(this.request.checksum & 0xff, 16);
                Integer.toString(checksum & 0xff, 16);

                // Mismatching or unknown replies are ignored, and the pending timeout still
                // decides the outcome.
                if (this.request.status == UNKNOWN || this.request.checksum != checksum)
                    return;

                finish(this.request.status);
            } else {
                try {
                    elapsedMillis();
                    this.request.device.getName();
                    // Keys are chosen for this request; an empty list ends the exchange with
                    // EMPTY.
                    List<Key> keys = keyProvider.getKeys(request);
                    if (keys.isEmpty()) {
                        finish(EMPTY);
                        return;
                    }

                    // Only the first key is used.
                    final KeyJavaBridge key = new KeyJavaBridge(keys.get(0));

                    // getDefaultAdapter returns null on devices without Bluetooth; both a missing
                    // adapter and a missing LE advertiser end with UNKNOWN.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter == null) {
                        advertiser = null;
                    }
                    else {
                        advertiser = adapter.getBluetoothLeAdvertiser();
                    }

                    if (advertiser == null) {
                        finish(UNKNOWN);
                        return;
                    }

                    // The advertisement carries only the encoded service UUID, with no device name
                    // or TX power level.
                    AdvertiseData data = new AdvertiseData.Builder()
                        .addServiceUuid(buildServiceUuid(
                            Bytes.fromHex(key.getMobileId()),
                            this.request.iteration
                        ))
                        .setIncludeDeviceName(false)
                        .setIncludeTxPowerLevel(false)
                        .build();

                    advertiser.startAdvertising(
                        ADVERTISE_SETTINGS,
                        data,
                        advertiseCallback
                    );

                    deviceAddress = this.request.device.getAddress();

                    elapsedMillis();

                    {
                        // A missing session throws here; the catch below turns this into
                        // finish(UNKNOWN), which also stops the advertising just started.
                        Session current = RequestRegistry.current;
                        if (current == null)
                            throw new IllegalStateException();
                        current.address = deviceAddress;
                    }

                    listener.found();
                }
                catch (Exception e) {

                    finish(UNKNOWN);

                }
            }
        }

        public final AdvertiseCallback advertiseCallback =
            new AdvertiseCallback() {

            @Override
            public void onStartFailure(int errorCode) {
                elapsedMillis();
                finish(UNKNOWN);
            }

            // Once advertising is running, the 2200 ms timeout is replaced by a 1000 ms window for
            // the confirming request.
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                elapsedMillis();
                removeCallbacks(timeoutTask);
                postDelayed(timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        finish(UNKNOWN);
                    }
                }, 1000);
            }
        };

        public final long elapsedMillis() {
            return System.currentTimeMillis() - startTime;
        }

        // Packs the iteration index and mobile id into an encrypted, masked 128-bit service UUID
        public final ParcelUuid buildServiceUuid(final byte[] mobileId,
                                                 final int iterationIdx) {
            // At least eight bytes are read from mobileId; a ninth byte is optional.
            if (mobileId.length < 8)
                throw new IllegalArgumentException();

            byte[] scratch = new byte[16];
            // The iteration is written low byte first, e.g. 0x01020304 gives bytes 04 03 02 01.
            scratch[0] = (byte)(iterationIdx & 0xff);
            scratch[1] = (byte)((iterationIdx >> 8) & 0xff);
            scratch[2] = (byte)((iterationIdx >> 16) & 0xff);
            scratch[3] = (byte)((iterationIdx >> 24) & 0xff);
            scratch[4] = mobileId[0];
            scratch[5] = mobileId[1];
            scratch[6] = mobileId[2];
            scratch[7] = mobileId[3];
            scratch[8] = mobileId[4];
            scratch[9] = mobileId[5];
            scratch[10] = mobileId[6];
            scratch[11] = mobileId[7];
            // If there is no ninth mobileId byte, a Dallas checksum over mobileId takes its place.
            scratch[12] = mobileId.length > 8 ?
                mobileId[8] : Checksum.Dallas.compute(mobileId, 0, 7);
            scratch[13] = 0;
            scratch[14] = 0;
            // The trailing checksum is computed over the cleartext layout, before encryption and
            // masking.
            scratch[15] = Checksum.Dallas.compute(scratch, 0, 14);

            // Bytes 2 to 9 (the upper two iteration bytes and the first six mobileId bytes) are
            // replaced by the first eight encrypted bytes; the key set also depends on the
            // iteration.
            System.arraycopy(
                Cipher.encrypt(
                    new CipherKeys(
                        iterationIdx,
                        1620462276,
                        -1490187195,
                        1124710742,
                        -1374507497,
                        -2067643655,
                        -1440596042,
                        -591548382
                    ),
                    Arrays.copyOfRange(scratch, 2, 10)
                ),
                0,
                scratch,
                2,
                8
            );

            // The encrypted byte at index 9 selects six consecutive table entries that are XORed
            // into bytes 10 to 15. Because + binds tighter than &, the indices wrap within 0 to
            // 255, e.g. hk = -1 gives indices 255, 0, 1, 2, 3, 4.
            byte hk = scratch[9];
            scratch[10] ^= LOOKUP_TABLE[hk & 0xff];
            scratch[11] ^= LOOKUP_TABLE[hk + 1 & 0xff];
            scratch[12] ^= LOOKUP_TABLE[hk + 2 & 0xff];
            scratch[13] ^= LOOKUP_TABLE[hk + 3 & 0xff];
            scratch[14] ^= LOOKUP_TABLE[hk + 4 & 0xff];
            scratch[15] ^= LOOKUP_TABLE[hk + 5 & 0xff];

            // Stores the masked byte, not the cleartext checksum, for comparison in onRequest.
            checksum = scratch[15];

            elapsedMillis();

            // The whole array is reversed before the two halves become the UUID's high and low
            // longs.
            Bytes.reverse(scratch);

            return new ParcelUuid(new UUID(
                ByteReader.readLong(scratch, 8),
                ByteReader.readLong(scratch, 0)
            ));
        }

        /**
         * Teardown order: cancel the timeout, reset the registry, stop advertising, restore the
         * name, report the result, then drop the singleton's handler and the request.
         */
        public final void finish(AcceptanceStatus resultStatus) {
            elapsedMillis();
            resultStatus.toString();
            removeCallbacks(timeoutTask);
            RequestRegistry.reset();
            if (advertiser != null)
                advertiser.stopAdvertising(advertiseCallback);

            if (originalName != null)
                BluetoothAdapter.getDefaultAdapter().setName(originalName);

            listener.result(resultStatus);

            HandlerHolder.INSTANCE.handler = null;
            request = null;
        }
    }
}
