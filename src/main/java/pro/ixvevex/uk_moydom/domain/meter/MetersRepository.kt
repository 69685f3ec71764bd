/*
 * The meter dashboard is fetched through a suspend function, so callers must run it in a
 * coroutine.
 */
package pro.ixvevex.uk_moydom.domain.meter

interface MetersRepository {
    suspend fun getMetersList(): MetersDashBoard
}
