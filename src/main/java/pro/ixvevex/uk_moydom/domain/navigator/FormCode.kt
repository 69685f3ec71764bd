package pro.ixvevex.uk_moydom.domain.navigator

/**
 * Screens a push target can open. Strings convert both ways in FormCodes.kt, and other is the
 * catch-all.
 */
enum class FormCode {
    notification,
    payment,
    meters, // экран - счетчики
    cleaning, // экран - рейтинг убранной территории
    job_my_detail, // детальный вывод работы
    message,// Переходим в сообщение
    offer_detail, // экран - предложения. детально
    poll_detail,
    vote_detail,
    create_obr, // экран - создание заявки
    create_offer, // экран - создание предложения
    create_offer_development,
    list_opros, // экран - массив опросов
    live_video, // экран - трансляция
    list_vote, // экран - массив голосований
    vote_access,
    /**
     * Any unrecognised or null push string maps here. It has no text code of its own.
     */
    other,
    ps_rating,
    chat_for_uk
}
