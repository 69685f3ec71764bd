/*
 * Holds a country's code, name and dial code, serializable both ways. It also gives an English
 * display name derived from the code and a flag drawable looked up by code.
 */
package pro.ixvevex.uk_moydom.domain.country

import android.annotation.SuppressLint
import android.content.Context

import java.util.Locale

import kotlinx.serialization.Serializable

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

@Serializable
class Country(val code: String, val name: String, val dialCode: Int) : SomeData, java.io.Serializable {

    val displayName: String
        get() = Locale("", code).getDisplayCountry(Locale.US)

    @SuppressLint("DiscouragedApi")
    fun getResId(context: Context): Int {
        // Code "GB" looks for drawable country_flag_gb, and the lookup returns 0 if it is absent.
        val drawableName = String.format("country_flag_%s", code.lowercase(Locale.ROOT))
        return context.resources.getIdentifier(drawableName, "drawable", context.packageName)
    }
}
