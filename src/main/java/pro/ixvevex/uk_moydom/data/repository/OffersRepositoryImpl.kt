/*
 * Serves offers and ratings through two injected API services. getMyOffers fetches through
 * OffersApiService and maps the offers field with toOffers. sendRating hands the content string to
 * RatingApiService and returns its JSONObject unchanged.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject

import org.json.JSONObject

import pro.ixvevex.uk_moydom.data.api.OffersApiService
import pro.ixvevex.uk_moydom.data.api.RatingApiService
import pro.ixvevex.uk_moydom.data.dto.offers.list.toOffers
import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer
import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.OffersRepository

class OffersRepositoryImpl @Inject constructor(
    private val apiService: RatingApiService,
    private val offersApiService: OffersApiService
) : OffersRepository {

    override suspend fun getMyOffers(loadingMode: OffersLoadingMode): List<Offer> {

        val response = offersApiService.getMyOffers(
            loadingMode
        )

        // Unlike the other list methods in this package, offers is mapped with no null fallback to
        // an empty list.
        return response
            .offers
            .toOffers()
    }


    override suspend fun sendRating(content: String): JSONObject =
        apiService.sendRating(content)
}
