/*
 * Lists the modes for loading treatments. Each mode carries a lowercase string key in type.
 */
package pro.ixvevex.uk_moydom.domain.usecase.jobs

enum class TreatmentsLoadingMode(val type: String) {
    ACTIVE("active"),
    ARCHIVE("archive")
}
