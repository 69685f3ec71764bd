/*
 * Loads passes for the given mode from PassesRepository through one injectable suspend call,
 * returning the list unchanged.
 */
package pro.ixvevex.uk_moydom.domain.usecase.passes

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.pass.Pass
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.PassesRepository

class GetPassesUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) {
    /**
     * There is no error handling here, so repository exceptions reach the caller.
     */
    suspend fun execute(mode: PassesLoadingMode): List<Pass> =
        passesRepository.getPasses(mode)
}
