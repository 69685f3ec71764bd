/*
 * One dashboard banner: title, text, image string, action string and an integer priority.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class Banner(
    val action: String,
    val image: String,
    val priority: Int,
    val text: String,
    val title: String
)
