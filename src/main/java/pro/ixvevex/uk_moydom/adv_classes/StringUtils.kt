/*
 * Helpers that format phone numbers to E.164, round and print money amounts with two decimals, and
 * check whether text is JSON; the extension forms delegate to or repeat the plain functions.
 */
package pro.ixvevex.uk_moydom.adv_classes

import android.telephony.PhoneNumberUtils
import java.text.DecimalFormat
import kotlin.math.pow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pro.ixvevex.uk_moydom.domain.country.Countries
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils

fun String?.toPhoneFormat(): String {
    var doMorda = ""
    if (this != null) {
        // The country is looked up from the number, else the default country is used; null input
        // or any exception while formatting leaves the result empty.
        val countryCode = PhoneUtils().getCountryByPhone(this)?.code ?: Countries.defaultCountry.code
        try {
            doMorda = PhoneNumberUtils.formatNumberToE164(
                this,
                countryCode.uppercase()
            )

        } catch (e: Exception) {
        }
    }
    return doMorda
}

fun text_to_double(s: String): Double {
    val digits = 2
    val s = s.replace(',', '.')
    val scale = 10.0.pow(digits)
    // A comma becomes a dot, unparseable text counts as 0.0, and the value is rounded to two
    // decimals: "3,456" gives 345.6, rounded to 346, so 3.46.
    return (s.toDoubleOrNull() ?: 0.0).times(scale).let { Math.round(it).toDouble() / scale }
}
/**
 * The JVM name avoids a clash with the plain function, which compiles to the same signature.
 */
@JvmName("stringTextToDouble")
fun String.text_to_double(): Double = text_to_double(this)
fun double_to_string(d: Double): String {
    val pattern = "#0.00"
    return DecimalFormat(pattern).format(d).replace(',', '.')
}

fun double_to_string_for_payment_field(d: Double): String {
    // Negative amounts are clamped, so -3.2 prints as "0.00".
    val sum = maxOf(d, 0.0)
    return double_to_string(sum)
}
fun Double.toStringForPaymentField(): String {
    val sum = maxOf(this, 0.0)
    return double_to_string(sum)
}

@JvmName("stringIsJSONValid")
fun String?.isJSONValid(): Boolean = isJSONValid(this)
fun isJSONValid(test: String?): Boolean {
    if (test == null) return false
    try {
        JSONObject(test)
    } catch (ex: JSONException) {
        // e.g. in case JSONArray is valid as well...
        try {
            JSONArray(test)
        } catch (ex1: JSONException) {
            return false
        }
    }
    return true
}
