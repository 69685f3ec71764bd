/*
 * Single-method callback that passes one apartment value as a string.
 */
package pro.ixvevex.uk_moydom.prezentation.listeners

interface ApartmentChangeListener {
    fun onApartmentChangeDialog(apartment: String)
}
