/*
 * Persists a single boolean flag in the supplied SharedPreferences; a missing key reads as false.
 */
package pro.ixvevex.uk_moydom.data.storage

import android.content.SharedPreferences

class GoLoginStorage(
    private val sharedPreferences: SharedPreferences
) {
    fun saveGoLoginStatus(status: Boolean) {
        // apply() updates the in-memory value at once, so a later read sees it before the disk
        // write finishes.
        sharedPreferences.edit()
            .putBoolean(GO_LOGIN_STORAGE_CODE, status)
            .apply()
    }

    fun getGoLoginStatus(): Boolean {
        if (sharedPreferences.contains(GO_LOGIN_STORAGE_CODE)) {
            return sharedPreferences.getBoolean(GO_LOGIN_STORAGE_CODE, false)
        }
        return false
    }

    companion object {
        const val GO_LOGIN_STORAGE_CODE = "GO_LOGIN_STORAGE_CODE"
    }
}
