/*
 * Stores the label and on/off flag of each bottom navigation tab in the default shared
 * preferences, keyed by the tab's text code. save_configuration_navbar first resets every tab to
 * its default label with only Main enabled, then applies the entries of a JSON array.
 * isNavbarEnable and readNavbarItem read those keys back, falling back to disabled and to the
 * default label.
 */
package pro.ixvevex.uk_moydom.domain.configuration

import android.content.Context

import androidx.preference.PreferenceManager

import org.json.JSONArray

const val main_label = "Главная"
const val treatment_label = "Заявки"
const val service_label = "Услуги"
const val chat_label = "Чат"
const val contact_label = "Контакты"
/**
 * This value is appended to a tab code, not prefixed: "main" becomes the flag key "main_enabled".
 */
const val enable_prefix = "_enabled"
fun Navbar.toText(): String =
    when (this) {
        Navbar.Main -> "main"
        Navbar.Job -> "treatment"
        Navbar.MarketPlace -> "service"
        Navbar.Chat -> "chat"
        Navbar.Contacts -> "contact"
    }

fun Navbar.defaultValue(): String =
    when (this) {
        Navbar.Main -> main_label
        Navbar.Job -> treatment_label
        Navbar.MarketPlace -> service_label
        Navbar.Chat -> chat_label
        Navbar.Contacts -> contact_label
    }

fun String.toNavbar(): Navbar? =
    when (this) {
        "main" -> Navbar.Main
        "treatment" -> Navbar.Job
        "service" -> Navbar.MarketPlace
        "chat" -> Navbar.Chat
        "contact" -> Navbar.Contacts
        else -> null
    }

fun save_configuration_navbar(navbar: JSONArray, input_context: Context) {
    PreferenceManager.getDefaultSharedPreferences(input_context).edit()
        .apply {
            putString(Navbar.Main.toText(), main_label)
            putString(Navbar.Job.toText(), treatment_label)
            putString(Navbar.MarketPlace.toText(), service_label)
            putString(Navbar.Chat.toText(), chat_label)
            putString(Navbar.Contacts.toText(), contact_label)
            putBoolean(Navbar.Main.toText() + enable_prefix, true)
            putBoolean(Navbar.Job.toText() + enable_prefix, false)
            putBoolean(Navbar.MarketPlace.toText() + enable_prefix, false)
            putBoolean(Navbar.Chat.toText() + enable_prefix, false)
            putBoolean(Navbar.Contacts.toText() + enable_prefix, false)

            // Each item's action is used unchanged as the key, so an action outside the five codes
            // writes keys that no reader here queries. A missing action gives an empty key, and a
            // missing name stores an empty label.
            for (index in 0..navbar.length()-1) {
                val item = navbar.getJSONObject(index)
                val action = item.optString("action")
                putString(action, item.optString("name"))
                putBoolean(action + enable_prefix, true)
            }
            apply()
        }
}

/**
 * A missing flag reads as false, so a tab stays hidden until a configuration enables it.
 */
fun isNavbarEnable(navbar: Navbar, input_context: Context): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(input_context)
        .getBoolean(navbar.toText() + enable_prefix,  false)
}
fun readNavbarItem(navbar: Navbar, input_context: Context): String {
    return PreferenceManager.getDefaultSharedPreferences(input_context)
        .getString(navbar.toText(), navbar.defaultValue()).toString()
}
