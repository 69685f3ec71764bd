/*
 * The rootDir getter builds a new DocumentDir with empty id and name on each read.
 */
@file:JvmName("DocumentKt")

package pro.ixvevex.uk_moydom.domain.documents

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

val rootDir: DocumentDir
    get() = DocumentDir("", "", File_data())
