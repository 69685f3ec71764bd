/*
 * Immutable pass record with its type, validity dates, car details, holder name and two
 * deletion-state flags.
 */
package pro.ixvevex.uk_moydom.domain.pass

data class Pass(
    val id: String,
    val type: PassType,
    val dateStart: String,
    val dateEnd: String,
    val carBrand: String,
    val carNumber: String,
    val passFio: String,
    val isDeleting: Boolean,
    val isEnabledToDelete: Boolean
)
