/*
 * Suspending contract that returns one PaymentServicesInfo object.
 */
package pro.ixvevex.uk_moydom.domain.repository

import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo

interface ServicesRepository {

    suspend fun getServices(): PaymentServicesInfo

}
