/*
 * Gson fills JobDto from one job JSON object, and toJob builds a domain Job from it. Each null
 * optional field becomes an empty string or false. The nested photo and payment options go through
 * their own mapping methods.
 */
package pro.ixvevex.uk_moydom.data.dto.jobs.list

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.data.dto.payment.PaymentOptionsDto
import pro.ixvevex.uk_moydom.domain.jobs.Job
import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions

data class JobDto(
    @SerializedName("chat")
    val chat: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("execution_time")
    val executionTime: String?,
    @SerializedName("executor")
    val executor: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("orderID")
    val orderId: String?,
    @SerializedName("paymentOptions")
    val paymentOptions: PaymentOptionsDto?,
    @SerializedName("payment_job")
    val paymentJob: Boolean?,
    @SerializedName("payment_status")
    val paymentStatus: Boolean?,
    @SerializedName("payment_sum")
    val paymentSum: String?,
    @SerializedName("payment_type")
    val paymentType: String?,
    @SerializedName("photo")
    val photo: FileDataDto,
    @SerializedName("sourceType")
    val sourceType: String?,
) {
    fun toJob(): Job {
       // A missing paymentOptions object falls back to a default PayOptions(), so Job never gets
       // null options.
       val payOptions = paymentOptions?.toPaymentOptions() ?: PayOptions()
       // Arguments are positional and must stay in Job's constructor order; for example, a null id
       // and a null executor both become "", and a null paymentStatus becomes false.
       return Job(
            id ?: "",
            createdAt,
            content,
            executor ?: "",
            photo.toFileData(),
            executionTime ?: "",
           chat,
            paymentJob ?: false,
            paymentType ?: "",
            paymentSum ?: "",
            paymentStatus ?: false,
           orderId ?: "",
           sourceType ?: "",
           payOptions,
        )
    }
}
