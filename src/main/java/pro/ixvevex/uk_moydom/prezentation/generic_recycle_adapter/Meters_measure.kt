/*
 * Serializable unit with its array of labels; the generated equals compares that array by
 * reference, not by its contents.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meters_measure(
    val unit: String,
    val label: Array<Meters_measure_label>
    ): SomeData
