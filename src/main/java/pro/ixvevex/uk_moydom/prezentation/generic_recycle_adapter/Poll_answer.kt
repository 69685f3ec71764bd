/*
 * Holds one poll answer option's number, text, percent and count as serializable SomeData.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * Only highlight may be absent when decoding.
 */
@Serializable
data class Poll_answer(
    val number: Int,
    val choice: String,
    val highlight: Boolean=false,
    val choices_percent: Int,
    val choices_count: Int,
    val selected: Boolean,
): SomeData
