/*
 * Describes one file as five strings that each default to empty, so it can be built with no
 * arguments.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * It can be serialized both by kotlinx and by Java serialization.
 */
@Keep
@Serializable
data class File_data(
   val name:String = "",
   val path: String = "",
   val extension: String = "",
   val size: String = "",
   val mime_type: String = ""
): java.io.Serializable, SomeData
