/*
 * One barrier entry with an optional image; unless given, isOpening defaults to false and
 * isEnabled to true.
 */
package pro.ixvevex.uk_moydom.domain.models.barriers

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

data class Barrier (val id:String,
                    val description:String,
                    val phone:String,
                    val image:File_data?,
                    val isApi:Boolean,
                    val isOpening:Boolean = false,
                    val isEnabled:Boolean = true
)
