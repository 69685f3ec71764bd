/*
 * Callback that receives a map of header names to their values.
 */
package app.listeners;

import java.util.Map;

public interface HeaderCallback {
    void onHeaders(Map<String, String> headers);
}
