/*
 * Returns offers from OffersRepository.getMyOffers for the given loading mode in a single
 * injectable suspend call.
 */
package pro.ixvevex.uk_moydom.domain.usecase.offer

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer
import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.OffersRepository

// UseCase для получения списка предложений
class GetMyOffersUseCase @Inject constructor(
    private val repository: OffersRepository
) {
    /**
     * Any use of the mode happens in the repository. The list comes back as is.
     */
    suspend fun execute(loadingMode: OffersLoadingMode): List<Offer> {
        return repository.getMyOffers(loadingMode)
    }
}
