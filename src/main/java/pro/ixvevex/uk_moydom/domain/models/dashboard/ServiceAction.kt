/*
 * Lists service actions and maps raw strings onto them, using notification as the fallback.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

/**
 * Перечисление действий сервисов.
 */
enum class ServiceAction {
    /**
     * Each constant name spelled the same as the string toServiceAction matches for it.
     */
    video,
    barrier,
    offer,          // специальные предложения
    poll,           // опросы
    vote,           // голосования
    cleaning,       // клининг
    pass,
    intercom,
    basip,
    docs,           // документы
    notification,   // уведомления
}

/**
 * Преобразует строку в ServiceAction; неизвестные значения дают notification.
 */
fun String.toServiceAction(): ServiceAction {
    // Matching is exact and case-sensitive: "docs" gives docs, while "Docs" or "chat" fall to else
    // and give notification, so no input throws.
    return when (this) {
        "video" -> ServiceAction.video
        "barrier" -> ServiceAction.barrier
        "offer" -> ServiceAction.offer
        "poll" -> ServiceAction.poll
        "vote" -> ServiceAction.vote
        "cleaning" -> ServiceAction.cleaning
        "pass" -> ServiceAction.pass
        "intercom" -> ServiceAction.intercom
        "basip" -> ServiceAction.basip
        "docs" -> ServiceAction.docs
        else -> ServiceAction.notification
    }
}
