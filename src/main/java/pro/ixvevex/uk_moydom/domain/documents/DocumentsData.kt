/*
 * Serializable holder of document and section lists; decoding needs both keys, since neither has a
 * default.
 */
package pro.ixvevex.uk_moydom.domain.documents

import kotlinx.serialization.Serializable

@Serializable
data class DocumentsData(
    val documents: List<Document>,
    val sections: List<DocumentDir>
)
