/*
 * Holds one poll's data as a kotlinx-serializable record that implements SomeData.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * Because answers and selected have defaults, decoding accepts input that omits them.
 */
@Serializable
data class Poll(val id:String,
                val period:String,
                val question:String,
                val answers:String ="",
                val photo: Array<File_data>,
                val selected:Boolean = false,
                val mode:String
) : SomeData
