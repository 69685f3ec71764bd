package pro.ixvevex.uk_moydom.utils.error

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Сообщения и ошибки отправляем в FirabaseCrashlytics
 */
fun Throwable.trackToCrashlytics(message: String? = null) {
    // With a message, only a log line is written and no exception is recorded.
    message?.let {
        //отладочное сообщение
        FirebaseCrashlytics.getInstance().log("message=${message} error=${this}")

    } ?: run {
        //ошибка
        FirebaseCrashlytics.getInstance().recordException(this)
    }
}
