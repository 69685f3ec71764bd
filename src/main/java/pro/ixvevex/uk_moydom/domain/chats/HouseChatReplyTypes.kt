/*
 * Two reply kinds, each with a text code equal to its constant name.
 */
package pro.ixvevex.uk_moydom.domain.chats

enum class HouseChatReplyTypes {
    offer,
    notification,
}

fun HouseChatReplyTypes.toTextCode(): String {
    return when (this) {
        HouseChatReplyTypes.offer -> "offer"
        HouseChatReplyTypes.notification -> "notification"
    }
}
