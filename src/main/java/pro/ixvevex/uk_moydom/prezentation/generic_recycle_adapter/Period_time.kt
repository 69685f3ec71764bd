/*
 * Holds a mutable from/to string pair that kotlinx.serialization can encode and decode.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Period_time(
    var from: String,
    var to: String
)
