// Stub backend: the profile screen and its changes (ProfileFragment, ProfilePersonalChange,
// ProfilePhoneChange/SmsCode, ProfileEmailChange, ProfilePasswordChange) and adding, editing and
// deleting the user's properties (ProfileApartmentAdd, ProfileApartmentEdit).
package stubs.backend

import com.google.gson.JsonObject

internal fun registerProfileEditServices(server: BackendServer) {
    val executor = "/api/mobile/executor/profile"
    val info = "$executor/info"
    server.service(info, "my_profile") { call, _ -> myProfile(call.store, call.requireUser()) }
    server.service(info, "mobile_get_owner") { call, _ -> voteOwner(call.requireUser()) }
    // The profile screen reads only the dashboard's services, to show the vote row when "vote" is one.
    server.service(info, "customer_dashboard") { call, _ ->
        json("services" to call.store.data.getAsJsonObject("dashboard").array("services"))
    }
    server.service(info, "get_email_status") { call, _ -> emailStatus(call.requireUser()) }
    server.service("$executor/email/status", "get_email_status") { call, _ -> emailStatus(call.requireUser()) }

    val edit = "$executor/edit"
    // The name fields that are sent replace the stored ones; a photo comes as the "photo" file.
    server.service(edit, "edit_my_profile") { call, service ->
        val user = call.requireUser()
        for (key in listOf("first_name", "last_name", "second_name")) {
            if (key in service.attributes) {
                if (service.attr(key).isBlank()) throw ServiceError("Заполните фамилию, имя и отчество")
                user.addProperty(key, service.attr(key).trim())
            }
        }
        service.files["photo"]?.let { user.addProperty("photo", call.fileUrl(it)) }
        null
    }
    server.service(edit, "my_profile") { call, _ -> myProfile(call.store, call.requireUser()) }
    // The account is deleted: its login no longer signs in.
    server.service(edit, "delete_executor") { call, _ ->
        call.store.data.array("users").remove(call.requireUser())
        null
    }

    // A new phone waits for the SMS code (the seed's "sms_code") before it replaces the stored one.
    server.service("$executor/phone/change", "edit_my_phone") { call, service ->
        val phone = digits(service.attr("phone"))
        if (phone.length < 11) throw ServiceError("Введите номер телефона полностью")
        call.requireUser().addProperty("pending_phone", phone)
        println("[stub backend] SMS to $phone: code ${call.store.data.str("sms_code")}")
        null
    }
    server.service("$executor/phone/confirm", "confirm_my_phone") { call, service ->
        val user = call.requireUser()
        val phone = digits(service.attr("phone"))
        if (user.str("pending_phone") != phone) throw ServiceError("Сначала запросите код для этого номера")
        if (service.attr("code") != call.store.data.str("sms_code")) throw ServiceError("Неверный код из СМС")
        user.addProperty("phone", phone)
        user.remove("pending_phone")
        null
    }

    // A changed e-mail is unconfirmed until the link of the confirmation letter is followed.
    server.service("$executor/email/change", "edit_my_email") { call, service ->
        val user = call.requireUser()
        val email = service.attr("email").trim()
        if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email)) throw ServiceError("Некорректный адрес электронной почты")
        if (service.attr("password") != user.str("password")) throw ServiceError("Неверный пароль")
        call.store.userByEmail(email)?.takeIf { it !== user }?.let { throw ServiceError("Этот адрес уже используется") }
        user.addProperty("email", email)
        user.addProperty("email_confirmed", false)
        println("[stub backend] confirmation letter to $email")
        null
    }
    server.service("$executor/email/confirm", "resend_email_confirmation") { call, _ ->
        val user = call.requireUser()
        if (user.get("email_confirmed")?.asBoolean != false) throw ServiceError("Адрес уже подтверждён")
        println("[stub backend] confirmation letter to ${user.str("email")}")
        null
    }

    val password = "$executor/password/change"
    server.service(password, "password_data") { call, _ -> call.store.data.getAsJsonObject("password_data") }
    server.service(password, "change_password") { call, service ->
        val user = call.requireUser()
        val new = service.attr("new_password")
        if (service.attr("old_password") != user.str("password")) throw ServiceError("Неверный текущий пароль")
        if (new != service.attr("confirm")) throw ServiceError("Пароли не совпадают")
        val policy = call.store.data.getAsJsonObject("password_data")
        if (!Regex(policy.str("regexp")).matches(new)) throw ServiceError(policy.str("hint"))
        user.addProperty("password", new)
        null
    }

    val property = "/api/mobile/customer/profile/property"
    server.service("$property/add", "get_components", getComponents)
    server.service("$property/add", "get_location_scheme") { call, _ -> call.store.data.array("location_scheme") }
    server.service("$property/add", "add_property") { call, service ->
        val user = call.requireUser()
        val account = service.attr("account").trim()
        if (account.isEmpty()) throw ServiceError("Введите номер лицевого счёта")
        if (call.store.properties(user).any { it.str("account") == account }) throw ServiceError("Этот лицевой счёт уже добавлен")
        val added = propertyOf(call.store, account, service)
        user.array("properties").add(added)
        if (user.str("active_account").isEmpty()) user.addProperty("active_account", account)
        null
    }
    server.service("$property/edit", "edit_property") { call, service ->
        val user = call.requireUser()
        val old = ownProperty(call, service.attr("account"))
        val account = service.attr("new_account").trim().ifEmpty { old.str("account") }
        if (account != old.str("account") && call.store.properties(user).any { it.str("account") == account })
            throw ServiceError("Этот лицевой счёт уже добавлен")
        val edited = propertyOf(call.store, account, service)
        for ((key, value) in edited.entrySet()) old.add(key, value)
        if (user.str("active_account") == service.attr("account")) user.addProperty("active_account", account)
        null
    }
    server.service("$property/delete", "delete_property") { call, service ->
        val user = call.requireUser()
        val old = ownProperty(call, service.attr("account"))
        user.array("properties").remove(old)
        if (user.str("active_account") == old.str("account"))
            user.addProperty("active_account", call.store.properties(user).firstOrNull()?.str("account") ?: "")
        null
    }
}

/** {"email", "confirmed"}: an e-mail counts as confirmed unless a change left it unconfirmed. */
private fun emailStatus(user: JsonObject): JsonObject =
    json("email" to user.str("email"), "confirmed" to (user.get("email_confirmed")?.asBoolean ?: true))

/**
 * The user's standing in the owners' register for voting: {"access", "phone", "id"}. The phone of a
 * request for access is there while the request waits; "access" is true once it is granted.
 */
internal fun voteOwner(user: JsonObject): JsonObject =
    user.getAsJsonObject("vote_owner") ?: json("access" to false, "phone" to "", "id" to "")

internal fun digits(text: String): String = text.filter { it.isDigit() }

/** The property of an add or edit: the house must be one of the location scheme's. */
private fun propertyOf(store: Store, account: String, service: Service): JsonObject {
    val house = service.attr("house")
    if (store.house(house) == null) throw ServiceError("Выберите дом из списка")
    val type = service.attr("type").ifEmpty { "apartment" }
    val typeEntry = store.propertyType(type) ?: throw ServiceError("Неизвестный тип объекта")
    val apartment = service.attr("apartment").trim()
    if (apartment.isEmpty() && typeEntry.get("isApartmentVisible")?.asBoolean != false)
        throw ServiceError("Укажите номер помещения")
    return json("account" to account, "house_id" to house, "apartment" to apartment, "type" to type)
}

private fun ownProperty(call: Call, account: String): JsonObject =
    call.store.properties(call.requireUser()).firstOrNull { it.str("account") == account }
        ?: throw ServiceError("Лицевой счёт не найден")
