package pro.ixvevex.uk_moydom.utils.adv_classes

object Constants {

    /**
     * Bundle key under which result values are passed back.
     */
    const val COMMON_RESULT_BUNDLE_FIELD = "result"
    const val BOTTOM_SHEET_OFERTA_APPROVE = "SHOW_OFERTA"

    const val EXTRA_PARAMS_START_WAKE_UP_SERVICE = "WAKE_UP_SERVICE"

    /**
     * Request codes must stay distinct from each other so onActivityResult can tell which request
     * a result answers.
     */
    const val SERVICE_LINPHONE_REQUEST_CODE = 401

    //коды запросов для ACTIVITY RESULT
    const val REQUEST_CODE_PAYMENT = 101
    const val REQUEST_CODE_COUNTRY_SELECT = 201
    const val REQUEST_CODE_PHONE_LAYOUT = 301

    //коды запросов для FragmentResultListener
    const val CHANGE_PAYMENT_SUM_REQUEST = "CHANGE_PAYMENT_SUM_REQUEST"
    const val COUNTRY_SET_REQUEST = "OPEN_RECEIPT"

    //покупка рассрочки
    const val BOTTOM_SHEET_RECEIPT_TAG = "OPEN_RECEIPT"
    const val BOTTOM_SHEET_CHANGE_PAYMENT_SUM = "CHANGE_PAYMENT_SUM"
    const val payment_url = "https://pay.kvartplata.ru/pps/pay/gate.action"
    const val pay_scripts_dir = "/demo/payment_result/"

    //рекуррентные платежи
    const val BOTTOM_SHEET_RECURRENT_COMFORT_DAY = "CHOOSE_COMFORT_DAY"
    const val RECURENTPAY_CHOOSE_COMFORT_DAY_REQUEST =
        "RECURENTPAY_COMFORT_DAY_CHOOSE" //запрос на выбранный день платежа
    const val RECURENTPAY_CHANGE_COMFORT_DAY_REQUEST =
        "RECURENTPAY_COMFORT_DAY_CHANGEE" //запрос на выбор нового дня платежа
    const val RECURENTPAY_CANCEL_REQUEST = "RECURENTPAY_CANCEL"
    const val RECURENTPAY_CANCEL_COMFORT_DAY_REQUEST = "RECURENTPAY_CANCEL_COMFORT_DAY_REQUEST"
    const val RECURENTPAY_CURRENT_CANCEL_REQUEST = "RECURENTPAY_CURRENT_CANCEL"

    const val RECURENTPAY_CHOOSE_COMFORT_DAY_FIELD = "choosen_day"

    //ключ сохранения и сохраняемое значение для чата
    const val CHAT_UK_RECEIVER = "chat_uk_reciver"

    //=========================================
    // КОНСТАНТЫ ДЛЯ РАБОТЫ ДОМОФОНА

    //ключ сохранения и сохраняемое значение для фонового показа интента домофона
    const val INTERCOM_RECEIVER = "intercom_receiver"

    /**
     * Posting with the same notification ID replaces the shown notification, so this must differ
     * from INTERCOM_INCOMING_NOTIF_ID.
     */
    const val INTERCOM_NOTIF_ID = 1001

    /**
     * On Android 8 and later, a channel's settings are fixed once it is created, so renaming an ID
     * makes a new channel.
     */
    const val INTERCOM_CHANNEL_INCOMING_ID = "INTERCOM_CHANNEL_INCOMING_ID"
    const val INTERCOM_CHANNEL_SERVICE_ID = "INTERCOM_CHANNEL_SERVICE_ID"

    //значение действия в Нотификации для входящего звонка.
    const val INTENT_ANSWER_CALL_NOTIF_ACTION = "INTERCOM_INTENT_ANSWER_NOTIFY"
    const val INTENT_HANGUP_CALL_NOTIF_ACTION = "INTERCOM_INTENT_HANGUP_NOTIFY"

    const val INTERCOM_DAFAULT_PERSON_NAME = "Домофон"
    const val INTERCOM_DAFAULT_DISPLAY_NAME = "Домофон"
    const val INTERCOM_DAFAULT_DISPLAY_ADDRESS = "Домофон"

    const val INTERCOM_FROM_CALL_OPEN_ACTIVITY = "from_call"
    const val INTERCOM_INTENT_NOTIF_ID = "INTERCOM_INTENT_NOTIFY"

    const val INTERCOM_INCOMING_NOTIF_ID = 1002
}
