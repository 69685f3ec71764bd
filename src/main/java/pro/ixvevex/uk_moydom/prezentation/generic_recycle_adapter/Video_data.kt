package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A video camera preview: id asks the server for the camera's video, link is the preview image,
 * active marks the camera being shown.
 */
@Serializable
data class Video_data(
    val id: String = "",
    val link: String = "",
    val description: String = "",
    val active: Boolean = false
) : SomeData
