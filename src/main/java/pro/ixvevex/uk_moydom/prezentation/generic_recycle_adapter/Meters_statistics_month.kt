/*
 * A month row holding one required type/value pair plus two optional pairs whose values default to
 * 0f.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

data class Meters_statistics_month(
    val month : String,
    val value1 : Float,
    val value2 : Float = 0f,
    val value3 : Float = 0f,
    val type1: String,
    val type2: String = "",
    val type3: String = "",
) : SomeData
