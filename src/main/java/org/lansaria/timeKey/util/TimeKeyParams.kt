package org.lansaria.timeKey.util

import android.content.Context

/**
 * What the SDK's notifications show. Kept in shared preferences, so that receivers started later
 * find them; the icon is kept by its resource name, since resource ids change between builds.
 */
class TimeKeyParams(
    val notificationChannelId: String,
    val notificationTitle: String,
    val defaultKeyIsNotSetNotification: String,
    val iconId: Int,
    val iconName: String,
) {

    fun save(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(CHANNEL_ID, notificationChannelId)
            .putString(TITLE, notificationTitle)
            .putString(DEFAULT_KEY_IS_NOT_SET, defaultKeyIsNotSetNotification)
            .putString(ICON_NAME, iconName)
            .apply()
    }

    companion object {
        private const val PREFERENCES = "time_key_params"
        private const val CHANNEL_ID = "notification_channel_id"
        private const val TITLE = "notification_title"
        private const val DEFAULT_KEY_IS_NOT_SET = "default_key_is_not_set_notification"
        private const val ICON_NAME = "icon_name"

        /**
         * The saved parameters; an icon that no longer resolves gives the application's icon.
         */
        fun fromContext(context: Context): TimeKeyParams {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val iconName = preferences.getString(ICON_NAME, null).orEmpty()
            val iconId = context.resources.getIdentifier(iconName, null, null)
                .takeIf { it != 0 } ?: context.applicationInfo.icon
            return TimeKeyParams(
                preferences.getString(CHANNEL_ID, null).orEmpty(),
                preferences.getString(TITLE, null).orEmpty(),
                preferences.getString(DEFAULT_KEY_IS_NOT_SET, null).orEmpty(),
                iconId,
                iconName
            )
        }
    }
}
