/*
 * Maps a list of file DTOs to File_data items, keeping their order.
 */
package pro.ixvevex.uk_moydom.data.dto

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

fun List<FileDataDto>.toFilesData() : List<File_data> {
    return this.map {
        it.toFileData()
    }
}
