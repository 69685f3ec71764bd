/*
 * Gson model for a response body that carries only a numeric code.
 */
package pro.ixvevex.uk_moydom.data.dto

import com.google.gson.annotations.SerializedName

data class EmptyResponse(@SerializedName("code") val code: Int)
