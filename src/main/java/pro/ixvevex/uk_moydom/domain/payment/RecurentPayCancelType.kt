package pro.ixvevex.uk_moydom.domain.payment

/**
 * What the autopay cancel sheet cancels: only the current payment, or the autopay altogether.
 */
enum class RecurentPayCancelType {
    Current,
    ALL
}
