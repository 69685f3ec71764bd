// Stub backend: the intercoms (IntercomViewFragment, IntercomBindFragment, MasterActivity's SIP
// numbers). The seed's "intercom" holds the SIP server, the "rooms" (one SIP account of a property,
// free or bound by a user) and the door "panels" that call them; a door opening is recorded in its
// panel's "openings".
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDateTime

internal fun registerIntercomServices(server: BackendServer) {
    val intercom = "/api/mobile/intercom/intercom"
    server.service(intercom, "intercom_register_sip") { call, _ ->
        val user = call.requireUser()
        json(
            "sip_server" to intercomData(call).str("sip_server"),
            "sip_numbers" to rooms(call).filter { it.str("bound_by") == user.str("id") }.map { room ->
                json(
                    "id" to room.str("id"), "sipNumber" to room.str("sipNumber"), "sipPassword" to room.str("sipPassword"),
                    "blocked" to (room.get("blocked")?.asBoolean ?: false),
                    "intercoms" to panels(call, room).map { panel ->
                        json(
                            "id" to panel.str("id"), "sipNumber" to panel.str("sipNumber"), "sequence" to panel.str("sequence"),
                            "idVideo" to panel.str("idVideo"), "isApiEnabled" to (panel.get("isApiEnabled")?.asBoolean ?: false),
                            "address" to panelAddress(call, panel), "priceForConnect" to room.long("priceForConnect"),
                        )
                    },
                )
            },
        )
    }
    // The free rooms of the user's properties; a room's password is given only once it is bound.
    server.service(intercom, "intercom_available_sip") { call, _ ->
        availableRooms(call).map { room ->
            val property = call.store.properties(call.requireUser()).first { it.str("account") == room.str("account") }
            json(
                "id" to room.str("id"), "sipNumber" to room.str("sipNumber"), "priceForConnect" to room.long("priceForConnect"),
                "address" to call.store.propertyAddress(property),
                "idVideo" to (panels(call, room).map { it.str("idVideo") }.firstOrNull { it.isNotEmpty() } ?: ""),
                "linkToTheTermsOfPurchase" to room.str("linkToTheTermsOfPurchase"),
                "paymentOptions" to if (room.long("priceForConnect") > 0) paymentOptions(call, room) else json(),
            )
        }.toJson()
    }
    // The preview of each camera asked for, in the order asked.
    server.service(intercom, "intercom_video_list") { call, service ->
        val cameras = call.store.data.objects("video_cameras")
        service.attributes.filterKeys { it.startsWith("camera_ids[") }.values.mapNotNull { id ->
            cameras.firstOrNull { it.str("id") == id }?.let { json("id" to id, "link" to it.str("preview")) }
        }.toJson()
    }
    // Only a free connection binds here; a paid one is bound once it is paid.
    server.service(intercom, "intercom_sip_bind_service") { call, service ->
        val room = availableRooms(call).firstOrNull { it.str("id") == service.attr("room_id") }
            ?: throw ServiceError("Номер недоступен для подключения")
        if (room.long("priceForConnect") > 0) throw ServiceError("Подключение платное: сначала оплатите его")
        room.addProperty("bound_by", call.requireUser().str("id"))
        null
    }
    server.service(intercom, "intercom_sip_unbind_service") { call, service ->
        val room = rooms(call).firstOrNull { it.str("id") == service.attr("room_id") && it.str("bound_by") == call.requireUser().str("id") }
            ?: throw ServiceError("Номер не подключён")
        room.remove("bound_by")
        null
    }
    // Only a panel with a controller ("isApiEnabled") of a room the user has bound opens from the app.
    server.service(intercom, "intercom_open_door") { call, service ->
        val user = call.requireUser()
        val panel = rooms(call).filter { it.str("bound_by") == user.str("id") }.flatMap { panels(call, it) }
            .firstOrNull { it.str("id") == service.attr("panel_id") } ?: throw ServiceError("Домофон не подключён")
        if (panel.get("isApiEnabled")?.asBoolean != true) throw ServiceError("Эта дверь открывается только во время вызова")
        panel.array("openings").add(json("user_id" to user.str("id"), "time" to LocalDateTime.now().toString()))
        true.toJson()
    }
}

private fun intercomData(call: Call): JsonObject =
    call.store.data.getAsJsonObject("intercom") ?: JsonObject().also { call.store.data.add("intercom", it) }

private fun rooms(call: Call): List<JsonObject> = intercomData(call).objects("rooms")

/** The rooms of the user's properties that no one has bound. */
private fun availableRooms(call: Call): List<JsonObject> {
    val accounts = call.store.properties(call.requireUser()).map { it.str("account") }.toSet()
    return rooms(call).filter { it.str("account") in accounts && it.str("bound_by").isEmpty() }
}

private fun panels(call: Call, room: JsonObject): List<JsonObject> {
    val ids = room.array("panels").map { it.asString }
    return intercomData(call).objects("panels").filter { it.str("id") in ids }
}

/** "Москва, ул. Ленина, д. 5, подъезд 2": the panel's house and its place. */
private fun panelAddress(call: Call, panel: JsonObject): String =
    call.store.houseAddress(panel.str("house_id")) + ", " + panel.str("description")

/** The terminal of the room's account, with an order of its own, for a paid connection. */
private fun paymentOptions(call: Call, room: JsonObject): JsonObject {
    val user = call.requireUser()
    val options = call.store.data.getAsJsonObject("payments")?.getAsJsonObject(room.str("account"))
        ?.getAsJsonObject("payment_options")?.deepCopy() ?: json()
    options.addProperty("account", room.str("account"))
    options.addProperty("email", user.str("email"))
    options.addProperty("phone", user.str("phone"))
    options.addProperty("user_id", user.str("id"))
    options.addProperty("orderID", "I-" + room.str("id"))
    return options
}
