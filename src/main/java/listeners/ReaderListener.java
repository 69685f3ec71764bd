/*
 * Callbacks for reporting reader detection, start and acceptance status.
 */
package listeners;

import ble2.KeyStatusInfo;

public interface ReaderListener {
    void found();

    void started();

    void result(KeyStatusInfo.AcceptanceStatus acceptanceStatus);
}
