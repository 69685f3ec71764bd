/*
 * Immutable value holding an organization's identifiers, contact details, address and
 * representative's name, with every field a non-null String.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

/**
 * As a data class it compares, hashes and copies by all fields, and even isActive is kept as a
 * String.
 */
data class Organization(
    val additionalNumber: String,
    val city: String,
    val company: String,
    val email: String,
    val emailCompany: String,
    val executorGUID: String,
    val house: String,
    val id: String,
    val index: String,
    val inn: String,
    val isActive: String,
    val kpp: String,
    val name: String,
    val office: String,
    val ogrn: String,
    val orgPPAGUID: String,
    val phoneCompany: String,
    val representativeLastName: String,
    val representativeName: String,
    val representativePatronymic: String,
    val street: String
)
