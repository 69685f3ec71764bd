/*
 * Queries over a RegisteredSipNumbers whose sip_numbers apartments each hold intercoms: helpers
 * flatten apartments to intercoms to count active apartments, list video ids, and look up an
 * intercom or its apartment by SIP number. Only the active-count and firstVideo paths skip blocked
 * apartments.
 */
package pro.ixvevex.uk_moydom.domain.intercom

fun RegisteredSipNumbers.activeApartmentNumbers(): List<ApartmentNumber> {
    return sip_numbers.filter { apartment -> !apartment.blocked }
}

fun RegisteredSipNumbers.activeCount(): Int {
    return activeApartmentNumbers().size
}


fun RegisteredSipNumbers.registerVideoList(): List<String> {
    return sip_numbers
        .flatMap { apartment -> apartment.intercoms }
        .map { intercom -> intercom.idVideo }
        .filter { it.isNotEmpty() }
}

fun RegisteredSipNumbers.registerIntercomList(): List<IntercomNumber> {
    return sip_numbers.flatMap { apartment -> apartment.intercoms }
}


fun RegisteredSipNumbers.findByIntercomSip(number: String): IntercomNumber? {
    return registerIntercomList().find { it.sipNumber == number }
}

/**
 * Empty idVideo values are kept here, unlike in registerVideoList, so the first active intercom's
 * id is returned even when empty; the result is null only when no active apartment has an
 * intercom.
 */
fun RegisteredSipNumbers.firstVideo(): String? {
    val arr = activeApartmentNumbers()
        .flatMap { it.intercoms }
        .map { it.idVideo }

    return arr.firstOrNull()
}

fun RegisteredSipNumbers.findApartmentByIntercom(intercomNumber: IntercomNumber): ApartmentNumber? {
    return sip_numbers.find { apartmentNumber: ApartmentNumber ->
        apartmentNumber.intercoms.any { it.sipNumber == intercomNumber.sipNumber }
    }
}

fun ApartmentNumber.isContainPaymentIntercom(): Boolean {
    return this.intercoms.any { it.priceForConnect > 0 }
}
