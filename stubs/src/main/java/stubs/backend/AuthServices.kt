// Stub backend: sign-in, password restore and the go-login (LoginActivity, ForgotPasswordActivity,
// AuthApiService).
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

const val WRONG_LOGIN = "Неверный логин или пароль"

/** get_components [category]: the components of that category from the seed ("configuration", "property_labels"). */
val getComponents = ServiceHandler { call, service -> call.store.components(service.attr("category")) }

/** "full" for a user with a property, "limited" for one without (the app then shows no jobs, services or chat). */
fun customerAccess(store: Store, user: JsonObject): String =
    if (store.properties(user).isEmpty()) "limited" else "full"

internal fun registerAuthServices(server: BackendServer) {
    val login = "/api/mobile/action/login"
    server.open(login)
    server.service(login, "login") { call, service ->
        call.user = call.store.checkUser(service.attr("login"), service.attr("password"))
            ?: throw ServiceError(WRONG_LOGIN)
        null
    }
    server.service(login, "mobile_application_customer_access") { call, _ ->
        JsonPrimitive(customerAccess(call.store, call.requireUser()))
    }
    server.service(login, "get_components", getComponents)
    server.service(login, "customer_navbar") { call, _ -> call.store.data.array("navbar") }
    server.service(login, "modules_enable_list") { call, _ -> call.store.data.array("modules") }

    val restore = "/api/mobile/action/restore"
    server.open(restore)
    server.service(restore, "restore_password") { call, service ->
        val user = call.store.userByEmail(service.attr("email"))
            ?: throw ServiceError("Пользователь с таким e-mail не найден")
        println("[stub backend] mail to ${user.str("email")}: password restore link")
        null
    }

    // {"data":{"login","password"},"device":{"model","app_version","system","firebase_token"}}
    server.jsonPath("/go/auth/login") { store, body ->
        val data = body.getAsJsonObject("data") ?: throw ServiceError(WRONG_LOGIN)
        val user = store.checkUser(data.str("login"), data.str("password")) ?: throw ServiceError(WRONG_LOGIN)
        body.getAsJsonObject("device")?.let { user.add("device", it) }
        json("code" to 200)
    }
}
