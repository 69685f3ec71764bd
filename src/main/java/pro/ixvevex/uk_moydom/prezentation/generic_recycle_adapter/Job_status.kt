/*
 * Holds one serializable job status record, with the executor's photo and GPS data, and can be
 * used wherever SomeData is expected.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Job_status(
    val event: String,
    val status: String,
    val status_code: String,
    val time: String,
    val executor: String,
    val executor_photo: File_data,
    val execution_time: String,
    val gps: GPS
) : SomeData
