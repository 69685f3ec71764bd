/*
 * Fetches payment treatment items from JobsRepository for the given TreatmentsLoadingMode through
 * a single suspend call.
 */
package pro.ixvevex.uk_moydom.domain.usecase.jobs

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem
import pro.ixvevex.uk_moydom.domain.repository.JobsRepository

class GetPaymentTreatmentsUseCase @Inject constructor(
    private val jobsRepository: JobsRepository
) {
    /**
     * The mode reaches the repository untouched.
     */
    suspend fun execute(mode: TreatmentsLoadingMode): List<TreatmntStatusListItem> =
        jobsRepository.getPaymentTreatments(mode)
}
