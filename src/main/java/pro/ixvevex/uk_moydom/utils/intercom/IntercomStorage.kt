/*
 * Persists two JSON strings in default SharedPreferences and decodes them back into domain types.
 * The save methods store the raw string only when isJSONValid accepts it, and otherwise leave the
 * previous value untouched. The get methods decode with the Json instance from AdvClass. They fall
 * back to an empty RegisteredSipNumbers or an empty list when the key is missing or the stored
 * text is not valid JSON. Nothing is cached, so every read reflects the last applied save.
 */
package pro.ixvevex.uk_moydom.utils.intercom

import android.content.Context

import androidx.preference.PreferenceManager

import kotlinx.serialization.decodeFromString

import org.json.JSONObject

import pro.ixvevex.uk_moydom.adv_classes.isJSONValid
import pro.ixvevex.uk_moydom.domain.intercom.AvailableIntercomNumber
import pro.ixvevex.uk_moydom.domain.intercom.RegisteredSipNumbers
import pro.ixvevex.uk_moydom.domain.intercom.activeCount
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

class IntercomStorage(val context: Context) {

    companion object{
        /**
         * These are the preference keys for the registered numbers and the available numbers,
         * respectively.
         */
        const val intercom_storage_code = "registered_sips"
        const val intercom_available_storage_code = "registered_available_sips"
    }

    fun save_intercom_register_sips(registered_sips_data: String?){
        if (!isJSONValid(registered_sips_data)) return

        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val edit_pref = pref.edit()
        edit_pref.putString(intercom_storage_code, registered_sips_data.toString())
        edit_pref.apply()
    }

    fun clear_intercom_register_sips(){
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val edit_pref = pref.edit()
        // Stores an empty JSON object instead of removing the key, so later reads still pass the
        // validity check and decode "{}".
        edit_pref.putString(intercom_storage_code, JSONObject().toString())
        edit_pref.apply()
    }

    fun get_intercom_register_sips(): RegisteredSipNumbers{
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        if (pref.contains(intercom_storage_code)) {
            // The nullable result is turned into a string before the validity check decides
            // whether to decode it.
            val data = pref.getString(intercom_storage_code, "").toString()
            if (isJSONValid(data)){
                return AdvClass().get_Json_with_for_decode().decodeFromString<RegisteredSipNumbers>(data)
            }
        }
        return RegisteredSipNumbers()
    }

    fun get_active_intercom_register_sips_count(): Int{
        // Each call reads and decodes the stored JSON again before counting.
        return get_intercom_register_sips().activeCount()
    }

    fun save_intercom_available_sips(available_sips_data: String?){
        if (!isJSONValid(available_sips_data)) return

        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val edit_pref = pref.edit()
        edit_pref.putString(intercom_available_storage_code, available_sips_data.toString())
        edit_pref.apply()
    }

    fun get_intercom_available_sips(): List<AvailableIntercomNumber>{
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        if (pref.contains(intercom_available_storage_code)) {
            val data = pref.getString(intercom_available_storage_code, "").toString()
            if (isJSONValid(data)){
                // The stored value must be a JSON array of AvailableIntercomNumber objects.
                return AdvClass().get_Json_with_for_decode().decodeFromString<List<AvailableIntercomNumber>>(data)
            }
        }
        return emptyList()
    }
}
