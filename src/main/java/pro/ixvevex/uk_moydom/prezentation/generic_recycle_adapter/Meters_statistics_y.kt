/*
 * Serializable year of meter statistics holding its month entries, typed as SomeData.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Meters_statistics_y(
    val year: Int,
    val months: Array<Meters_statistics_m>
) :SomeData {

}
