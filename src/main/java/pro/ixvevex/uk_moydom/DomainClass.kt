package pro.ixvevex.uk_moydom

import android.content.Context
import java.net.URI

/**
 * The backend's address. sait_url is read from the string resource R.string.sait_url; domain_name
 * is the host part of it.
 */
class DomainClass(context: Context) {

    /**
     * Base URL of the backend, without a trailing slash. BaseUrlReplaceInterceptor looks for this
     * exact text in request URLs when the adv_url preference replaces the server.
     */
    val sait_url: String = context.getString(R.string.sait_url)

    /**
     * Host of sait_url, e.g. "127.0.0.1" for "http://127.0.0.1:8080".
     */
    val domain_name: String = URI(sait_url).host ?: ""
}
