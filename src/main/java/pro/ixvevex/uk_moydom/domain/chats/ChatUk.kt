/*
 * Converts ChatBlockedType to and from text; for the three values each function undoes the other.
 */
package pro.ixvevex.uk_moydom.domain.chats

/**
 * ChatBlockedType. Value to text conversion
 */
fun ChatBlockedType.toText(): String {
    return when (this) {
        ChatBlockedType.full -> "full"
        ChatBlockedType.disable -> "disable"
        ChatBlockedType.temp -> "temp"
    }
}

/**
 * String value to ChatBlockedType
 */
fun String.toChatBlockedType(): ChatBlockedType? {
    // Matching is exact and case-sensitive, so "Full" or any other text returns null.
    return when (this) {
        "full" -> ChatBlockedType.full
        "disable" -> ChatBlockedType.disable
        "temp" -> ChatBlockedType.temp
        else -> null
    }
}
