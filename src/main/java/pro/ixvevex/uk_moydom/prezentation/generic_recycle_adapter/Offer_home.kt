/*
 * Serializable offer record with a File_data photo, implementing SomeData; user defaults to empty,
 * so decoded input may omit it.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Offer_home(
    val id: String,
    val user:String = "",
    val photo: File_data,
    val content: String,
    val supported_by: Int,
    val supported_by_me: Boolean,
    val date: String
) : SomeData
