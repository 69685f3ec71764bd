/*
 * Stores saved chat messages in the default SharedPreferences as one JSON object keyed by chat id,
 * under the key named by R.string.chat_save_field. save_mess and delete_mess both load the whole
 * object through get_saves_messages, change one entry and write the full object back with apply,
 * which saves asynchronously. A missing preference yields null, while unreadable JSON yields an
 * empty object, so the next save replaces it.
 */
package pro.ixvevex.uk_moydom.domain.chats

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import org.json.JSONException
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R

class ChatFunctions(input_context: Context) {
    val ws_context = input_context
    val mSettings = PreferenceManager.getDefaultSharedPreferences(input_context)

    fun save_mess(
        mess: String,
        id_chat_for_save_mess: String,
    ) {
        // An empty message is ignored and leaves any earlier entry for the chat in place;
        // delete_mess is how an entry is removed.
        if (mess.length > 0) {
            val saves_messages = get_saves_messages()
            if (saves_messages != null) {
                val editor = mSettings.edit()
                saves_messages.put(id_chat_for_save_mess, mess)
                editor.putString(ws_context.getString(R.string.chat_save_field), saves_messages.toString())
                editor.apply()
            } else {
                val editor = mSettings.edit()
                val new_mess = JSONObject()
                // First save: a new object with one entry, so chat "7" with text "hi" is stored as
                // {"7":"hi"}.
                new_mess.put(id_chat_for_save_mess, mess)
                editor.putString(ws_context.getString(R.string.chat_save_field), new_mess.toString())
                editor.apply()
            }
        }
    }

    fun delete_mess(id_chat_for_save_mess: String) {
        val saves_messages = get_saves_messages()
        if (saves_messages != null && saves_messages.has(id_chat_for_save_mess)) {
            val editor = mSettings.edit()
            saves_messages.remove(id_chat_for_save_mess)
            editor.putString(ws_context.getString(R.string.chat_save_field), saves_messages.toString())
            editor.apply()
        }
    }

    fun get_saves_messages(): JSONObject? {
        if (mSettings.contains(ws_context.getString(R.string.chat_save_field))) {
            val js_saves_messages: String = mSettings.getString(ws_context.getString(R.string.chat_save_field), "")!!
            var saves_messages = JSONObject()
            try {
                saves_messages = JSONObject(js_saves_messages)
            } catch (e: JSONException) {
                saves_messages = JSONObject()
            }
            return saves_messages
        } else {
            return null
        }
    }
}
