/*
 * Serializable wrapper that holds documents under the rows key.
 */
package pro.ixvevex.uk_moydom.domain.documents

import kotlinx.serialization.Serializable

/**
 * If the rows key is absent, decoding gives an empty list.
 */
@Serializable
data class DocumentsObject(
    val rows: List<Document> = emptyList()
)
