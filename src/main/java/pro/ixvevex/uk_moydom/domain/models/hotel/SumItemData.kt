/*
 * One coin amount tagged with an id, a year and a month.
 */
package pro.ixvevex.uk_moydom.domain.models.hotel

import java.time.Month
import java.time.Year

data class SumItemData(
    val id: Long,
    val coins: Long,
    val year: Year,
    val period: Month
)
