package pro.ixvevex.uk_moydom.domain.repository

import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo

interface ServicesRepository {

    /**
     * Nullable; callers must handle an absent result.
     */
    suspend fun getServices(): PaymentServicesInfo?

}
