/*
 * Pairs a status text with its code, as another TreatmntStatusListItem beside Job.
 */
package pro.ixvevex.uk_moydom.domain.jobs

data class JobStatus(
    val status: String,
    val statusCode: String
) : TreatmntStatusListItem
