/*
 * Gives callers the meters dashboard from MetersRepository through one injectable suspend call.
 */
package pro.ixvevex.uk_moydom.domain.usecase.meters

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.meter.MetersDashBoard
import pro.ixvevex.uk_moydom.domain.meter.MetersRepository

class GetMetersListUseCase @Inject constructor(
    private val metersRepository: MetersRepository
) {
    /**
     * Returns the repository result without changes.
     */
    suspend fun execute(): MetersDashBoard {
        return metersRepository.getMetersList()
    }
}
