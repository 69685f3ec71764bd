/*
 * Immutable record of one job's text, timing, executor, photo, chat and payment details, typed as
 * a TreatmntStatusListItem like JobStatus.
 */
package pro.ixvevex.uk_moydom.domain.jobs

import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

/**
 * Times and the payment sum stay raw strings, with no parsing or checks here.
 */
data class Job(
    val id: String,
    val createdAt: String,
    val content: String,
    val executor: String,
    val photo: File_data,
    val executionTime: String,
    val chat: Int,
    val paymentJob: Boolean,
    val paymentType: String,
    val paymentSum: String,
    val paymentStatus: Boolean,
    val orderId: String,
    val sourceType: String,
    val paymentOptions: PayOptions
) : TreatmntStatusListItem
