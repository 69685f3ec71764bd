// Stub backend: badges, push token and version check (MasterActivity.update_badges), and the user's
// properties (BottomSheetApartmentList).
package stubs.backend

import com.google.gson.JsonPrimitive

internal fun registerProfileServices(server: BackendServer) {
    val version = "/api/mobile/customer/profile/version"
    server.service(version, "my_new_messages") { call, _ -> JsonPrimitive(unread(call, "treatments")) }
    server.service(version, "house_chat_new_messages") { call, _ -> JsonPrimitive(unread(call, "house_chat")) }
    server.service(version, "chat_uk_customer_new_messages") { call, _ -> JsonPrimitive(unread(call, "chat_uk")) }
    server.service(version, "set_token") { call, service ->
        call.requireUser().add("device", json("firebase_token" to service.attr("token"), "os" to service.attr("os")))
        null
    }
    // {"latest": "7.00", "critical": "6.00"}: the app asks to update below "latest" and insists below "critical".
    server.service(version, "mobile_version") { call, service ->
        call.store.data.getAsJsonObject("mobile_version").getAsJsonObject(service.attr("platform")) ?: json()
    }

    // Groups by property type: [{"type": label, "type_code": name, "objects": [{account, house, house_id,
    // apartment, checked}]}], "checked" marking the active property.
    server.service("/api/mobile/customer/profile/property/list", "my_property") { call, _ ->
        val store = call.store
        val user = call.requireUser()
        val active = store.activeProperty(user)
        store.properties(user).groupBy { it.str("type") }.map { (type, properties) ->
            json(
                "type" to (store.propertyType(type)?.str("label") ?: type),
                "type_code" to type,
                "objects" to properties.map {
                    json(
                        "account" to it.str("account"),
                        "house" to store.propertyAddress(it),
                        "house_id" to it.str("house_id"),
                        "apartment" to it.str("apartment"),
                        "checked" to (it === active),
                    )
                },
            )
        }.toJson()
    }
    server.service("/api/mobile/customer/profile/property/switch", "switch_property") { call, service ->
        val user = call.requireUser()
        val property = call.store.properties(user).firstOrNull { it.str("account") == service.attr("account") }
            ?: throw ServiceError("Лицевой счёт не найден")
        user.addProperty("active_account", property.str("account"))
        null
    }
}

/** The user's count of unread messages of one kind ("treatments", "house_chat", "chat_uk"). */
private fun unread(call: Call, kind: String): Long =
    call.requireUser().getAsJsonObject("unread")?.long(kind) ?: 0L
