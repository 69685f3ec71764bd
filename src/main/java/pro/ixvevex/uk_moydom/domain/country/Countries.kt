package pro.ixvevex.uk_moydom.domain.country

import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale

/**
 * Таблица стран для ввода телефона: every region that libphonenumber knows, with its lowercase
 * ISO code, its dialling code and its Russian name, sorted by name.
 */
object Countries {

    val COUNTRIES: List<Country> by lazy {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val russian = Locale("ru")
        phoneUtil.supportedRegions
            .map { region ->
                Country(
                    region.lowercase(Locale.ROOT),
                    Locale("", region).getDisplayCountry(russian),
                    phoneUtil.getCountryCodeForRegion(region)
                )
            }
            .sortedBy { it.name }
    }

    /**
     * Russia, the country of phone numbers written without a "+" prefix.
     */
    val defaultCountry: Country by lazy { getCountryByCode("ru")!! }

    /**
     * The code is an ISO 3166 alpha-2 code in either case; null for an unknown or empty code.
     */
    fun getCountryByCode(code: String): Country? =
        COUNTRIES.firstOrNull { it.code.equals(code, ignoreCase = true) }
}
