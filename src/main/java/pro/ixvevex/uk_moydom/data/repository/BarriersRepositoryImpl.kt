/*
 * Fetches barriers from the API and maps the response's DTO list to domain Barrier models. Open
 * requests for a barrier id go straight to the API, and nothing is kept between calls.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject
import pro.ixvevex.uk_moydom.data.api.BarriersApiService
import pro.ixvevex.uk_moydom.data.dto.barrier.toBarriers
import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier
import pro.ixvevex.uk_moydom.domain.repository.BarriersRepository

class BarriersRepositoryImpl @Inject constructor(
    private val apiService: BarriersApiService
) : BarriersRepository {

    override suspend fun getBarriers(): List<Barrier> {
        val response = apiService.getBarriers()

        return response.barriers.toBarriers()
    }
    /**
     * The id is forwarded unchanged and nothing is returned, so this call gives the caller no
     * updated barrier state.
     */
    override suspend fun openBarrier(id: String) {
        apiService.openBarrier(id)
    }
}
