/*
 * Converts parsed indications to domain models, keeping their order and count.
 */
@file:JvmName("IndicationDtoKt")

package pro.ixvevex.uk_moydom.data.dto.dashboard

import pro.ixvevex.uk_moydom.domain.models.dashboard.Indication

fun List<IndicationDto>.toIndications(): List<Indication> {
    return this.map { it.toIndication() }
}
