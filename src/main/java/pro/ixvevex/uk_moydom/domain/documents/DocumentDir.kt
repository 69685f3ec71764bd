/*
 * Holds a document directory's id, name and preview, serializable by kotlinx.serialization and
 * Java serialization.
 */
package pro.ixvevex.uk_moydom.domain.documents

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

/**
 * No field has a default, so JSON must supply all three.
 */
@Serializable
data class DocumentDir(
    val id: String,
    val name: String,
    val preview: File_data
)  : SomeData, java.io.Serializable
