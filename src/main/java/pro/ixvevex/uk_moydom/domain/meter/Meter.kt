/*
 * Converts a resource-type string to MeterResourceType, ignoring case: "Gas" gives gas, and any
 * unlisted string gives null.
 */
package pro.ixvevex.uk_moydom.domain.meter

fun String.toMeterResourceType(): MeterResourceType? {
    return when (this.lowercase()) {
        "gas" -> MeterResourceType.gas
        "heat" -> MeterResourceType.heat
        "water" -> MeterResourceType.water
        "electricity" -> MeterResourceType.electricity
        else -> null
    }
}
