/*
 * A serializable chat message exposed as SomeData; on decoding, only fields with defaults may be
 * absent, so file is required.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Chat_mess(
    val id: String,
    val author: String,
    val time: String,
    val message: String = "",
    val file: Array<File_data>,
    val my: Boolean = false,
    val reply:String = "",
    val type: String = "",
    val text: String = "",
    ) : SomeData
