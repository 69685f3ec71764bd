/*
 * Builds OkHttp Request objects for the backend API without sending them; callers execute them
 * elsewhere. Each public method fills a form or multipart body with numbered entries, where
 * `service[N][name]` names a server operation and `service[N][attributes][...]` carries its
 * arguments. The method then hands the body and URL to one of four request builders. The URL is
 * always the base `sair_url` plus a path field plus a script field. Those builders read the saved
 * "login" and "pass" preferences on every call and add an HTTP Basic Authorization header when
 * both keys exist. Credentials therefore have to be stored before authenticated calls carry that
 * header. Registration calls read a "token" preference in the same per-call way.
 */
package pro.ixvevex.uk_moydom.data.web

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import java.io.File
import java.nio.charset.Charset
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import pro.ixvevex.uk_moydom.DomainClass
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.domain.pass.PassType
import pro.ixvevex.uk_moydom.domain.pass.tostring
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

/**
 * Holds no per-request state. Every method returns a fresh Request built from its arguments and
 * the current preference values, so one instance can be reused for many calls.
 */
class WebService ( val context: Context) {

    /**
     * Read anew on each build, never cached per call. The keys used are "login", "pass", "token",
     * "charset_auth_header" and the key named by the string resource R.string.hms_random.
     */
    val mSettings: SharedPreferences
    val Domain: DomainClass

    /**
     * Copied once from Domain.sait_url in init. Every URL built here starts with this value, so
     * changing the base needs a new WebService.
     */
    val sair_url: String

    val root_dir: String = "/version2/mobile/"
    /**
     * Most of the paths below are concatenations on this prefix. For example, api_dir_customer
     * becomes "/api/mobile/customer/" and api_dir_executor becomes "/api/mobile/executor/".
     */
    val api_root_dir: String = "/api/mobile/"

    val api_dir_executor: String = api_root_dir + "executor/"
    val api_dir_customer: String = api_root_dir + "customer/"

    val action_dir: String = "action"
    /**
     * Resolves to "/api/mobile/action/". Both login and forgot_pass append their script to it.
     */
    val action_path: String = api_root_dir + action_dir + "/"
    val auth_script: String = "login"
    val forgot_password_script: String = "restore"

    val profile_dir: String = "profile"
    /**
     * profile_path resolves to "/api/mobile/customer/profile/", while profile_executor_path on the
     * next line resolves to "/api/mobile/executor/profile/". Profile reads and edits go to the
     * executor one; property and version calls go to the customer one.
     */
    val profile_path: String = api_dir_customer + profile_dir + "/"
    val profile_executor_path: String = api_dir_executor + profile_dir + "/"
    val profile_property_list_script: String = "property/list"
    val profile_property_add_script: String = "property/add"
    val profile_property_set_script: String = "property/switch"
    val profile_property_edit_script: String = "property/edit"
    val profile_property_delete_script: String = "property/delete"
    val profile_get_version_script: String = "version"
    val profile_script: String = "info"
    val profile_rating_script: String = "rating"
    val profile_edit_script: String = "edit"
    val change_password_script: String = "password/change"
    val change_phone_script: String = "phone/change"
    val change_phone_confirm_script: String = "phone/confirm"
    val email_status_script: String = "email/status"
    val change_email_script: String = "email/change"
    val change_email_confirm_script: String = "email/confirm"

    /**
     * Resolves to "/api/mobile/customer/profile/registration/". Every registration method appends
     * registraration_script, so they all post to the same ".../registration/register" URL and
     * differ only in the service fields.
     */
    val registraration_path: String = api_dir_customer + profile_dir+ "/registration/"
    val registraration_script: String = "register"
    val registraration_data_script: String = "data"

    val dasboard_script: String = "dashboard"
    val video_path: String = api_dir_customer + "video/"
    val video_script: String = "list"

    val barrier_path: String = api_dir_customer + "barrier/"
    val barrier_script: String = "list"

    val meters_path = api_dir_customer + "meter/"
    val meters_dashboard_script = "dashboard"
    val meters_history_script = "history"
    val meters_last_script = "last"
    val meters_add_script = "add"

    val payments_path: String = api_dir_customer + "payment/"
    val payment_data_script: String = "receipt"
    val autopay_script: String = "autopay"
    val payment_receipt_send_script: String = "send"
    val payment_history_script: String = "history"
    val payment_history_kvarplata_script: String = "kvarplata"
    val payment_detail_kvarplata_script: String = "detail"

    val jobs_dir: String = "treatment"
    /**
     * jobs_path is "/api/mobile/executor/treatment/". jobs_my_path on the next line skips the
     * executor segment ("/api/mobile/treatment/") and is used only for the treatment detail call.
     */
    val jobs_path: String = api_dir_executor+ jobs_dir + "/"
    val jobs_my_path: String = api_root_dir + jobs_dir + "/"
    val jobs_today_script: String = "dashboard"
    val jobs_complex_script: String = "complex"
    val jobs_calendar_script: String = "calendar"
    val jobs_list_script: String = "list"
    val jobs_expired_count: String = "expired/count"
    val jobs_expired_script: String = "expired/list"
    val job_detail_script: String = "detail"
    val job_exec_script: String = "complete"
    val job_create_script: String = "create"
    val job_rating_user_script: String = "rating/customer/add"
    val job_rating_executor_script: String = "rating/executor/add"
    /**
     * Already a complete path ("/api/mobile/customer/treatment/cancel"), so job_cancel appends it
     * straight to sair_url with no script.
     */
    val jobs_customer_cancel: String = api_root_dir + "customer/treatment/cancel"

    val chat_dir: String = "chat"
    /**
     * Resolves to "/api/mobile/executor/chat/". House chat and the chat_uk calls reuse its
     * "house/get" and "house/add" scripts.
     */
    val chat_path: String = api_dir_executor + chat_dir + "/"
    val chat_list_script: String = "list"
    val chat_script: String = "get"
    val chat_house_script: String = "house/get"
    val chat_message_script: String = "add"
    val chat_house_message_script: String = "house/add"

    val notifications_dir: String = "notification"
    val notifications_path: String = api_dir_executor + notifications_dir + "/"
    val notifications_list_script: String = "list"
    val notification_detail_script: String = "get"
    val notification_create_script: String = "add"
    val notifications_read_all_script: String = "touch"

    val contacts_dir: String = "contacts"
    val contacts_path: String = api_root_dir + contacts_dir + "/"
    val contacts_script: String = "requisites"
    val contact_schedule_script: String = "get"

    val schedule_to_user_dir: String = "appointment"
    val schedule_to_user_path: String = api_dir_executor + schedule_to_user_dir + "/"
    val schedule_to_user_init_script: String = "get"
    val schedule_to_user_send_script: String = "add"

    val cleaning_path: String = api_dir_customer + "cleaning/"
    val cleaning_data_script: String = "statistics"
    val cleaning_send_script: String = "add"

    val gps_dir: String = "gps"
    val gps_path: String = api_dir_executor + gps_dir + "/"
    val gps_script: String = "set"

    val offers_dir: String = "offer"
    val offers_path: String = api_dir_executor + offers_dir + "/"
    val offers_list_script: String = "list"
    val offers_my_list_script: String = "my"
    val offers_detail_script: String = "get"
    val offers_like_script: String = "like"
    val offers_create_script: String = "add"

    val poll_dir: String = "poll"
    val poll_path: String = api_dir_executor +  poll_dir + "/"
    val poll_customer_path: String = api_dir_customer +  poll_dir + "/"
    val poll_list_script: String = "list"
    val poll_detail_script: String = "get"
    val poll_choise_script: String = "choose"

    val vote_dir = "vote"
    val vote_customer_path: String = api_dir_customer +  vote_dir + "/"
    val vote_owner_script = "owner"
    val vote_owners_script = "owners"
    val vote_statment_confirm_script = "statement/confirm"
    val vote_statment_check_script = "statement/check"
    val vote_list_script = "list"
    val vote_detail_script = "detail"
    val vote_answers_request_sms_code = "answer/confirm"
    val vote_answers_check_sms_code = "answer/check"
    val vote_access_check_script = "access/check"

    val service_dir: String = "service"
    val service_path: String = api_root_dir + service_dir + "/"
    val support_script: String = "support"

    val services_promo_list_script: String = "promo/list"

    val service_paid_dir: String = "paid"
    val service_paid_path: String = api_dir_customer + service_paid_dir + "/"
    val service_paid_list_script: String = "services/list"
    val service_paid_detail_script: String = "services/get"
    val service_paid_tratment_add_script: String = "treatments/add"
    val service_paid_tratments_list_script: String = "treatments/list"

    /**
     * Creating, listing and deleting passes all post to "/api/mobile/pass/pass". The server tells
     * them apart by service name.
     */
    val pass_path: String = api_root_dir + "pass/"
    val pass_script: String = "pass"

    val intercom_path: String = api_root_dir + "intercom/"
    val intercom_script: String = "intercom"

    val documents = "documents/documents"
    /**
     * Resolves to "/api/mobile/documents/documents". It is used as a whole path with no separate
     * script.
     */
    val documents_path: String = api_root_dir + "documents/documents"

    /**
     * These three classes exist only to be serialised by Gson in postGoLoginRequest. Property
     * names become JSON keys, so renaming a property changes what the server receives.
     */
    data class LoginData(val login: String, val password: String)
    data class DeviceData(val model: String, val app_version: String, val system: String, val firebase_token: String)
    data class GoLogin(val data: LoginData, val device: DeviceData)

    /**
     * Appended after api_root_dir, giving "/api/mobile/hotel/income".
     */
    val hotel = "hotel/income"

    /**
     * Runs before any request method can be called, so every builder sees a non-null base URL and
     * preference store.
     */
    init {
        mSettings = PreferenceManager.getDefaultSharedPreferences(context)
        Domain = DomainClass(context)
        sair_url = Domain.sait_url
    }

    /**
     * Builds a form POST. The Authorization header is added only when auth_flag is true and both
     * "login" and "pass" are stored. Missing either key, or passing false, yields a header-less
     * request to the same URL. For example, login "a" and password "b" give the header value
     * "Basic YTpi", which is the Base64 of "a:b" in the chosen charset.
     */
    fun post_request(url: String, body: FormBody, auth_flag: Boolean): Request{
        if (!mSettings.contains("login")  || !mSettings.contains("pass") || !auth_flag) {
            return Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
        }
        var login = mSettings.getString("login", "")
        var password =  mSettings.getString("pass", "")
        // The charset name comes from the string resource. Charset.forName throws if that name is
        // unknown, so a bad resource value breaks every authenticated POST.
        var charset_auth_header =  context.getString(R.string.service_charset)
        return Request.Builder()
                .addHeader("Authorization", Credentials.basic(login.toString(), password.toString(), Charset.forName(charset_auth_header)))
                .url(url)
                .post(body)
                .build()
    }

    /**
     * Sends credentials in a JSON body instead of a header, so no Authorization header is added.
     * Gson writes the nested shape
     * {"data":{"login","password"},"device":{"model","app_version","system","firebase_token"}}.
     * The model is MANUFACTURER and MODEL joined by one space. The app_version literal matches the
     * "v 7.00" suffix sent in get_badges.
     */
    fun postGoLoginRequest(url: String): Request{
        val device = DeviceData(
                model = "" + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL,
                app_version = "7.00",
                system = "android",
                firebase_token = mSettings.getString("token","").toString())

        // The elvis fallbacks turn an absent key into an empty string. The request is still built
        // when nothing is saved.
        val login = LoginData(
                login = mSettings.getString("login", "") ?: "",
                password =  mSettings.getString("pass", "") ?: "")

        val gologin = GoLogin( data = login, device = device)

        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

        var gson = Gson()
        val jsongologin = gson.toJson(gologin)

        // The JSON string is encoded with the UTF-8 charset named in mediaType. It becomes the
        // POST body.
        val body = RequestBody.create(mediaType, jsongologin)
        return Request.Builder()
                .url(url)
                .post(body)
                .build()
    }

    /**
     * Builds a GET, because no method is set on the builder. It uses the same header rule as
     * post_request: a header only when auth_flag is true and both credential keys exist.
     */
    fun download_request(url: String, auth_flag: Boolean): Request{
        if (!mSettings.contains("login")  || !mSettings.contains("pass") || !auth_flag) {
            return Request.Builder()
                    .url(url)
                    .build()
        }
        var login = mSettings.getString("login", "")
        var password =  mSettings.getString("pass", "")
        var charset_auth_header =  context.getString(R.string.service_charset)
        return Request.Builder()
                .addHeader("Authorization", Credentials.basic(login.toString(), password.toString(), Charset.forName(charset_auth_header)))
                .url(url)
                .build()
    }

    /**
     * Same credential rule as post_request, but for multipart bodies. The explicit "content-type"
     * header is added only on the authenticated branch; the unauthenticated branch relies on the
     * body's own type.
     */
    fun post_multipart_request(url: String, body: MultipartBody, auth_flag: Boolean): Request {
        if (!mSettings.contains("login")  || !mSettings.contains("pass") || !auth_flag) {
            return Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
        }
        var login = mSettings.getString("login", "")
        var password =  mSettings.getString("pass", "")
        var charset_auth_header =  context.getString(R.string.service_charset)
        return Request.Builder()
                .addHeader("Authorization", Credentials.basic(login.toString(), password.toString(), Charset.forName(charset_auth_header)))
                .addHeader("content-type", "multipart/form-data;")
                .url(url)
                .post(body)
                .build()
    }

    /**
     * A GET with no auth_flag, so the header depends only on whether both credential keys are
     * stored. Unlike the POST builders, the charset comes from the "charset_auth_header"
     * preference first and falls back to the R.string.service_charset resource.
     */
    fun get_request(url: String): Request {
        if (!mSettings.contains("login")  || !mSettings.contains("pass")) {
            return Request.Builder()
                    .url(url)
                    .build()
        }
        var login = mSettings.getString("login", "")
        var password =  mSettings.getString("pass", "")
        var charset_auth_header =  mSettings.getString("charset_auth_header", context.getString(R.string.service_charset))
        return Request.Builder()
                .addHeader("Authorization", Credentials.basic(login.toString(), password.toString(), Charset.forName(charset_auth_header)))
                .url(url)
                .build()
    }

    /**
     * Turns a zero-based list index into a one-based bracket suffix. Index 0 gives "[attachment1]"
     * and index 2 gives "[attachment3]". Callers append it to "service[0][attributes]".
     */
    fun fname(i: Int): String {
        return "[attachment" + (i + 1) + "]"
    }

    // Prefers the type reported by the FileProvider, falls back to the file extension
    private fun setMediaType(file: File): MediaType {
        // The provider authority is the package name plus ".provider". getUriForFile throws when
        // the file lies outside that provider's configured paths. The catch then falls back to
        // getMimeType, so any exception on this path ends in the extension lookup.
        val mediaType: String?
        mediaType = try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file);
            context.contentResolver.getType(uri)
        } catch (e: Exception) {
            getMimeType(file)
        }
        return mediaType!!.toMediaTypeOrNull()!!
    }

    /**
     * Matches only the text after the last dot, and the match is case-sensitive. "scan.PDF" and
     * "a.tar.gz" both fall to the default. A path with no dot returns the whole path from
     * substringAfterLast, which also reaches the default "image/jpg".
     */
    private fun getMimeType(file: File): String {
        val mediaType_def = "image/jpg"
        val mediaType_txt = "text/plain"
        val mediaType_wav  = "audio/wav"
        return when (file.path.substringAfterLast(".")) {
            "mp3" -> "audio/mpeg"
            "wav" -> mediaType_wav
            "mp4" -> "video/mp4"
            "xls" -> "application/vnd.ms-excel"
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "svg" -> "image/svg+xml"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "tif" -> "image/tiff"
            "tiff" -> "image/tiff"
            "pdf" -> "application/pdf"
            "rtf" -> "application/rtf"
            "txt" -> mediaType_txt
            "rar" -> "application/vnd.rar"
            "ppt" -> "application/vnd.ms-powerpoint"
            "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            else -> mediaType_def
        }
    }

    /**
     * Batches five services in one POST: the credential check plus access, configuration, navbar
     * and module lists. The caller gets everything it needs after sign-in from one response.
     */
    fun login(username: String, password: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "login")
                .add("service[0][attributes][login]", username)
                .add("service[0][attributes][password]", password)
                .add("service[1][name]", "mobile_application_customer_access")
                .add("service[2][name]", "get_components")
                .add("service[2][attributes][category]", "configuration")
                .add("service[3][name]", "customer_navbar")
                .add("service[4][name]", "modules_enable_list")
        val body = builder.build()
        // auth_flag is false so that any previously saved credentials are not sent as a header.
        // The typed username and password travel only in the form fields.
        return post_request(sair_url + action_path + auth_script, body, false)
    }

    /**
     * Unauthenticated. Only the email is sent, under the "restore_password" service.
     */
    fun forgot_pass(email: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "restore_password")
                .add("service[0][attributes][email]", email)
        val body = builder.build()
        return post_request(sair_url + action_path + forgot_password_script, body, false)
    }

    /**
     * Starts the registration flow with the step, the saved data and the password rules. It also
     * requests the configuration components so the first screen can be built from one response.
     */
    fun registaration_init(): Request {
        // Prefers the "token" preference. If that is absent or empty, it reads the preference
        // whose key is the R.string.hms_random resource value. The same two-step lookup is
        // repeated in every token-based registration method below. If both are missing, an empty
        // token is sent.
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }

        val builder = FormBody.Builder()
                .add("service[0][name]", "step_registration")
                .add("service[0][attributes][token]", token)
                .add("service[0][attributes][ignore_srp]", "true")
                .add("service[1][name]", "get_registration_data")
                .add("service[1][attributes][token]", token)
                .add("service[2][name]", "password_data")
                .add("service[3][name]", "get_components")
                .add("service[3][attributes][category]", "configuration")

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * One registration step carrying email, password and its confirmation. It shares the URL and
     * the "mobile_registration" service name with the other steps; which fields are present tells
     * them apart.
     */
    fun registaration_login(email: String, password: String, confirm_password: String) : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
            .add("service[0][name]", "mobile_registration")
            .add("service[0][attributes][token]", token)
            .add("service[0][attributes][email]", email)
            .add("service[0][attributes][password]", password)
            .add("service[0][attributes][confirm_password]", confirm_password)

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * The personal-data step of "mobile_registration". It sends the three name parts and the
     * phone, keyed by the same resolved token.
     */
    fun registaration_personal(first_name: String, last_name: String, second_name: String, phone: String) : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
            .add("service[0][name]", "mobile_registration")
            .add("service[0][attributes][token]", token)
            .add("service[0][attributes][first_name]", first_name)
            .add("service[0][attributes][last_name]", last_name)
            .add("service[0][attributes][second_name]", second_name)
            .add("service[0][attributes][phone]", phone)

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * Sends only the token and retry="true", so the server can resend the SMS for the current
     * registration.
     */
    fun registaration_retry_sms() : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
                .add("service[0][name]", "mobile_registration")
                .add("service[0][attributes][token]", token)
                .add("service[0][attributes][retry]", "true")

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * Submits the SMS code under "code" together with the resolved token.
     */
    fun registaration_sms_code(sms_code: String) : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
            .add("service[0][name]", "mobile_registration")
            .add("service[0][attributes][token]", token)
            .add("service[0][attributes][code]", sms_code)

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * Sends no token. service[1] is added before service[0]; the index lives in the key, so the
     * body order does not change which entry is which.
     */
    fun registaration_address_init() : Request {
        val builder = FormBody.Builder()
                .add("service[1][name]", "registration_location_scheme")
                .add("service[0][name]", "get_components")
                .add("service[0][attributes][category]", "property_labels")

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * Sends house, apartment, type and account, plus ignore_srp="true" as in registaration_init
     * and registaration_rollback.
     */
    fun registaration_address(house: String, apartment: String, account: String, type:String) : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
                .add("service[0][name]", "mobile_registration")
                .add("service[0][attributes][token]", token)
                .add("service[0][attributes][house]", house)
                .add("service[0][attributes][apartment]", apartment)
                .add("service[0][attributes][type]", type)
                .add("service[0][attributes][account]", account)
                .add("service[0][attributes][ignore_srp]", "true")

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * Same token and ignore_srp as the address step, but with skip="true" in place of the address
     * fields.
     */
    fun registaration_address_skip() : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
                .add("service[0][name]", "mobile_registration")
                .add("service[0][attributes][token]", token)
                .add("service[0][attributes][skip]", "true")
                .add("service[0][attributes][ignore_srp]", "true")

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * Reads the registration data, then asks for a rollback of the given action, then requests the
     * password rules, all in one batch. The reply carries the state after the rollback.
     */
    fun registaration_rollback(action: String) : Request {
        var token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        if (token.length == 0) {
            token = mSettings.getString(context.resources.getString(R.string.hms_random),"").toString()
        }
        val builder = FormBody.Builder()
                .add("service[0][name]", "get_registration_data")
                .add("service[0][attributes][token]", token)
                .add("service[1][name]", "step_rollback_registration")
                .add("service[1][attributes][token]", token)
                .add("service[1][attributes][action]", action)
                .add("service[1][attributes][ignore_srp]", "true")
                .add("service[2][name]", "password_data")

        val body = builder.build()
        return post_request(sair_url + registraration_path + registraration_script, body, false)
    }

    /**
     * A polling batch: unread counts for personal, house and management-company chats, token
     * registration and the mobile version check. Unlike the registration methods, the token has no
     * fallback key and is sent empty when absent.
     */
    fun get_badges(): Request {
        val token: String = if (mSettings.contains("token")) mSettings.getString("token", "").toString() else ""
        val builder = FormBody.Builder()
                .add("service[0][name]", "my_new_messages")
                .add("service[0][attributes][is_customer]", "true")
                .add("service[1][name]", "house_chat_new_messages")
                .add("service[2][name]", "set_token")
                .add("service[2][attributes][token]", token)
                .add("service[2][attributes][os]", "android ${android.os.Build.VERSION.SDK_INT} ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} v 7.00")
                .add("service[3][name]", "mobile_version")
                .add("service[3][attributes][platform]", "android")
                .add("service[4][name]", "chat_uk_customer_new_messages")

        val body = builder.build()
        // Authenticated POST to "/api/mobile/customer/profile/version".
        return post_request(sair_url + profile_path + profile_get_version_script, body, true)
    }

    /**
     * All intercom calls post to the same ".../intercom/intercom" URL, and the service name
     * selects the operation.
     */
    fun get_registered_sip_numbers(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "intercom_register_sip")
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    fun get_available_sip_numbers(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "intercom_available_sip")
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    /**
     * Asks for both the available and the registered SIP lists in one call, in that order.
     */
    fun update_sip_numbers(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "intercom_available_sip")
                .add("service[1][name]", "intercom_register_sip")
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    /**
     * Camera ids are indexed from 0 in list order, so ["x","y"] become camera_ids[0] and
     * camera_ids[1]. An empty list sends only the service name.
     */
    fun get_video_intercom_list(video_list: List<String>): Request {
        val builder = FormBody.Builder()
        builder.add("service[0][name]", "intercom_video_list")

        video_list.forEachIndexed { idx, key ->
            builder.add("service[0][attributes][camera_ids][$idx]", key)
        }
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    fun bind_sip_number(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "intercom_sip_bind_service")
                .add("service[0][attributes][room_id]", id)
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    /**
     * After unbinding, it also requests the registered and available lists. One response reflects
     * the new state, with no second call needed.
     */
    fun unbind_sip_number(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "intercom_sip_unbind_service")
                .add("service[0][attributes][room_id]", id)
                .add("service[1][name]", "intercom_register_sip")
                .add("service[2][name]", "intercom_available_sip")
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    /**
     * The id is sent as panel_id, not room_id as in the bind calls.
     */
    fun intercom_open_door(id: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "intercom_open_door")
            .add("service[0][attributes][panel_id]", id)
        val body = builder.build()
        return post_request(sair_url + intercom_path + intercom_script, body, true)
    }

    /**
     * Combines the dashboard, the profile and private notifications. It posts to
     * "/api/mobile/customer/dashboard".
     */
    fun getDashboard(): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "customer_dashboard")
                .add("service[1][name]", "my_profile")
                .add("service[2][name]", "my_new_notifications")
                .add("service[2][attributes][mode]", "private")
        val body = builder.build()
        return post_request(sair_url + api_dir_customer + dasboard_script, body, true)
    }

    /**
     * Posts to the executor profile URL even though the batch includes customer_dashboard and the
     * email status.
     */
    fun get_profile(): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_profile")
                .add("service[1][name]", "mobile_get_owner")
                .add("service[2][name]", "customer_dashboard")
                .add("service[3][name]", "get_email_status")
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + profile_script, body, true)
    }

    fun get_apartment_list(): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_property")
        val body = builder.build()
        return post_request(sair_url + profile_path + profile_property_list_script, body, true)
    }

    /**
     * The account string identifies which property to switch to.
     */
    fun set_apartment_default(account: String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "switch_property")
                .add("service[0][attributes][account]", account)
        val body = builder.build()
        return post_request(sair_url + profile_path + profile_property_set_script, body, true)
    }

    /**
     * Uses the property "add" URL, for both adding and editing. As in registaration_address_init,
     * service[1] is added before service[0] without affecting the keys.
     */
    fun appartment_edit_init(): Request{
        val builder =  FormBody.Builder()
                .add("service[1][name]", "get_location_scheme")
                .add("service[0][name]", "get_components")
                .add("service[0][attributes][category]", "property_labels")
        val body = builder.build()
        return post_request(sair_url + profile_path + profile_property_add_script, body, true)
    }

    fun add_apartment(account: String, house: String, apartment: String, type:String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "add_property")
                .add("service[0][attributes][account]", account)
                .add("service[0][attributes][house]", house)
                .add("service[0][attributes][apartment]",apartment)
                .add("service[0][attributes][type]",type)
        val body = builder.build()
        return post_request(sair_url + profile_path + profile_property_add_script, body, true)
    }

    /**
     * account names the existing property and new_account the value it should get. The other
     * fields carry the updated address.
     */
    fun edit_apartment(account: String, new_account: String, house: String, apartment: String, type:String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "edit_property")
                .add("service[0][attributes][account]", account)
                .add("service[0][attributes][new_account]", new_account)
                .add("service[0][attributes][house]", house)
                .add("service[0][attributes][apartment]",apartment)
                .add("service[0][attributes][type]",type)
        val body = builder.build()
        return post_request(sair_url + profile_path + profile_property_edit_script, body, true)
    }

    fun delete_apartment(account: String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "delete_property")
                .add("service[0][attributes][account]", account)
        val body = builder.build()
        return post_request(sair_url + profile_path + profile_property_delete_script, body, true)
    }

    /**
     * The parameters arrive as name, second_name, last_name but are mapped to first_name,
     * last_name and second_name keys. Callers must pass them in the parameter order, not the key
     * order.
     */
    fun change_profile(name: String, second_name:String, last_name:String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "edit_my_profile")
                .add("service[0][attributes][first_name]", name)
                .add("service[0][attributes][last_name]", last_name)
                .add("service[0][attributes][second_name]", second_name)
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + profile_edit_script, body, true)
    }

    /**
     * Shares the edit URL with change_profile. Only the "delete_executor" service name makes it a
     * deletion.
     */
    fun deleteProfile(): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "delete_executor")
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + profile_edit_script, body, true)
    }

    /**
     * Reads only files[0], so an empty list throws IndexOutOfBoundsException. If that item is not
     * a File_data_add, only the two service names are sent and no photo part is included.
     */
    fun profile_photo_change(files: List<SomeData>): Request{
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "edit_my_profile")
        val file_data = files[0]
        if (file_data is File_data_add) {
            val file = File(file_data.file_path)
            builder.addFormDataPart("filename", file.name)
            // The part carries the file name and a body typed by setMediaType. OkHttp reads the
            // file's bytes when the body is written, so the file must still exist when the request
            // runs.
            builder.addFormDataPart("service[0][attributes][photo]", file.name, RequestBody.create(setMediaType(file), file))
        }
        builder.addFormDataPart("service[1][name]", "my_profile")
        val body = builder.build()
        return post_multipart_request(sair_url + profile_executor_path + profile_edit_script, body, true)
    }

    /**
     * Fetches the password rules, presumably so they can be shown before change_password. It
     * shares the change_password URL.
     */
    fun password_politic_init(): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "password_data")
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + change_password_script, body, true)
    }

    /**
     * The old, new and confirmation passwords go as form fields of an authenticated request, so
     * the old password is sent both in the header and in the body.
     */
    fun change_password(old_password: String, new_password:String, confirm:String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "change_password")
                .add("service[0][attributes][old_password]", old_password)
                .add("service[0][attributes][new_password]", new_password)
                .add("service[0][attributes][confirm]", confirm)
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + change_password_script, body, true)
    }

    /**
     * First step of a phone change. change_phone_confirm then sends the same phone with the SMS
     * code.
     */
    fun change_phone(phone:String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "edit_my_phone")
                .add("service[0][attributes][phone]", phone)
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + change_phone_script, body, true)
    }

    fun change_phone_confirm(phone:String, sms_code: String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "confirm_my_phone")
                .add("service[0][attributes][phone]", phone)
                .add("service[0][attributes][code]", sms_code)
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + change_phone_confirm_script, body, true)
    }

    fun get_email_status(): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "get_email_status")
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + email_status_script, body, true)
    }

    /**
     * The current password accompanies the new email in the same service.
     */
    fun change_email(email: String, password: String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "edit_my_email")
                .add("service[0][attributes][email]", email)
                .add("service[0][attributes][password]", password)
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + change_email_script, body, true)
    }

    fun resend_email_confirmation(): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "resend_email_confirmation")
        val body = builder.build()
        return post_request(sair_url + profile_executor_path + change_email_confirm_script, body, true)
    }

    /**
     * The type value is passed through as the "mode" attribute. get_notifications uses "private"
     * for the dashboard.
     */
    fun getNotificationsList(type: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_notifications")
                .add("service[0][attributes][mode]", type)
        val body = builder.build()
        return post_request(sair_url + notifications_path + notifications_list_script, body, true)
    }

    fun getNotificationDetail(id: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "get_notification")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + notifications_path + notification_detail_script, body, true)
    }

    /**
     * Marks everything of the given mode as read and then lists that mode again. The response
     * already reflects the read state.
     */
    fun readAllNotifications(type: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "touch_all_notifications")
                .add("service[0][attributes][mode]", type)
                .add("service[1][name]", "my_notifications")
                .add("service[1][attributes][mode]", type)
        val body = builder.build()
        return post_request(sair_url + notifications_path + notifications_read_all_script, body, true)
    }

    /**
     * Dates and mode are passed through unchanged as "from", "to" and "mode". Their format is set
     * by the caller.
     */
    fun getTreatments( start_date: String,  finish_date: String, mode_active: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_treatments")
                .add("service[0][attributes][source]", "mobile")
                .add("service[0][attributes][from]", start_date)
                .add("service[0][attributes][to]", finish_date)
                .add("service[0][attributes][mode]", mode_active)
        val body = builder.build()
        return post_request(sair_url + jobs_path + jobs_list_script, body, true)
    }

    fun get_video_camera_list(): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_video")
        val body = builder.build()
        return post_request(sair_url + video_path + video_script, body, true)
    }

    /**
     * Posts to the same "video/list" URL as the camera list; only the "get_video" service and the
     * id differ.
     */
    fun get_video_camera(id: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "get_video")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + video_path + video_script, body, true)
    }

    fun getBarrierList(): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_barrier")
        val body = builder.build()
        return post_request(sair_url + barrier_path + barrier_script, body, true)
    }

    /**
     * Shares the barrier list URL. The "open_barrier" service plus the id is what triggers the
     * action.
     */
    fun openBarrier(id: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "open_barrier")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + barrier_path + barrier_script, body, true)
    }

    fun getMetersList(): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "meter_dashboard")
        val body = builder.build()
        return post_request(sair_url + meters_path + meters_dashboard_script, body, true)
    }

    fun get_meters_calendar(): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "meter_history")
        val body = builder.build()
        return post_request(sair_url +  meters_path + meters_history_script, body, true)
    }

    /**
     * Sends the same type value to three services: last readings, statistics and meter data. One
     * response covers the whole meter screen.
     */
    fun get_meters_last_indications(type: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "last_indications")
                .add("service[0][attributes][type]", type)
                .add("service[1][name]", "meter_statistics")
                .add("service[1][attributes][type]", type)
                .add("service[2][name]", "meter_data")
                .add("service[2][attributes][type]", type)
        val body = builder.build()
        return post_request(sair_url + meters_path + meters_last_script, body, true)
    }

    /**
     * All readings travel as one pre-formatted string. Its structure is decided by the caller.
     */
    fun send_indications(indications: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "add_indications")
                .add("service[0][attributes][indications]", indications)
        val body = builder.build()
        return post_request(sair_url + meters_path + meters_add_script, body, true)
    }

    /**
     * Posts to jobs_my_path ("/api/mobile/treatment/detail"). It sends the id twice, as
     * treatmentID and as id, for two different services, and adds executor rating data.
     */
    fun getTreatmentDetailById(id: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "ps_get_treatment_by_id")
                .add("service[0][attributes][treatmentID]", id)
                .add("service[0][attributes][source]", "mobile")
                .add("service[1][name]", "my_treatment_detail")
                .add("service[1][attributes][id]", id)
                .add("service[2][name]", "executor_rating_data")

        val body = builder.build()
        return post_request(sair_url + jobs_my_path + job_detail_script, body, true)
    }

    /**
     * Text fields are always sent, even when empty. Attachments are added after them, and the
     * whole form goes through the authenticated multipart builder.
     */
    fun createJob( fio: String,  idHouse: String,  apartment: String,  phone:String,  content: String, comfortDate: String, parentId: String,  idExec:String, files: List<SomeData>): Request {
            val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "create_treatment")
        builder.addFormDataPart("service[0][attributes][fio]", fio)
        builder.addFormDataPart("service[0][attributes][house_id]", idHouse)
        builder.addFormDataPart("service[0][attributes][apartment]", apartment)
        builder.addFormDataPart("service[0][attributes][phone]", phone)
        builder.addFormDataPart("service[0][attributes][content]", content)
        builder.addFormDataPart("service[0][attributes][comfort_date]", comfortDate)
        builder.addFormDataPart("service[0][attributes][parent]", parentId)
        builder.addFormDataPart("service[0][attributes][executor]", idExec)

        // Only File_data_add items become parts, but the index still counts every item. For
        // [other, file], the one attachment is named "[attachment2]".
        for (i in files.indices){
            val file_data = files[i]
            if (file_data is File_data_add) {
                val file = File(file_data.file_path)
                // A plain "filename" field is added once per attachment, so the form can repeat
                // that key.
                builder.addFormDataPart("filename", file.name)
                builder.addFormDataPart("service[0][attributes]" + fname(i), file.name, RequestBody.create(setMediaType(file), file))
            }
        }
        val body = builder.build()
        return post_multipart_request(sair_url + jobs_path + job_create_script, body, true)
    }

    /**
     * Loads the profile, the non-extended location scheme ("extended"="0") and the address,
     * presumably to pre-fill the treatment form.
     */
    fun job_create_init(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "my_profile")
                .add("service[1][name]", "get_location_scheme")
                .add("service[1][attributes][extended]", "0")
                .add("service[2][name]", "my_address")
        val body = builder.build()
        return post_request(sair_url + jobs_path + job_create_script, body, true)
    }

    /**
     * isPay is checked first and overrides type. It sends score=rate and text=comment, and ignores
     * rate_code and cause_code. Otherwise an exact, case-sensitive "user" selects rate_customer on
     * the customer URL, and any other type selects rate_executor on the executor URL. For example,
     * isPay=false with type "executor" takes the last branch.
     */
    fun job_rating_user(type: String, id: String, rate_code: String, cause_code: String, comment: String, isPay: Boolean = false, rate: Int = 0): Request{
        if (isPay){
            val builder = FormBody.Builder()
                .add("service[0][name]", "reviews_add")
                .add("service[0][attributes][treatment_id]", id)
                .add("service[0][attributes][score]", rate.toString())
                .add("service[0][attributes][text]", comment)
            return post_request(sair_url+ jobs_path + job_rating_user_script, builder.build(), true)
        }else if (type.equals("user")){
            val builder = FormBody.Builder()
                    .add("service[0][name]", "rate_customer")
                    .add("service[0][attributes][treatment_id]", id)
                    .add("service[0][attributes][cause]", cause_code)
                    .add("service[0][attributes][rate]", rate_code)
                    .add("service[0][attributes][comment]", comment)
            return post_request(sair_url+ jobs_path + job_rating_user_script, builder.build(), true)
        }else {
            val builder = FormBody.Builder()
                    .add("service[0][name]", "rate_executor")
                    .add("service[0][attributes][treatment_id]", id)
                    .add("service[0][attributes][cause]", cause_code)
                    .add("service[0][attributes][rate]", rate_code)
                    .add("service[0][attributes][comment]", comment)
            return post_request(sair_url+ jobs_path + job_rating_executor_script, builder.build(), true)
        }
    }

    /**
     * The comment text is sent as "reason". The URL is the prebuilt jobs_customer_cancel path.
     */
    fun job_cancel(id: String, comment: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "cancel_treatment")
                .add("service[0][attributes][id]", id)
                .add("service[0][attributes][reason]", comment)
        return post_request(sair_url + jobs_customer_cancel, builder.build(), true)
    }


    /**
     * Fetches the messages and the last-activity info of the same chat id in one batch.
     */
    fun get_chat(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "get_chat")
                .add("service[0][attributes][id]", id)
                .add("service[1][name]", "get_chat_last_activity")
                .add("service[1][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + chat_path + chat_script, body, true)
    }

    /**
     * Adds the message and attachments as service[0]. service[1] and service[2] then reload the
     * chat and its activity, so the reply contains the updated conversation.
     */
    fun send_chat_message(id: String,  message: String, files: List<SomeData>): Request {
        val builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "add_chat_message")
        builder.addFormDataPart("service[0][attributes][treatment_id]", id)
        builder.addFormDataPart("service[0][attributes][message]", message)
        for (i in files.indices){
            val file_data = files[i]
            if (file_data is File_data_add) {
                val file = File(file_data.file_path)
                builder.addFormDataPart("filename", file.name)
                builder.addFormDataPart("service[0][attributes]" + fname(i), file.name, RequestBody.create(setMediaType(file), file))
            }
        }
        // These entries are added after the file parts. Their service indices, not their position
        // in the body, keep them separate from service[0].
        builder.addFormDataPart("service[1][name]", "get_chat")
        builder.addFormDataPart("service[1][attributes][id]", id)
        builder.addFormDataPart("service[2][name]", "get_chat_last_activity")
        builder.addFormDataPart("service[2][attributes][id]", id)
        val body = builder.build()
        return post_multipart_request(sair_url + chat_path + chat_message_script, body, true)
    }

    /**
     * Also asks for the management-company unread count alongside the house chat.
     */
    fun get_chat_house(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "house_chat")
                .add("service[1][name]", "chat_uk_customer_new_messages")
        val body = builder.build()
        return post_request(sair_url + chat_path + chat_house_script, body, true)
    }

    /**
     * Attachments use the same "[attachmentN]" naming as createJob. After the message, service[1]
     * reloads the house chat.
     */
    fun send_chat_house_message(message: String, reply_id: String, reply_type: String, files: List<SomeData>): Request {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "add_house_chat_message")
        builder.addFormDataPart("service[0][attributes][message]", message)
        for (i in files.indices){
            val file_data = files[i]
            if (file_data is File_data_add) {
                val file = File(file_data.file_path)
                builder.addFormDataPart("filename", file.name)
                builder.addFormDataPart("service[0][attributes]" + fname(i), file.name, RequestBody.create(setMediaType(file), file))
            }
        }
        // The reply fields are added only when both are non-empty. A reply id without a type is
        // silently dropped.
        if (reply_id.length > 0 && reply_type.length > 0) {
            builder.addFormDataPart("service[0][attributes][reply]", reply_id)
            builder.addFormDataPart("service[0][attributes][type]", reply_type)
        }
        builder.addFormDataPart("service[1][name]", "house_chat")
        val body = builder.build()
        return post_multipart_request(sair_url + chat_path + chat_house_message_script, body, true)
    }

    /**
     * Requests company requisites via get_components and the contact list in one call.
     */
    fun get_contacts(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "get_components")
                .add("service[0][attributes][category]", "company_requisites")
                .add("service[1][name]", "my_contacts")
        val body = builder.build()
        return post_request(sair_url + contacts_path + contacts_script, body, true)
    }

    fun get_contact_schedule(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "get_contact")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + contacts_path + contact_schedule_script, body, true)
    }

    /**
     * Requests payment data for the "mobile" source, the receipt and the configuration components
     * in one batch.
     */
    fun getPaymentData(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "tinkoff_payment_data")
                .add("service[0][attributes][source]", "mobile")
                .add("service[1][name]", "payment_receipt")
                .add("service[2][name]", "get_components")
                .add("service[2][attributes][category]", "configuration")
        val body = builder.build()
        return post_request(sair_url + payments_path + payment_data_script, body, true)
    }

    /**
     * Links are indexed from 0 in list order. With an empty list only the service name is sent.
     */
    fun paymentReceiptSend(links: List<String>): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "send_receipt")
        if (links.isNotEmpty()) {
            links.forEachIndexed { index, link ->
                builder.add("service[0][attributes][receipt_links][$index]", link)
            }
        }
        return post_request(sair_url + payments_path + payment_receipt_send_script, builder.build(), true)
    }

    /**
     * Shares the URL of paymentReceiptSend. The Boolean is sent as the text "true" or "false".
     */
    fun receiptPaperCancel(status: Boolean): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "receipt_cancel")
                .add("service[0][attributes][status]", status.toString())
        return post_request(sair_url + payments_path + payment_receipt_send_script, builder.build(), true)
    }

    fun paymentHistory1s(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "my_payment_history")
        val body = builder.build()
        return post_request(sair_url + payments_path + payment_history_script, body, true)
    }

    fun paymentHistoryKvartplata(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "my_kvarplata_history")
        val body = builder.build()
        return post_request(sair_url + payments_path + payment_history_kvarplata_script, body, true)
    }

    /**
     * Both id and sourceType are required by the "payment_detail" service. Their values come from
     * the history lists.
     */
    fun paymentReceiptKvartplata(id: String, sourceType: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "payment_detail")
                .add("service[0][attributes][id]", id)
                .add("service[0][attributes][source_type]", sourceType)
        val body = builder.build()
        return post_request(sair_url + payments_path + payment_detail_kvarplata_script, body, true)
    }
    /**
     * The list and the choice use the customer poll path. getPollDetail below uses the executor
     * poll path.
     */
    fun getPolls(poll_type: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "customer_polls")
                .add("service[0][attributes][mode]", poll_type)
        val body = builder.build()
        return post_request(sair_url + poll_customer_path + poll_list_script, body, true)
    }

    fun getPollDetail(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "get_poll_detail")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + poll_path + poll_detail_script, body, true)
    }

    /**
     * The Int choice id is sent as its decimal text, e.g. 3 becomes "3".
     */
    fun sendPollChoice(pollId: String, choiceId: Int): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "add_choice")
                .add("service[0][attributes][poll]", pollId)
                .add("service[0][attributes][answer]", choiceId.toString())
        val body = builder.build()
        return post_request(sair_url + poll_customer_path + poll_choise_script, body, true)
    }

    /**
     * The offer_type string is passed through as "mode". getMyOffers does the same for the "my"
     * list.
     */
    fun get_all_offer_list(offer_type: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "all_offers")
                .add("service[0][attributes][mode]", offer_type)
        val body = builder.build()
        return post_request(sair_url + offers_path + offers_list_script, body, true)
    }

    fun getMyOffers(offerType: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "my_offers")
                .add("service[0][attributes][mode]", offerType)
        val body = builder.build()
        return post_request(sair_url + offers_path + offers_my_list_script, body, true)
    }

    fun get_offer(id: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "get_offer_detail")
            .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + offers_path + offers_detail_script, body, true)
    }

    fun like_offer(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "like_offer")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + offers_path + offers_like_script, body, true)
    }

    /**
     * fio is sent as "user_name". Attachments follow the shared "[attachmentN]" scheme, where the
     * index counts every list item, not just the files.
     */
    fun create_offer(fio: String, phone: String, content: String, address: String, id_house: String, apartment: String, files: List<SomeData>): Request {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("service[0][name]", "add_offer")
            .addFormDataPart("service[0][attributes][user_name]", fio)
            .addFormDataPart("service[0][attributes][content]", content)
            .addFormDataPart("service[0][attributes][phone]", phone)
            .addFormDataPart("service[0][attributes][address]", address)
            .addFormDataPart("service[0][attributes][house_id]", id_house)
            .addFormDataPart("service[0][attributes][apartment]", apartment)
        for (i in files.indices){
            val file_data = files[i]
            if (file_data is File_data_add) {
                val file = File(file_data.file_path)
                builder.addFormDataPart("filename", file.name)
                builder.addFormDataPart("service[0][attributes]" + fname(i), file.name, RequestBody.create(setMediaType(file), file))
            }
        }
        val body = builder.build()
        return post_multipart_request(sair_url + offers_path + offers_create_script, body, true)
    }

    fun get_cleaning_rating_statistics(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "cleaning_rating_statistics")
        val body = builder.build()
        return post_request(sair_url + cleaning_path + cleaning_data_script, body, true)
    }

    /**
     * The dvor and podezd values go to the "yard" and "entrance" keys respectively.
     */
    fun send_cleaning_rating(dvor: String, podezd: String, comment:String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "add_cleaning_rating")
                .add("service[0][attributes][yard]", dvor)
                .add("service[0][attributes][entrance]", podezd)
                .add("service[0][attributes][comment]", comment)
        val body = builder.build()
        return post_request(sair_url + cleaning_path + cleaning_send_script, body, true)
    }




    /**
     * Posts to the support URL and asks only for the profile and address, presumably to pre-fill
     * the support form.
     */
    fun offer_development_init(): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "my_profile")
                .add("service[2][name]", "my_address")
        val body = builder.build()
        return post_request(sair_url + service_path + support_script, body, true)
    }

    /**
     * The "contact_support" service carries the text as "message" plus optional attachments. It
     * shares the support URL with sendAppRating.
     */
    fun send_offer_development(content: String, files: List<SomeData>): Request {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "contact_support")
        builder.addFormDataPart("service[0][attributes][message]", content)
        for (i in files.indices){
            val file_data = files[i]
            if (file_data is File_data_add) {
                val file = File(file_data.file_path)
                builder.addFormDataPart("filename", file.name)
                builder.addFormDataPart("service[0][attributes]" + fname(i), file.name, RequestBody.create(setMediaType(file), file))
            }
        }
        val body = builder.build()
        return post_multipart_request(sair_url + service_path + support_script, body, true)
    }

    /**
     * Sends id_user as "id" to fetch the free time slots. The profile and address come along for
     * pre-filling.
     */
    fun schedule_init(id_user: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "appointment_available_time")
                .add("service[0][attributes][id]", id_user)
                .add("service[1][name]", "my_profile")
                .add("service[2][name]", "my_address")
        val body = builder.build()
        return post_request(sair_url + schedule_to_user_path + schedule_to_user_init_script, body, true)
    }

    /**
     * id_user is sent as "official_id" here, not as "id" as in schedule_init. The date and time
     * range strings are passed through unformatted.
     */
    fun schedule_send(id_user: String, fio: String, phone: String, house_id: String, apartment: String, date: String, from: String, to: String, theme: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "add_appointment")
                .add("service[0][attributes][name]", fio)
                .add("service[0][attributes][official_id]", id_user)
                .add("service[0][attributes][phone]", phone)
                .add("service[0][attributes][house_id]", house_id)
                .add("service[0][attributes][apartment]", apartment)
                .add("service[0][attributes][date]", date)
                .add("service[0][attributes][from]", from)
                .add("service[0][attributes][to]", to)
                .add("service[0][attributes][theme]", theme)
        val body = builder.build()
        return post_request(sair_url + schedule_to_user_path + schedule_to_user_send_script, body, true)
    }

    /**
     * Loads the location scheme and address lists from the owner endpoint before an access request
     * is filled in.
     */
    fun vote_access_init(): Request {
        val builder = FormBody.Builder()
              .add("service[1][name]", "get_location_scheme")
            .add("service[1][attributes][extended]", "0")
            .add("service[2][name]", "my_address")
        val body = builder.build()
        return post_request(sair_url + vote_customer_path + vote_owner_script, body, true)
    }

    /**
     * First step of access confirmation: submits the statement fields to get an SMS code.
     * vote_access_send then repeats the same fields with the code and a photo.
     */
    fun vote_access_request_sms(id_registry: String, name: String, lastname: String, thirdname: String, house_id: String, apartment_area: String, apartment_number: String, phone: String): Request {

        val builder =  FormBody.Builder() .add("service[0][name]", "mobile_confirm_statement")
            .add("service[0][attributes][id_registry]", id_registry)
            .add("service[0][attributes][name]", name)
            .add("service[0][attributes][lastName]", lastname)
            .add("service[0][attributes][thirdName]", thirdname)
            .add("service[0][attributes][houseID]", house_id)
            .add("service[0][attributes][apartmentArea]", apartment_area)
            .add("service[0][attributes][apartmentNumber]", apartment_number)
            .add("service[0][attributes][phone]", phone)
        val body = builder.build()
        return post_request(sair_url + vote_customer_path + vote_statment_confirm_script, body, true)
    }

    /**
     * The single photo path is required and is not checked for existence. setMediaType falls back
     * to the extension when the provider lookup fails. Key names use camelCase such as houseID and
     * apartmentNumber, matching vote_access_request_sms.
     */
    fun vote_access_send(id_registry: String, name: String, lastname: String, thirdname: String, house_id: String, apartment_area: String, apartment_number: String, phone: String, sms_code: String, file1_path: String): Request {

        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "mobile_check_confirm_statement")
        builder.addFormDataPart("service[0][attributes][id_registry]", id_registry)
        builder.addFormDataPart("service[0][attributes][name]", name)
        builder.addFormDataPart("service[0][attributes][lastName]", lastname)
        builder.addFormDataPart("service[0][attributes][thirdName]", thirdname)
        builder.addFormDataPart("service[0][attributes][houseID]", house_id)
        builder.addFormDataPart("service[0][attributes][apartmentArea]", apartment_area)
        builder.addFormDataPart("service[0][attributes][apartmentNumber]", apartment_number)
        builder.addFormDataPart("service[0][attributes][phone]", phone)
        builder.addFormDataPart("service[0][attributes][code]", sms_code)
        val file = File(file1_path)
        builder.addFormDataPart("filename", file.name)
        builder.addFormDataPart("service[0][attributes][photoMain]", file.name, RequestBody.create(setMediaType(file), file))
        val body = builder.build()

        return post_multipart_request(sair_url + vote_customer_path + vote_statment_check_script, body, true)
    }

    /**
     * Looks up owners by house id and apartment number using the same camelCase keys as the
     * statement calls.
     */
    fun vote_access_find(house_id: String, apartment: String): Request {

        val builder = FormBody.Builder()
          .add("service[0][name]", "mobile_get_owners")
        .add("service[0][attributes][houseID]", house_id)
        .add("service[0][attributes][apartmentNumber]", apartment)
        val body = builder.build()
       return post_request(sair_url + vote_customer_path + vote_owners_script, body, true)
    }


    /**
     * Returns the caller's owner record together with the vote list for the given mode.
     */
    fun  vote_list_and_user_access(mode:String): Request{

        val builder =  FormBody.Builder()
                .add("service[0][name]", "mobile_get_owner")
                .add("service[1][name]", "mobile_get_vote_list")
            .add("service[1][attributes][mode]", mode)

        val body = builder.build()
        return post_request(sair_url + vote_customer_path + vote_list_script, body, true)

    }

    fun  vote_detail(id:String): Request{

        val builder =  FormBody.Builder()
                .add("service[0][name]", "mobile_detail_vote")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + vote_customer_path + vote_detail_script, body, true)
    }

    /**
     * Shares the detail URL with vote_detail. The "add_vote_activity" service records activity for
     * the vote id.
     */
    fun  vote_add_video_count(id: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "add_vote_activity")
                .add("service[0][attributes][voteID]", id)
        val body = builder.build()
        return post_request(sair_url + vote_customer_path + vote_detail_script, body, true)
    }

    /**
     * Requests an SMS code for the vote. vote_answers_check_sms_code then sends the code with the
     * answers.
     */
    fun  vote_answers_request_sms_code(id: String, phone: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "mobile_confirm_answer")
                .add("service[0][attributes][voteID]", id)
                .add("service[0][attributes][phone]", phone)
        val body = builder.build()
        return post_request(sair_url + vote_customer_path + vote_answers_request_sms_code, body, true)
    }

    /**
     * The answers go as one pre-formatted string. They are accepted together with the phone and
     * code that confirm them.
     */
    fun  vote_answers_check_sms_code(id: String, phone: String, code: String, answers:String, registry_id: String): Request {
        val builder =  FormBody.Builder()
                .add("service[0][name]", "mobile_check_confirm_answer")
                .add("service[0][attributes][voteID]", id)
                .add("service[0][attributes][phone]", phone)
                .add("service[0][attributes][code]", code)
                .add("service[0][attributes][answers]", answers)
                .add("service[0][attributes][registry_id]", registry_id)
        val body = builder.build()
       return post_request(sair_url + vote_customer_path + vote_answers_check_sms_code, body, true)
    }

    fun  vote_check_access(phone: String): Request{
        val builder =  FormBody.Builder()
                .add("service[0][name]", "mobile_check_access")
                .add("service[0][attributes][phone]", phone)
        val body = builder.build()
       return post_request(sair_url + vote_customer_path + vote_access_check_script, body, true)
    }

    /**
     * Posted directly under the customer directory, giving "/api/mobile/customer/promo/list".
     */
    fun get_services_promo_list(): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "get_components")
            .add("service[0][attributes][category]", "promo")
        val body = builder.build()
        return post_request(sair_url + api_dir_customer + services_promo_list_script, body, true)
    }

    /**
     * Counts paid treatments, lists only active services ("active"="true") and fetches benefit
     * components in one batch.
     */
    fun getServicesList(): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "ps_count_paid_treatments")
            .add("service[1][name]", "ps_list")
            .add("service[1][attributes][active]", "true")
            .add("service[2][name]", "get_components")
            .add("service[2][attributes][category]", "easy_life_benefits")
        val body = builder.build()
        return post_request(sair_url + service_paid_path + service_paid_list_script, body, true)
    }

    fun get_service_detail(id: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "ps_get")
            .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + service_paid_path + service_paid_detail_script, body, true)
    }

    /**
     * id is sent as "serviceID". The other fields mirror createJob but go as a plain form with no
     * attachments.
     */
    fun create_service(id: String, fio: String, phone: String, hoise_id: String, apartment: String, content: String, comfort_date: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "ps_add_treatment")
            .add("service[0][attributes][serviceID]", id)
            .add("service[0][attributes][fio]", fio)
            .add("service[0][attributes][phone]", phone)
            .add("service[0][attributes][house_id]", hoise_id)
            .add("service[0][attributes][apartment]", apartment)
            .add("service[0][attributes][content]", content)
            .add("service[0][attributes][comfort_date]", comfort_date)
        val body = builder.build()
        return post_request(sair_url + service_paid_path + service_paid_tratment_add_script, body, true)
    }
    /**
     * Unlike getTreatments, this posts to the paid treatments list with the "ps_my_treatments"
     * service. The mode is added before the dates.
     */
    fun getPaymentTreatments(startDate: String, finishDate: String, modeActive: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "ps_my_treatments")
            .add("service[0][attributes][source]", "mobile")
            .add("service[0][attributes][mode]", modeActive)
            .add("service[0][attributes][from]", startDate)
            .add("service[0][attributes][to]", finishDate)
        val body = builder.build()
        return post_request(sair_url + service_paid_path + service_paid_tratments_list_script, body, true)
    }

    /**
     * The PassType is turned into text by its tostring extension. carModel is sent under
     * "carBrand" and document under "documentType".
     */
    fun create_pass(type: PassType, fio: String, document: String, carModel: String, carNumber: String, carColor: String, dateStart: String, dateEnd: String, comment: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "pass_add")
            .add("service[0][attributes][passType]", type.tostring())
            .add("service[0][attributes][carBrand]", carModel)
            .add("service[0][attributes][carColor]", carColor)
            .add("service[0][attributes][carNumber]", carNumber)
            .add("service[0][attributes][documentType]", document)
            .add("service[0][attributes][passFIO]", fio)
            .add("service[0][attributes][dateStart]", dateStart)
            .add("service[0][attributes][dateEnd]", dateEnd)
            .add("service[0][attributes][comment]", comment)
        val body = builder.build()
        return post_request(sair_url + pass_path + pass_script, body, true)
    }

    /**
     * The list type is nested one level deeper than other attributes, under "[filter][mode]".
     */
    fun getPassList(passListType: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "pass_get_by_user")
                .add("service[0][attributes][filter][mode]", passListType)
        val body = builder.build()
        return post_request(sair_url + pass_path + pass_script, body, true)
    }

    fun deletePass(id: String): Request {
        val builder = FormBody.Builder()
            .add("service[0][name]", "pass_delete")
            .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + pass_path + pass_script, body, true)
    }


    /**
     * All autopay calls share ".../payment/autopay". The service name chooses between disabling,
     * notifying cancellation and changing the day.
     */
    fun recurent_cancel(id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "autopay_disable")
                .add("service[0][attributes][id]", id)
        val body = builder.build()
        return post_request(sair_url + payments_path + autopay_script, body, true)
    }

    fun recurent_current_cancel(id: String, comment: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "autopay_notify_cancel")
                .add("service[0][attributes][id]", id)
                .add("service[0][attributes][reason]", comment)
        val body = builder.build()
        return post_request(sair_url + payments_path + autopay_script, body, true)
    }

    /**
     * The Int day is sent as its decimal text under "pay_day".
     */
    fun recurrent_change_day(id: String, day: Int): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "autopay_change_pay_day")
                .add("service[0][attributes][id]", id)
                .add("service[0][attributes][pay_day]", day.toString())
        val body = builder.build()
        return post_request(sair_url + payments_path + autopay_script, body, true)
    }

    /**
     * Reuses the house chat URL ("house/get") but asks for the management-company chat messages
     * instead.
     */
    fun get_chat_uk(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "chat_uk_get_messages")
        val body = builder.build()
        return post_request(sair_url + chat_path + chat_house_script, body, true)
    }

    /**
     * Unlike the other senders, attachment keys here are zero-based "[attachments][i]". Index 0
     * gives "[attachments][0]", and skipped items still leave gaps. service[1] reloads the
     * messages.
     */
    fun send_chat_uk_message(message: String, files: List<SomeData>): Request {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "chat_uk_from_customer_add_message")
        builder.addFormDataPart("service[0][attributes][message]", message)
        for (i in files.indices){
            val file_data = files[i]
            if (file_data is File_data_add) {
                val file = File(file_data.file_path)
                builder.addFormDataPart("filename", file.name)
                builder.addFormDataPart("service[0][attributes][attachments][$i]", file.name, RequestBody.create(setMediaType(file), file))
            }
        }
        builder.addFormDataPart("service[1][name]", "chat_uk_get_messages")
        val body = builder.build()
        return post_multipart_request(sair_url + chat_path + chat_house_message_script, body, true)
    }

    /**
     * The section id selects which sections and documents are returned. It posts to documents_path
     * with no script.
     */
    fun get_document_list(section_id: String): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "get_sections_and_docs")
                .add("service[0][attributes][section_id]", section_id)
        val body = builder.build()
        return post_request(sair_url + documents_path, body, true)
    }

    /**
     * Posts the single "customer_income_screen" service to "/api/mobile/hotel/income".
     */
    fun getHotelData(): Request {
        val builder = FormBody.Builder()
                .add("service[0][name]", "customer_income_screen")
        val body = builder.build()
        return post_request(sair_url + api_root_dir + hotel, body, true)
    }

    /**
     * Uses a multipart body even though no file is attached. It posts to the same support URL as
     * send_offer_development, under the "rating_support" service.
     */
    fun sendAppRating(content: String): Request {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("service[0][name]", "rating_support")
        builder.addFormDataPart("service[0][attributes][message]", content)
        val body = builder.build()
        return post_multipart_request(sair_url + service_path + support_script, body, true)
    }
}
