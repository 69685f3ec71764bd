package callbacks

import android.content.Context
import keystore.KeyStore
import settings.AccessSettings

/**
 * Removes the time key that an event names by its id: through the time-key store when there is
 * one, so that its period goes too, otherwise from the phone's keys alone.
 */
class KeyRemover(private val context: Context, private val keyStore: KeyStore?) : EventCallback {

    override suspend fun handleEvent(keyId: String) {
        if (keyStore != null) {
            keyStore.removeKey(keyId)
        } else {
            AccessSettings.keyRepository.remove(context, keyId)
        }
    }
}
