/*
 * Loads income data from the API and maps each entry of its customerIncomeScreen list to a
 * ProfitData, keeping the same order and count.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject
import pro.ixvevex.uk_moydom.data.api.HotelApiService
import pro.ixvevex.uk_moydom.domain.models.hotel.ProfitData
import pro.ixvevex.uk_moydom.domain.repository.HotelRepository

class HotelRepositoryImpl @Inject constructor(
    private val apiService: HotelApiService
) : HotelRepository {
    override suspend fun getHotelData(): List<ProfitData> {
        val response = apiService.getData()
        // An empty list from the API gives an empty result, not an error.
        return response.customerIncomeScreen.map { it.toProfitData()}
    }
}
