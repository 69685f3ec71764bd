package app.callbacks;

import java.util.Map;

/**
 * Reports an outcome as a result map, an error message or a dismissal.
 */
public interface ResultCallback {
    void onResult(Map<String, String> result);
    void onError(String error);
    void onDismiss();
    String getStatus();
    boolean isSuccessful();
}
