/*
 * Loading modes, each carrying a lowercase code matching PassListType's codes.
 */
package pro.ixvevex.uk_moydom.domain.pass

enum class PassesLoadingMode(val type: String) {
    ACTIVE("active"),
    ARCHIVE("archive")
}
