package ru.lorvimex.tds.sdk.log;

import android.util.Log;

/**
 * @hide
 * Журнал SDK: сообщения уходят в журнал Android под тегом "TdsSdk"
 */
public final class Logger {
    private static final String TAG = "TdsSdk";

    private Logger() {
    }

    public static void log(LogLevel level, String message) {
        log(level, message, null);
    }

    public static void log(LogLevel level, String message, Throwable error) {
        if (level == LogLevel.ERROR) {
            Log.e(TAG, message, error);
        } else {
            Log.w(TAG, message, error);
        }
    }
}
