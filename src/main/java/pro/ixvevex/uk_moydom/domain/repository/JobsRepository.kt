/*
 * Contract for treatment lists: both methods take a TreatmentsLoadingMode and return
 * TreatmntStatusListItem lists, one for treatments in general and one for payment treatments.
 */
package pro.ixvevex.uk_moydom.domain.repository

import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode

interface JobsRepository {

    suspend fun getTreatments(mode: TreatmentsLoadingMode): List<TreatmntStatusListItem>

    suspend fun getPaymentTreatments(mode: TreatmentsLoadingMode): List<TreatmntStatusListItem>

}
