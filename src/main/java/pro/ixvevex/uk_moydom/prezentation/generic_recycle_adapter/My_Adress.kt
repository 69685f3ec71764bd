/*
 * Serializable address record with mutable fields and a label; concierge falls back to false when
 * input omits it.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class My_Adress(
    var city: String,
    var street: String,
    var house: String,
    var apartment: String,
    var label: String,
    var concierge: Boolean = false
)
