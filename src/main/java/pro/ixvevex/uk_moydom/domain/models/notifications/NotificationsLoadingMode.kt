/*
 * Pairs each notification loading mode with its lowercase string, kept in type.
 */
package pro.ixvevex.uk_moydom.domain.models.notifications

enum class NotificationsLoadingMode(val type: String) {
    PRIVATE("private"),  // приватные(личные)
    PUBLIC("public")   // всеобщие
}
