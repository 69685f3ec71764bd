/*
 * Wraps a response code and the list of passes found under "pass_get_by_user".
 */
package pro.ixvevex.uk_moydom.data.dto.passes

import com.google.gson.annotations.SerializedName

data class PassesResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("pass_get_by_user")
    val passes: List<PassDto>? = listOf()
)
