/*
 * Builds and caches one process-wide OkHttpClient and supplies the interceptors that shape every
 * response it returns. getInstance first consumes an optional override base URL from default
 * shared preferences, then creates the client once under double-checked locking; the override
 * applies only if the client is built during that same call. Requests pass through
 * FailOverInterceptor, which answers locally when the device reports no connection and otherwise
 * rewrites each response body into a JSON object. When the override is a valid URL, they then pass
 * through BaseUrlReplaceInterceptor, which swaps the server address inside the URL. Failures come
 * back as HTTP 200 bodies with an "error" key, so callers must inspect the JSON, not the status
 * code.
 */
package pro.ixvevex.uk_moydom.data.web

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.preference.PreferenceManager

import java.security.KeyStore

import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONException
import org.json.JSONObject

import pro.ixvevex.uk_moydom.DomainClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

class WebHttpClient : OkHttpClient() {

    /**
     * Rewrites outgoing request URLs by plain text substitution of the configured server address
     * with newUrl.
     */
    class BaseUrlReplaceInterceptor(private val context: Context ,private val newUrl : String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(getRequestWithReplacedHost(chain.request()))
        }

        private fun getRequestWithReplacedHost(request: Request): Request {
            val builder = request.newBuilder()
            var newUrlString = request.url.toString()
            // The address comes from a new DomainClass on every request rather than being cached
            // in the interceptor.
            val serverUrl: String = DomainClass(context).sait_url

            // Replaces every occurrence anywhere in the full URL string, path and query included;
            // a URL without serverUrl is left unchanged, and builder.url throws if the result is
            // not a valid HTTP URL.
            newUrlString = newUrlString.replace(serverUrl,newUrl)

            builder.url(newUrlString)
            return builder.build()
        }
    }

    companion object {
        @Volatile private var sharedClient: OkHttpClient? = null
        /**
         * Overwritten on each getInstance call while the preference key exists, and read only when
         * a client is created.
         */
        private var advUrl = ""
        fun getInstance(context: Context): OkHttpClient {

            val sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context)

            // The key stays after this block, holding an empty string. A stored URL is therefore
            // copied here on the first call, and every later call resets advUrl to empty. Example:
            // a URL is saved and getInstance, with no cached client, builds a client that uses it.
            // A later setNullInstance followed by getInstance builds a client without the override
            // unless a new URL was saved.
            if (sharedPreferences.contains("adv_url")) {
                advUrl = sharedPreferences.getString("adv_url", "") ?: ""
                val editor = sharedPreferences.edit()
                editor.putString("adv_url","")
                editor.apply()
            }

            // The second null check inside synchronized stops two threads that both missed the
            // first check from building two clients.
            return sharedClient ?: synchronized(this) {
                sharedClient ?: createClient(context).also {
                    sharedClient = it
                }
            }
        }
        /**
         * The next getInstance builds a fresh client that picks up any newly saved override URL;
         * the old client is not shut down here.
         */
        fun setNullInstance(){
            sharedClient = null
        }
        private fun createClient(context: Context): OkHttpClient {

            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            // sslSocketFactory needs the X509TrustManager that matches the socket factory, so
            // exactly one such manager is required; anything else throws IllegalStateException.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            val trustManager = trustManagers[0] as X509TrustManager

            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

            // Up to 256 idle connections, each kept for 5 seconds once idle.
            val connectionPool = ConnectionPool(256, 5, TimeUnit.SECONDS)

            // Application interceptors run in the order they are added, so FailOverInterceptor
            // wraps BaseUrlReplaceInterceptor and sees the request before its host is swapped.
            val builder = Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(FailOverInterceptor(connectionPool, context))
                    .retryOnConnectionFailure(true)
                    .connectionPool(connectionPool)
                    .sslSocketFactory(sslSocketFactory, trustManager)
            // An invalid or empty advUrl leaves requests pointed at the original server.
            val isValidUrl = FunctionsValid().isValidUrl(advUrl)

              if(isValidUrl) {
                  builder.addInterceptor(BaseUrlReplaceInterceptor(context,advUrl))
              }
            return builder.build()
        }

    }
    class FailOverInterceptor(private val connectionPool: ConnectionPool, private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            if(!isConnectionOn()){
                // The request never reaches the network; the message says all network connections
                // are turned off on the device.
                return errorResponse(chain.request(),"На Вашем устройстве отключены все подключения к сети")
            }
            val response = chain.proceed(chain.request())
            return if (response == null) {
                connectionPool.evictAll()
                chain.proceed(chain.request())
            } else {
                checkResponseIsJson(response)
            }
        }

        /**
         * A network that is still connecting counts as available, so the request may proceed and
         * then fail with a connection or timeout exception.
         */
        private fun isConnectionOn(): Boolean {
            val service = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connection = service as ConnectivityManager
            val info = connection.activeNetworkInfo
            return info != null && info.isConnectedOrConnecting
        }

        /**
         * Always status 200 with message OK and no content type; the failure shows only in the
         * "error" field.
         */
        private fun errorResponse(request: Request, errorMessage: String): Response {
            val jsonObject = JSONObject()
            jsonObject.put("error", errorMessage)

            val builder = Response.Builder()
                .code(200)
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .message("OK")

            return builder
                .body(jsonObject.toString().toResponseBody(null))
                .build()
        }
        private fun checkResponseIsJson(checkResponse : Response) : Response{
            var answerFromJson = JSONObject()
            try {
                // string() reads and closes the original body, which is why a new body is built
                // below. Only a top-level JSON object parses; an array, empty text or HTML goes to
                // the catch.
                answerFromJson = JSONObject(checkResponse.body?.string())
            } catch (e: JSONException) {
                // The message says the server response has an incorrect format.
                answerFromJson.put("error", "Некорректный формат ответа сервера")
            }
            // Status code, headers and content type are kept, so a non-2xx reply with a JSON
            // object body passes through with its original code.
            return checkResponse.newBuilder()
                .body(answerFromJson.toString().toResponseBody(checkResponse.body?.contentType()))
                .build()
        }

    }
    /**
     * Gives the same offline answer and JSON normalisation as FailOverInterceptor, calling proceed
     * once per request.
     */
    class NoConnectionInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            if(!isConnectionOn()){
                return errorResponse(chain.request(),"На Вашем устройстве отключены все подключения к сети")
            }
            return checkResponseIsJson(chain.proceed(chain.request()))
        }
        private fun checkResponseIsJson(checkResponse : Response) : Response{
            var answerFromJson = JSONObject()
            try {
                answerFromJson = JSONObject(checkResponse.body?.string())
            } catch (e: JSONException) {
                answerFromJson.put("error", "Некорректный формат ответа сервера")
            }
            return checkResponse.newBuilder()
                .body(answerFromJson.toString().toResponseBody(checkResponse.body?.contentType()))
                .build()
        }

        private fun isConnectionOn(): Boolean {
            val service = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            val connection = service as ConnectivityManager
            val info = connection.activeNetworkInfo
            return info != null && info.isConnectedOrConnecting

        }
        private fun errorResponse(request: Request, errorMessage: String): Response {
            val jsonObject = JSONObject()
            jsonObject.put("error", errorMessage)

            val builder = Response.Builder()
                .code(200)
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .message("OK")

            return builder
                .body(jsonObject.toString().toResponseBody(null))
                .build()

        }
        /**
         * Posts the toast to the main looper so it can be called from an OkHttp worker thread;
         * does nothing if either argument is null.
         */
        fun backgroundThreadShortToast(context: Context?, msg: String?) {
            if (context != null && msg != null) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
            }
        }

        /**
         * Returns true only when the active network has Wi-Fi or cellular transport; other
         * transports such as Ethernet give false, as does having no active network.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        private fun postAndroidMInternetCheck(connectivityManager: ConnectivityManager): Boolean {
            val network = connectivityManager.activeNetwork
            val connection = connectivityManager.getNetworkCapabilities(network)
            return connection != null && (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || connection.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR))
        }
    }
}
