/*
 * Describes a service by its id and name, with a small icon file.
 */
package pro.ixvevex.uk_moydom.domain.models.services

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

data class Service (
    val id: String,
    val name: String,
    val iconSmall: File_data
)
