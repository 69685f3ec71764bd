/*
 * Year record with a text year and a list of month statistics, typed as SomeData.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import androidx.annotation.Keep

@Keep
data class Meters_statistics_year(
    val year: String,
    val statistics: List<Meters_statistics_month>
) :SomeData
