/*
 * Keeps one token string in the supplied SharedPreferences, and reads back an empty string when
 * none is stored.
 */
package pro.ixvevex.uk_moydom.data.storage

import android.content.SharedPreferences

class FirebaseTokenStorage(private val sharedPreferences: SharedPreferences) {
    fun saveToken(newToken: String?) {
        sharedPreferences.edit().apply {
            // A null token leaves the stored value untouched, so passing null never clears an
            // earlier token.
            newToken?.let { putString(FIREBASE_TOKEN_STORAGE_CODE, it) }
        }.apply()
    }

    fun getToken(): String {
        return if (sharedPreferences.contains(FIREBASE_TOKEN_STORAGE_CODE)) {
            sharedPreferences.getString(FIREBASE_TOKEN_STORAGE_CODE, "") ?: ""
        } else {
            ""
        }
    }

    companion object {
        const val FIREBASE_TOKEN_STORAGE_CODE = "token"
    }
}
