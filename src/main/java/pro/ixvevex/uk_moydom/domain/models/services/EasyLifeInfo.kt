/*
 * Groups a list of Benefit entries under a single title.
 */
package pro.ixvevex.uk_moydom.domain.models.services

data class EasyLifeInfo (
    val title: String,
    val benefits: List<Benefit>
)
