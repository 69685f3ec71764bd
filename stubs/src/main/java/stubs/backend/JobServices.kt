// Stub backend: the user's requests ("treatments") and their chats, ratings and cancelling
// (TreatmentsApiService, JobMyDetailFragment, ChatActivity, BottomSheetUserRating,
// BottomSheetTreatmentCancel, JobCreateFragment), the catalogue of paid services and the orders of
// them (ServicesApiService, PsServiceDetail, PsServiceCreate, the paid-orders list), and the app
// rating of the payment result screen. A request belongs to the account it was made for; a paid
// one ("paid_service") can be paid through the payment SDK's stand-in, which ends unpaid.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val dayFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

/** Statuses of a finished request; the others are active. */
private val archiveStatuses = setOf("executed", "cancelled")

internal fun registerJobServices(server: BackendServer) {
    // Requests of the active account (the paid ones too) grouped by status, active or archived by "mode".
    server.service("/api/mobile/executor/treatment/list", "my_treatments") { call, service ->
        json("schedule" to schedule(call, service.attr("mode"), paid = false))
    }
    server.service("/api/mobile/customer/paid/treatments/list", "ps_my_treatments") { call, service ->
        json("schedule" to schedule(call, service.attr("mode"), paid = true))
    }

    val detail = "/api/mobile/treatment/detail"
    // The payment part of a paid request; nothing for an ordinary one.
    server.service(detail, "ps_get_treatment_by_id") { call, service ->
        val treatment = treatment(call, service.attr("treatmentID"))
        if (treatment.str("paid_service").isEmpty()) null else json(
            "isActive" to true,
            "amount" to treatment.str("amount"),
            "status" to (treatment.get("payment_status")?.asBoolean ?: false),
            "type" to treatment.str("payment_type"),
            "orderID" to orderId(treatment),
            "sourceType" to "tinkoff",
            "payment_options" to paymentOptions(call, treatment),
        )
    }
    server.service(detail, "my_treatment_detail") { call, service ->
        val store = call.store
        val user = call.requireUser()
        val treatment = treatment(call, service.attr("id"))
        val property = store.properties(user).firstOrNull { it.str("account") == treatment.str("account") }
            ?.let { if (treatment.str("house_id").isEmpty()) it else treatment }
        json(
            "id" to treatment.str("id"),
            "content" to treatment.str("content"),
            "time" to treatment.str("created_at"),
            "customer" to treatment.str("fio").ifEmpty {
                listOf(user.str("last_name"), user.str("first_name"), user.str("second_name")).filter { it.isNotEmpty() }.joinToString(" ")
            },
            "phone" to treatment.str("phone").ifEmpty { user.str("phone") },
            "customer_photo" to json("path" to user.str("photo")),
            "full_address" to (property?.let { store.propertyAddress(it) } ?: ""),
            "files" to treatment.array("files"),
            "unread_messages_count" to treatment.long("unread"),
            "available_rate" to (treatment.str("status_code") == "executed" && !treatment.has("rating")),
            "available_cancel" to (treatment.str("status_code") !in archiveStatuses),
            "events" to treatment.objects("events").groupBy { it.str("date") }.map { (date, events) ->
                json("date" to date, "events" to events.map { event ->
                    event.deepCopy().apply {
                        add("executor_photo", json("path" to ""))
                        add("gps", json("x" to "", "y" to ""))
                    }
                })
            },
        )
    }
    // What the rating sheet offers: star values with their codes, and the causes of a low mark.
    server.service(detail, "executor_rating_data") { call, _ -> call.store.data.getAsJsonObject("executor_rating") }

    server.service("/api/mobile/customer/treatment/cancel", "cancel_treatment") { call, service ->
        val treatment = treatment(call, service.attr("id"))
        if (treatment.str("status_code") in archiveStatuses) throw ServiceError("Заявка уже закрыта")
        if (service.attr("reason").isBlank()) throw ServiceError("Укажите причину отмены")
        setStatus(call, treatment, "cancelled", "Заявка отменена: ${service.attr("reason")}")
        null
    }

    // Marks of a finished request: of the executor, or (paid request) a review of the service.
    val rate = ServiceHandler { call, service ->
        val treatment = treatment(call, service.attr("treatment_id"))
        if (treatment.str("status_code") != "executed") throw ServiceError("Оценить можно только выполненную заявку")
        if (treatment.has("rating")) throw ServiceError("Заявка уже оценена")
        if (service.name == "reviews_add") {
            val score = service.attr("score").toIntOrNull()?.takeIf { it in 1..5 } ?: throw ServiceError("Поставьте оценку")
            val paidService = call.store.data.objects("paid_services").firstOrNull { it.str("id") == treatment.str("paid_service") }
                ?: throw ServiceError("Услуга не найдена")
            val user = call.requireUser()
            paidService.array("reviews").add(json(
                "id" to (paidService.array("reviews").size() + 1).toString(),
                "treatmentId" to treatment.str("id"),
                "score" to score,
                "text" to service.attr("text"),
                "fio" to "${user.str("first_name")} ${user.str("last_name")}".trim(),
                "dateCreateTz" to LocalDateTime.now().withNano(0).toString(),
            ))
            treatment.add("rating", json("score" to score))
        } else {
            val rates = call.store.data.getAsJsonObject("executor_rating").objects("rates")
            if (rates.none { it.str("id") == service.attr("rate") }) throw ServiceError("Поставьте оценку")
            treatment.add("rating", json("rate" to service.attr("rate"), "cause" to service.attr("cause"), "comment" to service.attr("comment")))
        }
        null
    }
    server.service("/api/mobile/executor/treatment/rating/executor/add", "rate_executor", rate)
    server.service("/api/mobile/executor/treatment/rating/customer/add", "rate_customer", rate)
    server.service("/api/mobile/executor/treatment/rating/customer/add", "reviews_add", rate)

    // The form of a new request: who asks, the houses to choose from and the active address.
    val create = "/api/mobile/executor/treatment/create"
    server.service(create, "my_profile") { call, _ -> myProfile(call.store, call.requireUser()) }
    server.service(create, "get_location_scheme") { call, _ -> call.store.data.array("location_scheme") }
    server.service(create, "my_address") { call, _ -> myAddress(call) }
    // Sent as multipart; answers the new request's number.
    server.service(create, "create_treatment") { call, service ->
        JsonPrimitive(addTreatment(call, service, paidService = null).long("id"))
    }

    val chat = "/api/mobile/executor/chat"
    server.service("$chat/get", "get_chat", getChat)
    server.service("$chat/get", "get_chat_last_activity", getChatLastActivity)
    // Sent as multipart, with the thread asked for again after the new message.
    server.service("$chat/add", "add_chat_message") { call, service ->
        val treatment = treatment(call, service.attr("treatment_id"))
        if (service.attr("message").isBlank() && service.files.isEmpty()) throw ServiceError("Пустое сообщение")
        val now = LocalDateTime.now()
        val user = call.requireUser()
        treatment.array("chat").add(json(
            "id" to (treatment.array("chat").size() + 1).toString(),
            "author" to "${user.str("first_name")} ${user.str("last_name")}".trim(),
            "date" to now.format(dayFormat),
            "time" to now.format(timeFormat),
            "message" to service.attr("message"),
            "file" to files(call, service),
            "my" to true,
        ))
        null
    }
    server.service("$chat/add", "get_chat", getChat)
    server.service("$chat/add", "get_chat_last_activity", getChatLastActivity)

    val services = "/api/mobile/customer/paid/services/list"
    server.service(services, "ps_count_paid_treatments") { call, _ ->
        val paid = accountTreatments(call).filter { it.str("paid_service").isNotEmpty() }
        json(
            "active" to paid.count { it.str("status_code") !in archiveStatuses },
            "archive" to paid.count { it.str("status_code") in archiveStatuses },
            "period" to "",
        )
    }
    server.service(services, "ps_list") { call, _ ->
        call.store.data.objects("paid_services").map {
            json("id" to it.str("id"), "name" to it.str("name"), "iconSmall" to json("path" to it.str("icon")))
        }.toJson()
    }
    // The "easy life" benefits shown above the catalogue.
    server.service(services, "get_components") { call, service ->
        if (service.attr("category") == "easy_life_benefits") call.store.data.array("easy_life_benefits") else JsonArray()
    }
    server.service("/api/mobile/customer/paid/services/get", "ps_get") { call, service ->
        val paidService = call.store.data.objects("paid_services").firstOrNull { it.str("id") == service.attr("id") }
            ?: throw ServiceError("Услуга не найдена")
        val reviews = paidService.objects("reviews")
        val scores = listOf("one", "two", "three", "four", "five")
        json(
            "id" to paidService.str("id"),
            "name" to paidService.str("name"),
            "description" to paidService.str("description"),
            "price" to paidService.str("price"),
            "iconBig" to json("path" to paidService.str("icon")),
            "rating" to json(
                "average_rating" to if (reviews.isEmpty()) 0.0 else reviews.map { it.long("score") }.average(),
                "count_scores" to json(*scores.mapIndexed { index, name ->
                    name to reviews.count { it.long("score") == index + 1L }
                }.toTypedArray()),
                "count_reviews" to reviews.size,
                "reviews" to reviews,
            ),
        )
    }
    server.service("/api/mobile/customer/paid/treatments/add", "ps_add_treatment") { call, service ->
        val paidService = call.store.data.objects("paid_services").firstOrNull { it.str("id") == service.attr("serviceID") }
            ?: throw ServiceError("Услуга не найдена")
        JsonPrimitive(addTreatment(call, service, paidService).long("id"))
    }

    // The app rating sent from the payment result screen (multipart).
    server.service("/api/mobile/service/support", "rating_support") { call, service ->
        if (service.attr("message").isBlank()) throw ServiceError("Пустое сообщение")
        println("[stub backend] app rating from ${call.requireUser().str("login")}: ${service.attr("message")}")
        null
    }
}

/** The requests of the active account. */
private fun accountTreatments(call: Call): List<JsonObject> {
    val account = call.store.activeProperty(call.requireUser())?.str("account") ?: return emptyList()
    return call.store.data.objects("treatments").filter { it.str("account") == account }
}

/** A request of one of the user's accounts, by id. */
private fun treatment(call: Call, id: String): JsonObject {
    val accounts = call.store.properties(call.requireUser()).map { it.str("account") }
    return call.store.data.objects("treatments").firstOrNull { it.str("id") == id && it.str("account") in accounts }
        ?: throw ServiceError("Заявка не найдена")
}

/** Status groups of the active account's requests, or of its paid ones only, in the seed's status order. */
private fun schedule(call: Call, mode: String, paid: Boolean): JsonElement {
    val archive = mode == "archive"
    val treatments = accountTreatments(call)
        .filter { (!paid || it.str("paid_service").isNotEmpty()) && (it.str("status_code") in archiveStatuses) == archive }
    return call.store.data.objects("treatment_statuses").mapNotNull { status ->
        val group = treatments.filter { it.str("status_code") == status.str("status_code") }
        if (group.isEmpty()) return@mapNotNull null
        json(
            "status" to status.str("status"),
            "status_code" to status.str("status_code"),
            "treatments" to group.sortedByDescending { it.long("id") }.map { jobItem(call, it) },
        )
    }.toJson()
}

/** One request as the list cards read it. */
private fun jobItem(call: Call, treatment: JsonObject): JsonObject {
    val paid = treatment.str("paid_service").isNotEmpty()
    return json(
        "id" to treatment.str("id"),
        "content" to treatment.str("content"),
        "created_at" to treatment.str("created_at"),
        "execution_time" to treatment.str("execution_time"),
        "executor" to treatment.str("executor"),
        "photo" to json("path" to ""),
        "chat" to treatment.long("unread"),
        "payment_job" to paid,
        "payment_status" to (treatment.get("payment_status")?.asBoolean ?: false),
        "payment_sum" to treatment.str("amount"),
        "payment_type" to treatment.str("payment_type"),
        "orderID" to if (paid) orderId(treatment) else "",
        "sourceType" to if (paid) "tinkoff" else "",
        "paymentOptions" to if (paid) paymentOptions(call, treatment) else json(),
    )
}

private fun orderId(treatment: JsonObject) = "T-${treatment.str("id")}"

/**
 * The payment settings of a paid request: the terminal of its account's bills, with the request's
 * order and the commission on top level too, as the request's detail screen reads it.
 */
private fun paymentOptions(call: Call, treatment: JsonObject): JsonObject {
    val user = call.requireUser()
    val options = call.store.data.getAsJsonObject("payments")?.getAsJsonObject(treatment.str("account"))
        ?.getAsJsonObject("payment_options")?.deepCopy() ?: json()
    options.addProperty("account", treatment.str("account"))
    options.addProperty("email", user.str("email"))
    options.addProperty("phone", user.str("phone"))
    options.addProperty("user_id", user.str("id"))
    options.addProperty("orderID", orderId(treatment))
    options.addProperty("treatmentID", treatment.str("id"))
    options.addProperty("commission", options.getAsJsonObject("supplierInfo")?.str("commission") ?: "")
    return options
}

/** The active property's address: ids of city, street and house, as the address sheet takes them, and its text. */
private fun myAddress(call: Call): JsonObject {
    val store = call.store
    val property = store.activeProperty(call.requireUser()) ?: throw ServiceError("Нет адреса")
    val (city, street, house) = store.house(property.str("house_id")) ?: throw ServiceError("Нет адреса")
    return json(
        "city" to city.str("city_id"),
        "street" to street.str("street_id"),
        "house" to house.str("house_id"),
        "apartment" to property.str("apartment"),
        "label" to store.propertyAddress(property),
    )
}

/**
 * A new request of the active account ("new" status), of a paid service when one is given, with its
 * author, address and files as sent.
 */
private fun addTreatment(call: Call, service: Service, paidService: JsonObject?): JsonObject {
    if (service.attr("content").isBlank()) throw ServiceError("Опишите заявку")
    if (call.store.house(service.attr("house_id")) == null) throw ServiceError("Укажите адрес")
    val property = call.store.activeProperty(call.requireUser()) ?: throw ServiceError("Нет лицевого счёта")
    val treatments = call.store.data.array("treatments")
    val now = LocalDateTime.now()
    val treatment = json(
        "id" to ((call.store.data.objects("treatments").maxOfOrNull { it.long("id") } ?: 100L) + 1).toString(),
        "account" to property.str("account"),
        "status_code" to "new",
        "content" to service.attr("content"),
        "comfort_date" to service.attr("comfort_date"),
        "fio" to service.attr("fio").trim(),
        "phone" to service.attr("phone"),
        "house_id" to service.attr("house_id"),
        "apartment" to service.attr("apartment"),
        "files" to files(call, service),
        "created_at" to "${now.format(dayFormat)} ${now.format(timeFormat)}",
        "execution_time" to "",
        "executor" to "",
        "unread" to 0,
    )
    if (paidService != null) {
        treatment.addProperty("paid_service", paidService.str("id"))
        treatment.addProperty("amount", paidService.str("price"))
        treatment.addProperty("payment_type", "card")
        treatment.addProperty("payment_status", false)
    }
    treatments.add(treatment)
    setStatus(call, treatment, "new", "Заявка создана")
    return treatment
}

/** The files sent with a service, kept and given in the form the app reads. */
private fun files(call: Call, service: Service): List<JsonObject> = service.files.values.map {
    json("name" to it.name, "path" to call.fileUrl(it), "extension" to it.name.substringAfterLast('.', ""),
        "size" to it.bytes.size.toString(), "mime_type" to it.type)
}

/** Sets the status of a request and records it in the request's history of events. */
private fun setStatus(call: Call, treatment: JsonObject, code: String, event: String) {
    val now = LocalDateTime.now()
    val status = call.store.data.objects("treatment_statuses").firstOrNull { it.str("status_code") == code }
    treatment.addProperty("status_code", code)
    treatment.array("events").add(json(
        "date" to now.format(dayFormat),
        "event" to event,
        "status" to (status?.str("status") ?: code),
        "status_code" to code,
        "time" to now.format(timeFormat),
        "executor" to treatment.str("executor"),
        "execution_time" to treatment.str("execution_time"),
    ))
}

/** The request's chat by day; reading it clears the request's unread count. */
private val getChat = ServiceHandler { call, service ->
    val treatment = treatment(call, service.attr("id"))
    treatment.addProperty("unread", 0)
    treatment.objects("chat").groupBy { it.str("date") }.map { (date, messages) ->
        json("label" to date, "messages" to messages.map { message ->
            message.deepCopy().apply { array("file") }
        })
    }.toJson()
}

/** When the executor of the request was last seen. */
private val getChatLastActivity = ServiceHandler { call, service ->
    val treatment = treatment(call, service.attr("id"))
    if (treatment.str("executor").isEmpty()) JsonArray()
    else listOf(json("name" to treatment.str("executor"), "last_activity" to treatment.str("executor_last_activity"))).toJson()
}
