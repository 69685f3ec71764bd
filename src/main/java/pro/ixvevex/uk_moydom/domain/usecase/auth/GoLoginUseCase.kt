/*
 * Runs the login request on AuthRepository and then saves a login status of true, as two calls in
 * a fixed order.
 */
package pro.ixvevex.uk_moydom.domain.usecase.auth

import java.io.IOException
import javax.inject.Inject

import org.json.JSONException

import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.repository.AuthRepository

class GoLoginUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun execute() {
        repository.goLogin()
        // Reached only when goLogin returns without throwing, so a failed login leaves the saved
        // status unchanged.
        repository.saveGoLoginStatus(true)
    }
}
