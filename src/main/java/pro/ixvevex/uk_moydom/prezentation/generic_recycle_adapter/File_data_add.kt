/*
 * Holds a file's name, path and type as SomeData; id defaults to 0 and chat_flag to false.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

data class File_data_add(
    val id: Int = 0,
    val file_name: String,
    val file_path: String,
    val file_type: String,
    val chat_flag: Boolean = false
): SomeData
