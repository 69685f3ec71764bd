/*
 * Loads treatment lists from two API calls, regular and payment. Each passes the loading mode
 * through unchanged and maps the nested schedule of its response to list items with the same
 * mapper.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject
import pro.ixvevex.uk_moydom.data.api.TreatmentsApiService
import pro.ixvevex.uk_moydom.data.dto.jobs.list.toTreatmentStatusListItem
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem
import pro.ixvevex.uk_moydom.domain.repository.JobsRepository
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode

class JobsRepositoryImpl @Inject constructor(
    private val apiService: TreatmentsApiService
) : JobsRepository {
    /**
     * The mode is only forwarded to the API, and this class never reads it.
     */
    override suspend fun getTreatments(mode: TreatmentsLoadingMode): List<TreatmntStatusListItem> {
        val response = apiService.getTreatments(mode)
        return response.treatments.schedule.toTreatmentStatusListItem()
    }

    /**
     * Differs from getTreatments only in which API call it makes. Both read treatments.schedule
     * from the response.
     */
    override suspend fun getPaymentTreatments(mode: TreatmentsLoadingMode): List<TreatmntStatusListItem> {
        val response = apiService.getPaymentTreatments(mode)
        return response.treatments.schedule.toTreatmentStatusListItem()
    }
}
