/*
 * Writes to default SharedPreferences. A non-null token is stored under "token". A null token
 * instead makes sure a random UUID exists under the R.string.hms_random key.
 */
package pro.ixvevex.uk_moydom.utils.firebase_token

import android.content.Context

import androidx.preference.PreferenceManager

import java.util.UUID

import pro.ixvevex.uk_moydom.R

class TokenSaveClass (val context: Context){
    fun saveToken(fbToken: String?){
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val edit_pref = sharedPref.edit()

        if (fbToken != null){
            edit_pref.putString("token", fbToken.toString())
        } else {
            // The contains check makes the UUID generate only once, so repeated null calls keep
            // the first value.
            if (!sharedPref.contains(context.resources.getString(R.string.hms_random))) {
                val uuid = UUID.randomUUID().toString()
                edit_pref.putString(
                    context.resources.getString(R.string.hms_random),
                    uuid
                )
            }

        }
        edit_pref.apply()
    }
}
