/*
 * Suspending contract for the login step: goLogin runs it and may fail with the declared I/O, JSON
 * or response exceptions, and saveGoLoginStatus stores a boolean status.
 */
package pro.ixvevex.uk_moydom.domain.repository

import java.io.IOException
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException

interface AuthRepository {

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun goLogin()

    suspend fun saveGoLoginStatus(status: Boolean)
}
