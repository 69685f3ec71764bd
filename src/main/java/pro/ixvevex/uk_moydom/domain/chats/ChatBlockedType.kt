/*
 * Three chat block kinds; ChatUk maps each one to and from its own name as text.
 */
package pro.ixvevex.uk_moydom.domain.chats

enum class ChatBlockedType {
    full,
    disable,
    temp,
}
