/*
 * Loads the meters dashboard from the API and converts it to the domain MetersDashBoard through
 * toMetersInfo. No caching or error handling happens here.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject
import pro.ixvevex.uk_moydom.data.api.MetersApiService
import pro.ixvevex.uk_moydom.domain.meter.MetersDashBoard
import pro.ixvevex.uk_moydom.domain.meter.MetersRepository

class MetersRepositoryImpl @Inject constructor(
        private val apiService: MetersApiService
    ) : MetersRepository {
    override suspend fun getMetersList(): MetersDashBoard {
        return apiService.getMetersList().toMetersInfo()
    }
}
