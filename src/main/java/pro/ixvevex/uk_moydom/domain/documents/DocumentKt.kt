@file:JvmName("DocumentKt")

package pro.ixvevex.uk_moydom.domain.documents

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

/**
 * Each call builds a new instance, so callers cannot rely on reference identity.
 */
fun getRootDir(): DocumentDir {
    return DocumentDir("", "", File_data())
}
