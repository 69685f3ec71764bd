package app.key.response;

import android.content.Context;

import settings.AccessSettings;
import ble2.KeyStatusInfo;
import frame.FrameCodec;
import scanner.KeyScanner;

import java.util.ArrayList;
import java.util.Collection;

import org.lansaria.Api;
import org.lansaria.access.key.Key;
import org.lansaria.access.key.KeyAction;

public final class KeyResolver {
    public static final KeyResolver INSTANCE = new KeyResolver();
    public static final FrameCodec.PacketWriter encoder = new FrameCodec.PacketWriter();

    /**
     * Returns the mobile id to present, or null. A key preselected for NFC takes priority. Once
     * that key is found, the scanner is never consulted, even when the key is rejected.
     */
    public final String findMobileId(Context context, KeyStatusInfo keyStatus) {

        String keyIdForNfcRequest = Api.INSTANCE.getKeyIdForNfcRequest();
        String mobileId = null;
        Key key;
        if (keyIdForNfcRequest == null) {
            key = null;
        } else {
            // If the lookup misses, key stays null and the code falls through to scanning, as with
            // no preselected id.
            key = AccessSettings.keyRepository.find(context, keyIdForNfcRequest);
        }

        if (key != null) {
            // A key chosen for NFC is used only if it is valid and its access point type is accepted
            if (key.validate() == KeyAction.USE) {
                KeyStatusInfo.AccessPointFilter accessPointFilter = keyStatus.accessPointFilter;
                int accessPointType = key.getAccessPointType();
                if (accessPointFilter.allowedTypes.get(accessPointType)) {
                    mobileId = key.getMobileId();
                }
            }
            return mobileId;
        }

        // With no preselected key, the first scanned key wins. The cast assumes acceptedKeys returns
        // an ArrayList.
        Collection collection = new KeyScanner(context).acceptedKeys(keyStatus);
        if (!collection.isEmpty()) {
            return ((Key) ((ArrayList) collection).get(0)).getMobileId();
        }
        return null;
    }
}
