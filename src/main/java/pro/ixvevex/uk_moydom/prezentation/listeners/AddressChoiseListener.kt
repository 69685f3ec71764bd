/*
 * Single-method callback that hands over city, street and house names, their ids, and a type.
 */
package pro.ixvevex.uk_moydom.prezentation.listeners

interface AddressChoiseListener {
    fun onChoiseAdressDialog(
        city_name: String,
        street_name: String,
        house_name: String,
        city_id: String,
        street_id: String,
        house_id: String,
        type: String
    )
}
