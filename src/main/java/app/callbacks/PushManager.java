package app.callbacks;

import java.util.Map;

/**
 * The SDK's push messaging: the pushes and the push token that reach the app.
 */
public interface PushManager {
    void onPushReceived(Map<String, String> data);
    void saveToken(String token);
    void onPushDeliveryFailed();
    String getToken();
    boolean isPushMessagingEnabled();
}
