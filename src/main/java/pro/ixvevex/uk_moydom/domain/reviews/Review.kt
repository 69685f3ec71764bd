/*
 * Holds one review of a treatment with its score, text, reply and author details, usable wherever
 * SomeData is accepted.
 */
package pro.ixvevex.uk_moydom.domain.reviews

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

/**
 * When decoding, fields with defaults may be absent, but id and treatmentId must always be
 * present.
 */
@Serializable
data class Review(
    val id: String,
    val treatmentId: String,
    val score: Int = 0,
    val text: String = "",
    val reply: String = "",
    val dateCreateTz: String = "",
    val dateReplyTz: String = "",
    val fio: String = "",
    val photo: String = "",
) : SomeData {



}
