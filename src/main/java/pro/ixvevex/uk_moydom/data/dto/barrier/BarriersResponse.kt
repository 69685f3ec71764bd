/*
 * Gson model of the barriers response: a status code and the list under "my_barrier".
 */
package pro.ixvevex.uk_moydom.data.dto.barrier

import com.google.gson.annotations.SerializedName

data class BarriersResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("my_barrier") val barriers: List<BarrierDto>,
)
