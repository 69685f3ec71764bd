/*
 * Converts each meter DTO in list order, keeping the list's length.
 */
package pro.ixvevex.uk_moydom.data.dto.meters

import pro.ixvevex.uk_moydom.domain.meter.MeterItem

fun List<MeterItemDto>.toMeterItems(): List<MeterItem> = map { it.toMeterItem() }
