/*
 * Contract with one suspending call that returns a list of ProfitData; its @Throws lists I/O, JSON
 * and two response error types that an implementation may raise.
 */
package pro.ixvevex.uk_moydom.domain.repository

import java.io.IOException
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.hotel.ProfitData

interface HotelRepository {

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun getHotelData(): List<ProfitData>

}
