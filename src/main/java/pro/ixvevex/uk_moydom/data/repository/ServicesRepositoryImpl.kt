/*
 * Implements ServicesRepository by fetching the payment services response from the API service and
 * mapping it to a domain PaymentServicesInfo; failures reach the caller uncaught.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject

import pro.ixvevex.uk_moydom.data.api.ServicesApiService
import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo
import pro.ixvevex.uk_moydom.domain.repository.ServicesRepository

class ServicesRepositoryImpl @Inject constructor(
    private val apiService: ServicesApiService
) : ServicesRepository {
    override suspend fun getServices(): PaymentServicesInfo {
        return apiService.getServices().toPaymentServicesInfo()
    }
}
