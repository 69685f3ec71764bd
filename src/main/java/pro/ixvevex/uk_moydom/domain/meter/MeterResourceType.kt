/*
 * Lists the four resource kinds that toMeterResourceType can return.
 */
package pro.ixvevex.uk_moydom.domain.meter

enum class MeterResourceType {
    water,
    heat,
    electricity,
    gas
}
