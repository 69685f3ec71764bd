package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * Every field is a non-null String with no default, so deserialized input missing any key fails.
 */
@Serializable
data class Pass(
    val id : String,            //id
    val passType: String,       //Тип
    val dateStart: String,      //С числа
    val dateEnd: String,        //По число
    val carBrand: String,       //Марка авто
    val carNumber: String,      //Номер
    val passFIO: String         //ФИО (кому дается)
) : SomeData
