/*
 * One meter entry; its type is nullable, matching the null that toMeterResourceType returns.
 */
package pro.ixvevex.uk_moydom.domain.meter

data class MeterItem(
    val expected: Boolean,
    val label: String,
    val lastTransfer: String,
    val type: MeterResourceType?
)
