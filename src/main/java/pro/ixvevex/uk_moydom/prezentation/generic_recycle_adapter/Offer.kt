/*
 * Serializable offer record holding support count, status code, date and comment; it implements
 * SomeData.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Offer (
    val id: String,
    val content: String,
    val supported_by: Int,
    val status_code: String,
    val date: String,
    val comment: String
): SomeData {}
