// Stub backend: the dashboard (DashboardApiService, MasterMainNoAddressFragment) and the rental
// income of the active property (HotelApiService).
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

private val russian = Locale("ru")

internal fun registerDashboardServices(server: BackendServer) {
    val dashboard = "/api/mobile/customer/dashboard"
    server.service(dashboard, "customer_dashboard") { call, _ ->
        val store = call.store
        val user = call.requireUser()
        json(
            "date" to LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM", russian)),
            "notifications" to json("count" to unreadNotifications(user, "public")),
            "menu_items" to store.activeProperty(user)?.let { menuItems(store, it) }.orEmpty(),
            "banners" to store.data.getAsJsonObject("dashboard").array("banners"),
            "services" to store.data.getAsJsonObject("dashboard").array("services"),
        )
    }
    server.service(dashboard, "my_profile") { call, _ -> myProfile(call.store, call.requireUser()) }
    server.service(dashboard, "my_new_notifications") { call, service ->
        JsonPrimitive(unreadNotifications(call.requireUser(), service.attr("mode")))
    }

    // The months of income and expenses of the active property: "month" is "MM.YYYY".
    server.service("/api/mobile/hotel/income", "customer_income_screen") { call, _ ->
        val property = call.store.activeProperty(call.requireUser()) ?: return@service JsonArray()
        property.objects("income").map {
            json(
                "id" to it.long("id"),
                "account" to property.str("account"),
                "income_coins" to money(it.long("income_coins")),
                "debt_coins" to money(it.long("debt_coins")),
                "month" to it.str("month"),
                "updated_at" to it.str("updated_at"),
            )
        }.toJson()
    }
}

/** The profile as the dashboard and the profile screen read it. */
fun myProfile(store: Store, user: JsonObject): JsonObject {
    val property = store.activeProperty(user)
    val initials = listOf(user.str("first_name"), user.str("second_name"))
        .filter { it.isNotEmpty() }.joinToString(" ") { "${it.first()}." }
    return json(
        "id" to user.str("id"),
        "name" to listOf(user.str("last_name"), user.str("first_name"), user.str("second_name"))
            .filter { it.isNotEmpty() }.joinToString(" "),
        "short_name" to "${user.str("last_name")} $initials".trim(),
        "first_name" to user.str("first_name"),
        "last_name" to user.str("last_name"),
        "second_name" to user.str("second_name"),
        "email" to user.str("email"),
        "phone" to user.str("phone"),
        "photo" to user.str("photo"),
        "property" to (property?.let { "${store.propertyType(it.str("type"))?.str("label") ?: ""} ${it.str("apartment")}".trim() } ?: ""),
        "address" to (property?.let { store.propertyAddress(it) } ?: ""),
        "rating" to user.long("rating"),
    )
}

/**
 * The seed's menu items that apply to the property, with its figures: the sum to pay, the meters
 * that wait for readings, and the last month's rental income.
 */
private fun menuItems(store: Store, property: JsonObject): List<JsonObject> =
    store.data.getAsJsonObject("dashboard").objects("menu_items").mapNotNull { template ->
        val item = template.deepCopy()
        when (item.str("action")) {
            "payment" -> item.addProperty("amount_coins", property.long("balance_coins"))
            "meters" -> {
                val meters = property.objects("meters")
                if (meters.isEmpty()) return@mapNotNull null
                // One row per meter, typed by its resource ("water", ...) as meter_dashboard names it.
                val types = store.data.getAsJsonObject("meter_types")
                item.add("expected", json("indications" to meters.map {
                    json("type" to (types?.getAsJsonObject(it.str("type"))?.str("resource") ?: it.str("type")), "expected" to (it.get("expected")?.asBoolean ?: false))
                }))
            }
            "hotel" -> {
                val month = property.objects("income").lastOrNull() ?: return@mapNotNull null
                item.add("expected", json(
                    "name" to month.str("month"),
                    "income_coins" to json("coins" to month.long("income_coins")),
                    "debt_coins" to json("coins" to month.long("debt_coins")),
                ))
            }
        }
        item
    }

private fun unreadNotifications(user: JsonObject, mode: String): Int =
    user.objects("notifications").count { it.str("mode") == mode && it.get("read")?.asBoolean != true }

/** {"coins": 123456, "rubles": 1234.56, "rubles_text": "1 234,56 ₽"} */
private fun money(coins: Long): JsonObject =
    json("coins" to coins, "rubles" to coins / 100.0, "rubles_text" to String.format(russian, "%,.2f ₽", coins / 100.0))
