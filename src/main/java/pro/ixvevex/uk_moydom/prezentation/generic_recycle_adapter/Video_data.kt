package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A video camera preview: link is the preview image, active marks the camera being shown.
 */
@Serializable
data class Video_data(
    val link: String = "",
    val description: String = "",
    val active: Boolean = false
) : SomeData
