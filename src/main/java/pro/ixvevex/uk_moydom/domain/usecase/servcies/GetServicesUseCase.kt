/*
 * Loads PaymentServicesInfo from ServicesRepository and returns it unchanged; no caching or
 * validation happens at this level.
 */
package pro.ixvevex.uk_moydom.domain.usecase.servcies

import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo
import pro.ixvevex.uk_moydom.domain.repository.ServicesRepository
import javax.inject.Inject

/**
 * Получение услуг
 */
class GetServicesUseCase @Inject constructor(private val repository: ServicesRepository){
    suspend fun execute(): PaymentServicesInfo{
        return repository.getServices();
    }
}
