package session;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import frame.Frame;
import org.lansaria.access.key.Key;
import org.lansaria.access.key.KeyJavaBridge;

/**
 * A session with a desktop reader that issues keys: the phone listens for the reader's offer
 * (a Frame in its advertisement) and takes the first one for a key it does not hold yet.
 */
public class Scanner {

    public static final ParcelUuid DESKTOP_SERVICE =
            ParcelUuid.fromString("0000a5e3-0000-1000-8000-00805f9b34fb");

    /**
     * How long a session waits for an offer; then it ends with error NO_ANSWER.
     */
    public static final long TIMEOUT_MS = 15000;

    /**
     * The error code a session ends with when no reader made an offer in time.
     */
    public static final int NO_ANSWER = 7;

    /**
     * The running session; null when none runs.
     */
    public volatile ScanHandler session;

    public static class Holder {
        public static final Scanner INSTANCE = new Scanner();
    }

    public interface ScanListener {
        /**
         * A desktop reader was heard for the first time in this session.
         */
        void found();

        /**
         * The session's result: an offered key, or the reader's error.
         */
        void onFinished(String keyPrefix, String mobileId, Frame.Error error);

        /**
         * The scan has stopped; onFinished follows.
         */
        void onStopped();
    }

    public static class ScanHandler extends Handler {

        private final ScanListener listener;
        private final List<String> heldMobileIds = new ArrayList<>();
        private final BluetoothLeScanner scanner;
        private boolean found;
        private boolean finished;

        private final ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                onOffer(result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onOffer(result);
                }
            }
        };

        /**
         * Throws when the phone cannot scan.
         */
        public ScanHandler(Context context, List<Key> keys, ScanListener listener) {
            super(Looper.getMainLooper());
            this.listener = listener;
            for (Key key : keys) {
                heldMobileIds.add(new KeyJavaBridge(key).getMobileId());
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
            if (scanner == null) {
                throw new IllegalStateException("Bluetooth LE scanning is not available");
            }
            List<ScanFilter> filters = Collections.singletonList(
                    new ScanFilter.Builder().setServiceData(DESKTOP_SERVICE, new byte[0]).build());
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            scanner.startScan(filters, settings, scanCallback);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish("", null, new Frame.Error(NO_ANSWER, "No desktop reader answered"));
                }
            }, TIMEOUT_MS);
        }

        private void onOffer(final ScanResult result) {
            // Scan results may come from a binder thread; the session runs on the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    ScanRecord record = result.getScanRecord();
                    byte[] data = record == null ? null : record.getServiceData(DESKTOP_SERVICE);
                    if (finished || data == null) {
                        return;
                    }
                    if (!found) {
                        found = true;
                        listener.found();
                    }
                    Frame frame = Frame.parse(data);
                    // A reader keeps offering the key it issued last; a key already held is not
                    // taken again.
                    if (frame == null || (frame.getMobileId() != null && isHeld(frame.getMobileId()))) {
                        return;
                    }
                    finish(frame.getKeyPrefix(), frame.getMobileId(), frame.getError());
                }
            });
        }

        private boolean isHeld(String mobileId) {
            for (String held : heldMobileIds) {
                if (held.equalsIgnoreCase(mobileId)) {
                    return true;
                }
            }
            return false;
        }

        private void finish(String keyPrefix, String mobileId, Frame.Error error) {
            if (finished) {
                return;
            }
            finished = true;
            removeCallbacksAndMessages(null);
            try {
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException e) {
                // Bluetooth was switched off meanwhile; the scan has stopped with it.
            }
            if (Holder.INSTANCE.session == this) {
                Holder.INSTANCE.session = null;
            }
            listener.onStopped();
            listener.onFinished(keyPrefix, mobileId, error);
        }
    }
}
