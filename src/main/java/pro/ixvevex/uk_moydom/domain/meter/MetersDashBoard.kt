/*
 * Groups the meter entries with a date string, as returned by MetersRepository.
 */
package pro.ixvevex.uk_moydom.domain.meter

data class MetersDashBoard(
    val lastDate: String,
    val indications: List<MeterItem>
) {
}
