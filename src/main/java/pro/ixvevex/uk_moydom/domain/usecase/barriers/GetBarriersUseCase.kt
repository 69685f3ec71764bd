/*
 * Passes the barrier list from BarriersRepository straight to the caller, with no filtering or
 * mapping of its own.
 */
package pro.ixvevex.uk_moydom.domain.usecase.barriers

import javax.inject.Inject

import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier
import pro.ixvevex.uk_moydom.domain.repository.BarriersRepository

class GetBarriersUseCase @Inject constructor(
    private val repository: BarriersRepository
) {
    suspend fun execute(): List<Barrier> {
        return repository.getBarriers()
    }
}
