/*
 * Holds the poll list reply: a numeric code and the polls read from customer_polls.
 */
package pro.ixvevex.uk_moydom.data.dto.polls.list

import com.google.gson.annotations.SerializedName

data class PollsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("customer_polls")
    val polls: List<PollDto>
)
