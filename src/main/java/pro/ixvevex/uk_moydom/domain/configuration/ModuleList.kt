/*
 * Maps each module to a text code and keeps the enabled codes as a string set under "modules" in
 * the default shared preferences. save_module_list writes that set from a JSON array. checkModule
 * and isChatNavbarEnabled read it back and report false while nothing has been saved yet.
 */
package pro.ixvevex.uk_moydom.domain.configuration

import android.content.Context

import androidx.preference.PreferenceManager

import org.json.JSONArray

fun Module.toText(): String = when (this) {
    Module.ChatUk -> "chatuk"
    Module.ChatHouse -> "chathouse"
}

fun String.toModule(): Module? = when (this) {
    "chatuk" -> Module.ChatUk
    "chathouse" -> Module.ChatHouse
    else -> null
}

/**
 * A null array leaves the stored set untouched. Duplicate entries collapse into one, and the new
 * set replaces the old one entirely.
 */
fun save_module_list(modules: JSONArray?, input_context: Context) {
    modules?.let {
        val editor = PreferenceManager.getDefaultSharedPreferences(input_context).edit()
        val _modules: MutableSet<String> = mutableSetOf()
        // An empty array gives the range 0..-1, so an empty set is stored.
        for (i in 0..modules.length() - 1) {
            _modules.add(modules.getString(i))
        }
        editor.putStringSet("modules", _modules)
        editor.apply()
    }
}

fun checkModule(module: Module, input_context: Context): Boolean {
    var result = false
    val sharedPref = PreferenceManager.getDefaultSharedPreferences(input_context)
    if(sharedPref.contains("modules")) {
        sharedPref.getStringSet("modules", null)?.let { modules ->
            result = modules.contains(module.toText())
        }
    }
    return result
}

fun isChatNavbarEnabled(input_context: Context): Boolean {
    var result = false
    val sharedPref = PreferenceManager.getDefaultSharedPreferences(input_context)
    if (sharedPref.contains("modules")) {
        sharedPref.getStringSet("modules", null)?.let { modules ->
            result = modules.contains(Module.ChatUk.toText()) || modules.contains(Module.ChatHouse.toText())
        }
    }
    return result
}
