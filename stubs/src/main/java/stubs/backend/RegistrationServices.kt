// Stub backend: registration in server-driven steps (MainActivity, RegistrationStepOne/Two/Three,
// RegistrationStepSmsCodeConfirm), all posted to /api/mobile/customer/profile/registration/register.
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * A registration is kept under the app's token and goes through the steps "login" (e-mail and
 * password), "personal" (name and phone), "phone_verification" (SMS code) and "address" (house,
 * apartment and account, or skipped). The last step creates the user, who can then sign in.
 */
internal fun registerRegistrationServices(server: BackendServer) {
    val register = "/api/mobile/customer/profile/registration/register"
    server.open(register)

    server.service(register, "step_registration") { call, service ->
        JsonPrimitive(registration(call.store, service).str("step"))
    }
    server.service(register, "get_registration_data") { call, service ->
        val registration = registration(call.store, service)
        json(
            "email" to registration.str("email"),
            "firstName" to registration.str("first_name"),
            "lastName" to registration.str("last_name"),
            "secondName" to registration.str("second_name"),
            "phone" to registration.str("phone"),
        )
    }
    server.service(register, "password_data") { call, _ -> call.store.data.getAsJsonObject("password_data") }
    server.service(register, "get_components", getComponents)
    server.service(register, "registration_location_scheme") { call, _ -> call.store.data.array("location_scheme") }

    // Which step the fields belong to is told by the fields present, as the app sends them.
    server.service(register, "mobile_registration") { call, service ->
        val store = call.store
        val registration = registration(store, service)
        when {
            "email" in service.attributes -> {
                expectStep(registration, "login")
                val email = service.attr("email").trim()
                val password = service.attr("password")
                if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email)) throw ServiceError("Некорректный e-mail")
                if (store.user(email) != null || store.userByEmail(email) != null)
                    throw ServiceError("Пользователь с таким e-mail уже зарегистрирован")
                val passwordData = store.data.getAsJsonObject("password_data")
                if (!Regex(passwordData.str("regexp")).matches(password)) throw ServiceError(passwordData.str("hint"))
                if (password != service.attr("confirm_password")) throw ServiceError("Пароли не совпадают")
                registration.addProperty("email", email)
                registration.addProperty("password", password)
                registration.addProperty("step", "personal")
            }
            "first_name" in service.attributes -> {
                expectStep(registration, "personal")
                if (service.attr("first_name").isBlank() || service.attr("last_name").isBlank())
                    throw ServiceError("Укажите имя и фамилию")
                if (service.attr("phone").count { it.isDigit() } < 10) throw ServiceError("Некорректный номер телефона")
                for (key in listOf("first_name", "last_name", "second_name", "phone"))
                    registration.addProperty(key, service.attr(key).trim())
                registration.addProperty("step", "phone_verification")
                sendSmsCode(store, registration)
            }
            "retry" in service.attributes -> {
                expectStep(registration, "phone_verification")
                sendSmsCode(store, registration)
            }
            "code" in service.attributes -> {
                expectStep(registration, "phone_verification")
                if (service.attr("code").trim() != store.data.str("sms_code")) throw ServiceError("Неверный код из SMS")
                registration.addProperty("step", "address")
            }
            "skip" in service.attributes -> {
                expectStep(registration, "address")
                finish(store, service.attr("token"), registration, null)
            }
            "house" in service.attributes -> {
                expectStep(registration, "address")
                val type = store.propertyType(service.attr("type")) ?: throw ServiceError("Выберите тип помещения")
                if (store.house(service.attr("house")) == null) throw ServiceError("Выберите дом")
                val apartment = service.attr("apartment").trim()
                if (apartment.isEmpty() && type.get("isApartmentVisible")?.asBoolean != false)
                    throw ServiceError("Укажите номер помещения")
                val account = service.attr("account").trim()
                if (account.isEmpty()) throw ServiceError("Укажите лицевой счёт")
                val property = json(
                    "account" to account,
                    "house_id" to service.attr("house"),
                    "apartment" to apartment,
                    "type" to type.str("name"),
                    "balance_coins" to 0,
                )
                finish(store, service.attr("token"), registration, property)
            }
            else -> throw ServiceError("Неизвестный шаг регистрации")
        }
        null
    }

    // Going back: the screen of the given step returns to the step before it.
    server.service(register, "step_rollback_registration") { call, service ->
        val registration = registration(call.store, service)
        val back = when (service.attr("action")) {
            "personal" -> "login"
            "phone_verification", "address" -> "personal"
            else -> throw ServiceError("Неизвестный шаг регистрации")
        }
        expectStep(registration, service.attr("action"))
        registration.addProperty("step", back)
        null
    }
}

/** The registration of the service's token; a new token starts at step "login". */
private fun registration(store: Store, service: Service): JsonObject =
    store.registrations.getOrPut(service.attr("token")) { json("step" to "login") }

private fun expectStep(registration: JsonObject, step: String) {
    if (registration.str("step") != step) throw ServiceError("Регистрация на другом шаге: ${registration.str("step")}")
}

/** No SMS leaves this machine: the code is the seed's "sms_code", and the "message" is printed. */
private fun sendSmsCode(store: Store, registration: JsonObject) {
    println("[stub backend] SMS to ${registration.str("phone")}: code ${store.data.str("sms_code")}")
}

private fun finish(store: Store, token: String, registration: JsonObject, property: JsonObject?) {
    val user = json(
        "login" to registration.str("email"),
        "password" to registration.str("password"),
        "email" to registration.str("email"),
        "first_name" to registration.str("first_name"),
        "last_name" to registration.str("last_name"),
        "second_name" to registration.str("second_name"),
        "phone" to registration.str("phone"),
        "photo" to "",
        "rating" to 0,
        "properties" to listOfNotNull(property),
        "active_account" to (property?.str("account") ?: ""),
    )
    store.addUser(user)
    store.registrations.remove(token)
}
