/*
 * Serializable SomeData meter reading: value defaults to "0", and the mutable edit_value and
 * measure start empty.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meters_last_indications (
    val id: String,
    val name: String,
    val value: String = "0",
    val type: String,
    var edit_value: String = "",
    var measure: String = ""
): SomeData
