/*
 * Holds a person's names, contact details, photo, property, address and integer rating, all as
 * non-null fields.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class Profile(
    val id: String,
    val name: String,
    val shortName: String,
    val firstName: String,
    val lastName: String,
    val secondName: String,
    val email: String,
    val phone: String,
    val photo: String,
    val property: String,
    val address: String,
    val rating: Int
)
