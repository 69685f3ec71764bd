/*
 * Converts pass enums to and from lowercase string codes, but only pass types can be parsed back
 * from a string.
 */
@file:JvmName("PassTypeKt")

package pro.ixvevex.uk_moydom.domain.pass

fun PassType.tostring(): String {
    return when (this) {
        PassType.AUTO -> "auto"
        PassType.PERSON -> "person"
    }
}

/**
 * Any unrecognised string, including an empty one, falls back to PERSON.
 */
fun String.toPassType(): PassType {
    return when (this) {
        "auto" -> PassType.AUTO
        "person" -> PassType.PERSON
        else -> PassType.PERSON
    }
}

fun PassListType.tostring(): String {
    return when (this) {
        PassListType.Active -> "active"
        PassListType.Archive -> "archive"
    }
}
