package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * When a chat member was last online, from "get_chat_last_activity".
 */
@Serializable
data class Chat_last_activity(
    val name: String = "",
    val last_activity: String = ""
) : SomeData
