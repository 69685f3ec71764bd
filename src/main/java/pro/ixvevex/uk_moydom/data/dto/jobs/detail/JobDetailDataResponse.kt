/*
 * Gson-mapped response body that carries only an integer "code" field.
 */
package pro.ixvevex.uk_moydom.data.dto.jobs.detail

import com.google.gson.annotations.SerializedName

data class JobDetailDataResponse(
    @SerializedName("code") val code: Int,
)
