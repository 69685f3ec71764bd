/*
 * Converts between the text screen codes carried in push data and the FormCode enum, in both
 * directions. Turning any constant named in toTextCode into text and back with pushCodeToFormCode
 * gives the same constant.
 */
package pro.ixvevex.uk_moydom.domain.navigator

/**
 * A null or unknown string falls to FormCode.other. Some strings share a target: "notification"
 * and "default_notification" both give notification, and "offer" and "detail_offer" both give
 * offer_detail, so several strings can map to one constant.
 */
fun String?.pushCodeToFormCode(): FormCode {
    return when (this) {
        "payment" -> FormCode.payment
        "ps_rating" -> FormCode.ps_rating
        "send_pribor" -> FormCode.meters
        "rate_dvor" -> FormCode.cleaning
        "detail_treatment_user" -> FormCode.job_my_detail
        "detail_offer" -> FormCode.offer_detail
        "detail_opros" -> FormCode.poll_detail
        "detail_vote" -> FormCode.vote_detail
        "create_offer_development" -> FormCode.create_offer_development
        "create_offer" -> FormCode.create_offer
        "create_obr" -> FormCode.create_obr
        "list_opros" -> FormCode.list_opros
        "list_vote" -> FormCode.list_vote
        "chat_for_creater" -> FormCode.message
        "live_video" -> FormCode.live_video
        "vote_access" -> FormCode.vote_access
        "chat_for_uk" -> FormCode.chat_for_uk
        "default_notification" -> FormCode.notification
        "notification" -> FormCode.notification
        "offer" -> FormCode.offer_detail

        else -> FormCode.other
    }
}

/**
 * Where pushCodeToFormCode accepts two strings, only one is produced here: notification becomes
 * "default_notification" and offer_detail becomes "detail_offer". FormCode.other has no branch of
 * its own and goes through else.
 */
fun FormCode.toTextCode(): String {
    return when (this) {
        FormCode.notification -> "default_notification"
        FormCode.payment -> "payment"
        FormCode.ps_rating -> "ps_rating"
        FormCode.meters -> "send_pribor"
        FormCode.cleaning -> "rate_dvor"
        FormCode.job_my_detail -> "detail_treatment_user"
        FormCode.offer_detail -> "detail_offer"
        FormCode.poll_detail -> "detail_opros"
        FormCode.vote_detail -> "detail_vote"
        FormCode.create_offer_development -> "create_offer_development"
        FormCode.create_offer -> "create_offer"
        FormCode.create_obr -> "create_obr"
        FormCode.list_opros -> "list_opros"
        FormCode.list_vote -> "list_vote"
        FormCode.message -> "chat_for_creater"
        FormCode.live_video -> "live_video"
        FormCode.vote_access -> "vote_access"
        FormCode.chat_for_uk -> "chat_for_uk"
        else -> ""
    }
}
