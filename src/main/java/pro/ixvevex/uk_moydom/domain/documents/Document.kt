/*
 * Plain data for a document, usable as SomeData and serializable by both kotlinx.serialization and
 * Java serialization.
 */
package pro.ixvevex.uk_moydom.domain.documents

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

/**
 * Only id, name and document_section_id are required; other fields default to empty values, so
 * JSON lacking them still decodes.
 */
@Serializable
data class Document(
    val id: String,
    val name: String,
    val description: String = "",
    val links: List<File_data> = listOf(),
    val document_section_id: String,
    val preview: File_data = File_data(),
    val files: List<File_data> = listOf()
)  : SomeData, java.io.Serializable
