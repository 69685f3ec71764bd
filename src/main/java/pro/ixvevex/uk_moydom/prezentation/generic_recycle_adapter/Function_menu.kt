/*
 * Describes a menu entry as SomeData; only id has a default, an empty string.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

data class Function_menu (
    val id: String = "",
    val title: String,
    val content: String,
    val image_res_id: Int,
    val target: String,
): SomeData
