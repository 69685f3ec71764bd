/*
 * Passes the hotel profit list from HotelRepository to callers through one injectable suspend
 * call. It declares the checked failures that Java callers must handle.
 */
package pro.ixvevex.uk_moydom.domain.usecase.hotel

import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.hotel.ProfitData
import pro.ixvevex.uk_moydom.domain.repository.HotelRepository

// UseCase для получения данных аналитики гостиницы
class GetHotelAnalyticsDataUseCase @Inject constructor(
    private val repository: HotelRepository
) {
    /**
     * These exceptions are declared for Java interop. Kotlin callers are not forced to catch them,
     * and none is caught here.
     */
    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    /**
     * Returns the repository list unchanged.
     */
    suspend fun execute(): List<ProfitData> {
        return repository.getHotelData()
    }
}
