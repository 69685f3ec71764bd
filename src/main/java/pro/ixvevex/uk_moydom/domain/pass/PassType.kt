/*
 * Pass categories, vehicle or person, converted to lowercase codes in PassTypeKt.
 */
package pro.ixvevex.uk_moydom.domain.pass

enum class PassType {
    AUTO,
    PERSON
}
