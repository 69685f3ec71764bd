/*
 * Converts each OfferDto in a list to an Offer, keeping order.
 */
@file:JvmName("OfferDtoKt")

package pro.ixvevex.uk_moydom.data.dto.offers.list

import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer

fun List<OfferDto>.toOffers(): List<Offer> {
    return this.map { it.toOffer() }
}
