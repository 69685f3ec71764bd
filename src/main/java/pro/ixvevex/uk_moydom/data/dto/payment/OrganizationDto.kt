/*
 * Carries one organization record as Gson parses it from JSON and turns it into the domain
 * Organization; every field stays a String, including isActive, and is passed on unchanged.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.Organization

/**
 * Each SerializedName repeats its property name, so renaming a property here keeps the JSON key it
 * reads from.
 */
data class OrganizationDto(
    @SerializedName("additionalNumber")
    val additionalNumber: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("company")
    val company: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailCompany")
    val emailCompany: String,
    @SerializedName("executorGUID")
    val executorGUID: String,
    @SerializedName("house")
    val house: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("index")
    val index: String,
    @SerializedName("inn")
    val inn: String,
    @SerializedName("isActive")
    val isActive: String,
    @SerializedName("kpp")
    val kpp: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("office")
    val office: String,
    @SerializedName("ogrn")
    val ogrn: String,
    @SerializedName("orgPPAGUID")
    val orgPPAGUID: String,
    @SerializedName("phoneCompany")
    val phoneCompany: String,
    @SerializedName("representativeLastName")
    val representativeLastName: String,
    @SerializedName("representativeName")
    val representativeName: String,
    @SerializedName("representativePatronymic")
    val representativePatronymic: String,
    @SerializedName("street")
    val street: String
){
    /**
     * Arguments are passed by position, so their order must match the Organization constructor;
     * since all are Strings, a swapped pair would still compile and silently move values between
     * fields.
     */
    fun toOrganization() = Organization(
        additionalNumber, city, company, email, emailCompany, executorGUID, house, id, index, inn, isActive, kpp, name, office, ogrn,
        orgPPAGUID, phoneCompany, representativeLastName, representativeName, representativePatronymic, street
    )
}
