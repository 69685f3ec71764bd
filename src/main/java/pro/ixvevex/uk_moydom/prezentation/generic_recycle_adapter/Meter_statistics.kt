/*
 * Groups meter statistics series, totals and measurement data into one serializable SomeData
 * record.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meter_statistics(
    val statistics:Array<Meters_statistics_y>,
    val total:Array<Meters_statistics_value>,
    val meter_data: Meters_measure
) : SomeData
