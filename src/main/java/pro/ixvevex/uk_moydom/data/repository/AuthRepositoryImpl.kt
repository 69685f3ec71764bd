/*
 * Implements the authentication repository by delegating each call: the login request goes to the
 * API service, and the login flag goes to local storage.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject
import pro.ixvevex.uk_moydom.data.api.AuthApiService
import pro.ixvevex.uk_moydom.data.storage.GoLoginStorage
import pro.ixvevex.uk_moydom.domain.repository.AuthRepository

class AuthRepositoryImpl @Inject constructor(
    private val apiService: AuthApiService,
    private val goLoginStorage: GoLoginStorage
) : AuthRepository {


    override suspend fun goLogin() {
      apiService.goLogin()
    }

    /**
     * goLogin does not call this, so callers decide when to record the status.
     */
    override suspend fun saveGoLoginStatus(status: Boolean) {
        goLoginStorage.saveGoLoginStatus(status)
    }

}
