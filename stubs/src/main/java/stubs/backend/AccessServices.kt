// Stub backend: guest and car passes (PassesApiService, PassCreateFragment) and the barriers of the
// user's house (BarriersApiService). Passes are the user's "passes"; barriers are the seed's
// "barriers", each of one house, and an opening is recorded in its "openings".
package stubs.backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val passDay = DateTimeFormatter.ofPattern("dd.MM.yyyy[ HH:mm]")

internal fun registerAccessServices(server: BackendServer) {
    val pass = "/api/mobile/pass/pass"
    // "active" passes end today or later; "archive" ones have ended.
    server.service(pass, "pass_get_by_user") { call, service ->
        val today = LocalDate.now()
        call.requireUser().objects("passes")
            .filter { (LocalDate.parse(it.str("dateEnd"), passDay).isBefore(today)) == (service.attr("filter[mode]") == "archive") }
            .map { json(
                "id" to it.str("id"), "passType" to it.str("passType"), "dateStart" to it.str("dateStart"), "dateEnd" to it.str("dateEnd"),
                "carBrand" to it.str("carBrand"), "carNumber" to it.str("carNumber"), "passFIO" to it.str("passFIO"),
            ) }.toJson()
    }
    // Passes are let in by the concierge of the house. A person needs a name and a document, a car
    // its number; the period may not end before it starts.
    server.service(pass, "pass_add") { call, service ->
        val user = call.requireUser()
        val house = call.store.activeProperty(user)?.let { call.store.house(it.str("house_id")) }?.third
        if (house?.get("concierge")?.asBoolean != true) throw ServiceError("В вашем доме нет возможности заказа пропусков")
        val type = service.attr("passType")
        when (type) {
            "person" -> if (service.attr("passFIO").isBlank() || service.attr("documentType").isBlank()) throw ServiceError("Укажите ФИО и документ")
            "auto" -> if (service.attr("carNumber").isBlank()) throw ServiceError("Укажите номер автомобиля")
            else -> throw ServiceError("Неизвестный тип пропуска")
        }
        val (start, end) = try {
            LocalDate.parse(service.attr("dateStart"), passDay) to LocalDate.parse(service.attr("dateEnd"), passDay)
        } catch (e: Exception) {
            throw ServiceError("Укажите период действия пропуска")
        }
        if (end.isBefore(start)) throw ServiceError("Окончание раньше начала")
        val passes = user.array("passes")
        val fields = listOf("passType", "passFIO", "documentType", "carBrand", "carColor", "carNumber", "dateStart", "dateEnd", "comment")
        passes.add(JsonObject().apply {
            addProperty("id", ((user.objects("passes").maxOfOrNull { it.long("id") } ?: 0L) + 1).toString())
            fields.forEach { addProperty(it, service.attr(it).trim()) }
            addProperty("account", call.store.activeProperty(user)?.str("account") ?: "")
        })
        null
    }
    server.service(pass, "pass_delete") { call, service ->
        val passes = call.requireUser().array("passes")
        val found = passes.firstOrNull { it.asJsonObject.str("id") == service.attr("id") } ?: throw ServiceError("Пропуск не найден")
        passes.remove(found)
        null
    }

    val barrier = "/api/mobile/customer/barrier/list"
    server.service(barrier, "my_barrier") { call, _ ->
        barriers(call).map {
            json("id" to it.str("id"), "description" to it.str("description"), "phone" to it.str("phone"),
                "image_full" to it.get("image"), "isApi" to (it.get("isApi")?.asBoolean ?: false))
        }.toJson()
    }
    // Only a barrier with a controller ("isApi") opens from the app; the others open by a call.
    server.service(barrier, "open_barrier") { call, service ->
        val found = barriers(call).firstOrNull { it.str("id") == service.attr("id") } ?: throw ServiceError("Шлагбаум не найден")
        if (found.get("isApi")?.asBoolean != true) throw ServiceError("Этот шлагбаум открывается звонком")
        found.array("openings").add(json("user_id" to call.requireUser().str("id"), "time" to LocalDateTime.now().toString()))
        null
    }
}

/** The barriers of the houses of the user's properties. */
private fun barriers(call: Call): List<JsonObject> {
    val houses = call.store.properties(call.requireUser()).map { it.str("house_id") }.toSet()
    return call.store.data.objects("barriers").filter { it.str("house_id") in houses }
}
