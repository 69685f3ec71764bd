/*
 * Has the same shape as the payment variant, but calls JobsRepository.getTreatments instead,
 * passing the loading mode straight through.
 */
package pro.ixvevex.uk_moydom.domain.usecase.jobs

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem
import pro.ixvevex.uk_moydom.domain.repository.JobsRepository

class GetTreatmentsUseCase @Inject constructor(
    private val jobsRepository: JobsRepository
) {
    suspend fun execute(mode: TreatmentsLoadingMode): List<TreatmntStatusListItem> =
        jobsRepository.getTreatments(mode)
}
