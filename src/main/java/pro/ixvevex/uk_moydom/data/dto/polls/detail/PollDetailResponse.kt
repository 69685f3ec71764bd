/*
 * Gson-mapped envelope pairing a status code with the poll detail read from the "get_poll_detail"
 * key.
 */
package pro.ixvevex.uk_moydom.data.dto.polls.detail

import com.google.gson.annotations.SerializedName

data class PollDetailResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("get_poll_detail")
    val pollDetail: PollDetailDto
)
