/*
 * Starts a beacon handler when Bluetooth LE scanning and the GPS location provider are available
 * and the settings flag allows it. It derives a minimum signal threshold from the settings, screen
 * state and device model. It then creates one shared handler: the advertiser's handler if LE
 * advertising is supported, otherwise the scanner holder's handler.
 */
package ble;

import settings.AccessSettings;
import ble2.BeaconAdvertiser;
import ble2.ScannerHolder;
import scan.KeyProvider;
import listeners.ReaderListener;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;

public class BeaconScanner {

    // Device-specific correction added to the power level
    public static int rssiOffset;

    static {
        // Evaluated once when the class loads; any model not listed gets no correction.
        switch (Build.MODEL) {
            case "Xperia SP":
            case "EVA-DL00":
                rssiOffset = 10;
                break;
            case "Le X829":
                rssiOffset = -15;
                break;
            default:
                rssiOffset = 0;
        }
    }

    public static void startScan(Context context, AccessSettings settings, ReaderListener readerListener, KeyProvider keyProvider) {

        // A missing adapter, a disabled adapter or an absent LE scanner ends the call without
        // creating a handler.
        if (BluetoothAdapter.getDefaultAdapter() == null ||
                !BluetoothAdapter.getDefaultAdapter().isEnabled() ||
                BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() == null) {
            return;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        if (!settings.locationRequired) {
            return;
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int powerLevel = settings.powerLevel;
        // When the device is not interactive, the threshold rises by 5, so a level of -80 becomes
        // -75.
        if (!powerManager.isInteractive()) powerLevel = powerLevel + 5;

        // Example: on model "Le X829" with level -80 while interactive, minRssi is -15 + -80 =
        // -95.
        int minRssi = rssiOffset + powerLevel;

        // Use the advertiser when the device supports LE advertising, otherwise fall back to the scanner
        if (BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser() != null) {
            BeaconAdvertiser advertiser = BeaconAdvertiser.HandlerHolder.INSTANCE;
            // The handler is built only when none exists, so once one is set, the threshold and
            // filter from later calls are ignored.
            if (advertiser.handler == null) {
                advertiser.handler = new BeaconAdvertiser.AdvertiseHandler(
                        settings.filter, minRssi, keyProvider, readerListener);
            }
        } else {
            ScannerHolder scannerHolder = ScannerHolder.Holder.INSTANCE;
            if (scannerHolder.scanner == null) {
                scannerHolder.scanner = new ScannerHolder.ScanHandler(
                        context, settings.filter, minRssi, keyProvider, readerListener);
            }
        }

    }

}
