/*
 * Contract for loading offers by loading mode and for sending a rating.
 */
package pro.ixvevex.uk_moydom.domain.repository

import org.json.JSONObject
import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer
import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode

interface OffersRepository {

    suspend fun getMyOffers(loadingMode: OffersLoadingMode): List<Offer>

    /**
     * Returns the raw JSONObject response rather than a domain model, so the caller must parse it.
     */
    suspend fun sendRating(content: String): JSONObject

}
