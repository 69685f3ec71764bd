/*
 * Distinguishes active passes from archived ones; PassTypeKt maps these to lowercase strings.
 */
package pro.ixvevex.uk_moydom.domain.pass

enum class PassListType {
    Active,
    Archive
}
