/*
 * Holds the parsed notification count, which is nullable and defaults to 0.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName

data class NotificationsDto(
    @SerializedName("count") val count: Int? = 0
)
