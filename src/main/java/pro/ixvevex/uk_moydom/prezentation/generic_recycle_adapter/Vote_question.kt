/*
 * Models one vote question with its answers, optional attachment and counting method as a
 * serializable SomeData item.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * When decoding, missing number, attachment or active keys take their default values.
 */
@Serializable
data class Vote_question(
    var number: String = "",
    val id: String,
    val question: String,
    val attachment: File_data? = null,
    val countMethod: String,
    val answers: Vote_answers,
    var active: Boolean = false
) :
    SomeData
