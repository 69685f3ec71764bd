package pro.ixvevex.uk_moydom.domain.models.offers.list

/**
 * type holds the lowercase string for each mode, separate from the constant name.
 */
enum class OffersLoadingMode(val type: String){
    ACTIVE("active"), //показываем заявки в работе
    ARCHIVE("archive")//показываем архив заявок
}
