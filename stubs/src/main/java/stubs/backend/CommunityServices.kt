// Stub backend: the house chat and the chat with the management company (ChatHouseFragment,
// ChatUkFragment), residents' proposals (OfferFragment, OfferDetail, OfferCreate, OffersApiService),
// contacts, appointments and messages to support (MasterContactsFragment, BottomSheetContactSchedule,
// ScheduleFragment, OfferDevelopmentFragment), cleaning ratings (CleaningRatingFragment), documents
// (DocumentsListFragment) and the house cameras (VideoFragment). Also registers the other services
// of these screens' jobs: profile changes, meters, notifications, polls, votes, passes and barriers.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

private val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val clock = DateTimeFormatter.ofPattern("HH:mm")
private const val companyName = "Управляющая компания"

internal fun registerCommunityServices(server: BackendServer) {
    registerProfileEditServices(server)
    registerMeterServices(server)
    registerNotificationServices(server)
    registerAccessServices(server)

    val chat = "/api/mobile/executor/chat"
    // The house chat of the active property's house, messages grouped by day.
    val houseChat = ServiceHandler { call, _ ->
        val user = call.requireUser()
        user.getAsJsonObject("unread")?.addProperty("house_chat", 0)
        json("messages" to byDay(houseChat(call).map { it.asJsonObject }, user))
    }
    server.service("$chat/house/get", "house_chat", houseChat)
    server.service("$chat/house/get", "chat_uk_customer_new_messages") { call, _ ->
        JsonPrimitive(call.requireUser().getAsJsonObject("unread")?.long("chat_uk") ?: 0L)
    }
    // A message, with files "attachment1"…, may answer a proposal or a notification ("reply" and
    // "type"); it then carries the beginning of what it answers.
    server.service("$chat/house/add", "add_house_chat_message") { call, service ->
        val user = call.requireUser()
        val files = service.files.values.map { fileData(call, it) }
        if (service.attr("message").isBlank() && files.isEmpty()) throw ServiceError("Пустое сообщение")
        val reply = service.attr("reply")
        val type = service.attr("type")
        val text = when {
            reply.isEmpty() -> ""
            type == "offer" -> offers(call).firstOrNull { it.str("id") == reply }?.str("content")
            type == "notification" -> user.objects("notifications").firstOrNull { it.str("id") == reply }?.str("title")
            else -> null
        } ?: throw ServiceError("Не найдено то, на что дан ответ")
        val chat = houseChat(call)
        chat.add(message(call, user, chat, service.attr("message"), files).apply {
            addProperty("reply", reply)
            addProperty("type", type)
            addProperty("text", text.take(100))
        })
        null
    }
    server.service("$chat/house/add", "house_chat", houseChat)
    // The chat with the management company: "blocked" is "disable" while the user may write.
    val ukChat = ServiceHandler { call, _ ->
        val user = call.requireUser()
        user.getAsJsonObject("unread")?.addProperty("chat_uk", 0)
        json("blocked" to (user.str("chat_uk_blocked").ifEmpty { "disable" }), "messages" to byDay(user.array("chat_uk").map { it.asJsonObject }, user))
    }
    server.service("$chat/house/get", "chat_uk_get_messages", ukChat)
    server.service("$chat/house/add", "chat_uk_from_customer_add_message") { call, service ->
        val user = call.requireUser()
        if (user.str("chat_uk_blocked").let { it.isNotEmpty() && it != "disable" }) throw ServiceError("Чат заблокирован")
        val files = service.files.values.map { fileData(call, it) }
        if (service.attr("message").isBlank() && files.isEmpty()) throw ServiceError("Пустое сообщение")
        val chat = user.array("chat_uk")
        chat.add(message(call, user, chat, service.attr("message"), files))
        null
    }
    server.service("$chat/house/add", "chat_uk_get_messages", ukChat)

    val offer = "/api/mobile/executor/offer"
    // Published proposals of the house for the home list, and the count of the user's own.
    server.service("$offer/list", "all_offers") { call, _ ->
        val user = call.requireUser()
        json(
            "my" to offers(call).count { it.str("user_id") == user.str("id") },
            "all" to offers(call).filter { it.str("status_code") == "accepted" }.map { offer ->
                json(
                    "id" to offer.str("id"), "user" to offer.str("user_name"), "photo" to json("path" to authorPhoto(call, offer)),
                    "content" to offer.str("content"), "supported_by" to offer.array("likes").size(),
                    "supported_by_me" to liked(offer, user), "date" to offer.str("date"),
                )
            },
        )
    }
    // The user's proposals: "active" are those under moderation or published, "archive" the decided ones.
    server.service("$offer/my", "my_offers") { call, service ->
        val user = call.requireUser()
        val archived = setOf("executed", "cancelled")
        offers(call).filter { it.str("user_id") == user.str("id") && (it.str("status_code") in archived) == (service.attr("mode") == "archive") }
            .map { offerDetail(call, it, user) }.toJson()
    }
    server.service("$offer/get", "get_offer_detail") { call, service ->
        val user = call.requireUser()
        offerDetail(call, offers(call).firstOrNull { it.str("id") == service.attr("id") } ?: throw ServiceError("Предложение не найдено"), user)
    }
    // Support is given once, to a published proposal of someone else.
    server.service("$offer/like", "like_offer") { call, service ->
        val user = call.requireUser()
        val offer = offers(call).firstOrNull { it.str("id") == service.attr("id") } ?: throw ServiceError("Предложение не найдено")
        if (offer.str("status_code") != "accepted") throw ServiceError("Предложение не опубликовано")
        if (offer.str("user_id") == user.str("id")) throw ServiceError("Нельзя поддержать своё предложение")
        if (!liked(offer, user)) offer.array("likes").add(user.str("id"))
        null
    }
    // A new proposal waits for moderation ("new") before it is published.
    server.service("$offer/add", "add_offer") { call, service ->
        val user = call.requireUser()
        if (service.attr("content").isBlank()) throw ServiceError("Опишите предложение")
        if (call.store.house(service.attr("house_id")) == null) throw ServiceError("Выберите дом из списка")
        val all = call.store.data.array("offers")
        val id = (call.store.data.objects("offers").maxOfOrNull { it.long("id") } ?: 0L) + 1
        all.add(json(
            "id" to id.toString(),
            "house_id" to service.attr("house_id"), "apartment" to service.attr("apartment"),
            "user_id" to user.str("id"), "user_name" to service.attr("user_name"), "phone" to digits(service.attr("phone")),
            "content" to service.attr("content"), "status_code" to "new", "date" to LocalDate.now().format(day),
            "files" to service.files.values.map { fileData(call, it) }, "likes" to emptyList<String>(),
        ))
        JsonPrimitive(id)
    }

    val contacts = "/api/mobile/contacts"
    server.service("$contacts/requisites", "get_components", getComponents)
    server.service("$contacts/requisites", "my_contacts") { call, _ ->
        call.store.data.objects("contacts").map {
            json("id" to it.str("id"), "name" to it.str("name"), "description" to it.str("description"), "type" to it.str("type"))
        }.toJson()
    }
    // A contact with its week; the day of today is marked.
    server.service("$contacts/get", "get_contact") { call, service ->
        val contact = call.store.data.objects("contacts").firstOrNull { it.str("id") == service.attr("id") }
            ?: throw ServiceError("Контакт не найден")
        val today = LocalDate.now().dayOfWeek.value - 1
        json(
            "name" to contact.str("name"), "description" to contact.str("description"), "phone" to contact.str("phone"),
            "user" to contact.str("user"), "photo" to json("path" to contact.str("photo")),
            "schedule" to json(
                "available" to contact.str("available"),
                "day" to contact.objects("week").mapIndexed { index, it -> json("name" to it.str("name"), "time" to it.str("time"), "today" to (index == today)) },
            ),
            "actions" to contact.array("actions"),
        )
    }
    val appointment = "/api/mobile/executor/appointment"
    // The official's reception days of the coming two weeks with their free half-hour slots.
    server.service("$appointment/get", "appointment_available_time") { call, service ->
        freeSlots(call, official(call, service.attr("id"))).map { (date, slots) ->
            json("date" to date.format(day), "time" to slots.map { json("from" to it.first, "to" to it.second) })
        }.toJson()
    }
    server.service("$appointment/get", "my_profile") { call, _ -> myProfile(call.store, call.requireUser()) }
    server.service("$appointment/get", "my_address") { call, _ -> addressIds(call) }
    // Taking a slot: it is no longer free for anyone.
    server.service("$appointment/add", "add_appointment") { call, service ->
        val user = call.requireUser()
        if (service.attr("theme").isBlank()) throw ServiceError("Укажите тему обращения")
        val slots = freeSlots(call, official(call, service.attr("official_id")))
            .firstOrNull { it.first.format(day) == service.attr("date") }?.second ?: throw ServiceError("В этот день приёма нет")
        if (service.attr("from") to service.attr("to") !in slots) throw ServiceError("Это время уже занято")
        call.store.data.array("appointments").add(json(
            "official_id" to service.attr("official_id"), "user_id" to user.str("id"), "name" to service.attr("name"),
            "phone" to digits(service.attr("phone")), "house_id" to service.attr("house_id"), "apartment" to service.attr("apartment"),
            "date" to service.attr("date"), "from" to service.attr("from"), "to" to service.attr("to"), "theme" to service.attr("theme"),
        ))
        null
    }
    val support = "/api/mobile/service/support"
    server.service(support, "my_profile") { call, _ -> myProfile(call.store, call.requireUser()) }
    server.service(support, "my_address") { call, _ -> addressIds(call) }
    server.service(support, "contact_support") { call, service ->
        val user = call.requireUser()
        val files = service.files.values.map { fileData(call, it) }
        if (service.attr("message").isBlank() && files.isEmpty()) throw ServiceError("Напишите сообщение")
        call.store.data.array("support_messages").add(json(
            "user_id" to user.str("id"), "message" to service.attr("message"),
            "files" to files, "date" to LocalDateTime.now().format(day),
        ))
        null
    }

    val cleaning = "/api/mobile/customer/cleaning"
    // This month's ratings of the house's yard and entrance; the user's own ones when given.
    server.service("$cleaning/statistics", "cleaning_rating_statistics") { call, _ ->
        val user = call.requireUser()
        val ratings = cleaningRatings(call)
        val mine = ratings.firstOrNull { it.str("user_id") == user.str("id") }
        val now = LocalDate.now()
        val months = listOf("январь", "февраль", "март", "апрель", "май", "июнь", "июль", "август", "сентябрь", "октябрь", "ноябрь", "декабрь")
        json(
            "hide_statistics" to ratings.isEmpty(),
            "current_label" to "Оценка за ${months[now.monthValue - 1]}",
            "next_label" to "Следующая оценка с 1 числа: ${months[now.plusMonths(1).monthValue - 1]}",
            "yard_average" to (ratings.map { it.long("yard") }.average().takeIf { !it.isNaN() } ?: 0.0),
            "yard_count" to ratings.size,
            "yard_current" to (mine?.str("yard") ?: ""),
            "entrance_average" to (ratings.map { it.long("entrance") }.average().takeIf { !it.isNaN() } ?: 0.0),
            "entrance_count" to ratings.size,
            "entrance_current" to (mine?.str("entrance") ?: ""),
            "comment" to mine?.str("comment"),
        )
    }
    // One rating a month from each user; a second one replaces the first.
    server.service("$cleaning/add", "add_cleaning_rating") { call, service ->
        val user = call.requireUser()
        val yard = service.attr("yard").toIntOrNull()
        val entrance = service.attr("entrance").toIntOrNull()
        if (yard !in 1..5 || entrance !in 1..5) throw ServiceError("Оцените двор и подъезд от 1 до 5")
        val house = call.store.activeProperty(user)?.str("house_id") ?: throw ServiceError("Нет лицевого счёта")
        val all = call.store.data.array("cleaning_ratings")
        all.firstOrNull { it.asJsonObject.let { r -> r.str("user_id") == user.str("id") && r.str("house_id") == house && r.str("month") == month() } }
            ?.let { all.remove(it) }
        all.add(json("house_id" to house, "user_id" to user.str("id"), "month" to month(), "yard" to yard, "entrance" to entrance, "comment" to service.attr("comment")))
        null
    }

    // The documents and subsections of a section ("" for the top).
    server.service("/api/mobile/documents/documents", "get_sections_and_docs") { call, service ->
        val section = service.attr("section_id")
        val sections = call.store.data.objects("document_sections")
        json(
            "sections" to sections.filter { it.str("parent_id") == section }.map {
                json("id" to it.str("id"), "name" to it.str("name"), "preview" to it.getAsJsonObject("preview"))
            },
            "documents" to call.store.data.objects("documents").filter { it.str("document_section_id") == section },
        )
    }

    val video = "/api/mobile/customer/video/list"
    // The cameras of the active property's house; a camera's stream is asked for by its id.
    server.service(video, "my_video") { call, _ ->
        val house = call.store.activeProperty(call.requireUser())?.str("house_id")
        call.store.data.objects("video_cameras").filter { it.str("house_id") == house }
            .map { json("id" to it.str("id"), "link" to it.str("preview"), "description" to it.str("description")) }.toJson()
    }
    server.service(video, "get_video") { call, service ->
        val camera = call.store.data.objects("video_cameras").firstOrNull { it.str("id") == service.attr("id") }
            ?: throw ServiceError("Камера не найдена")
        json("link" to camera.str("stream"))
    }
}

/** The messages of the house chat of the active property's house, created empty when missing. */
private fun houseChat(call: Call): JsonArray {
    val chats = call.store.data.getAsJsonObject("house_chats") ?: JsonObject().also { call.store.data.add("house_chats", it) }
    return chats.array(call.store.activeProperty(call.requireUser())?.str("house_id") ?: throw ServiceError("Нет лицевого счёта"))
}

/** A new message of the user to a chat, dated now and numbered after the chat's messages. */
private fun message(call: Call, user: JsonObject, chat: JsonArray, text: String, files: List<JsonObject>): JsonObject {
    val now = LocalDateTime.now()
    return json(
        "id" to ((chat.maxOfOrNull { it.asJsonObject.long("id") } ?: 0L) + 1).toString(), "user_id" to user.str("id"), "author" to myProfile(call.store, user).str("short_name"),
        "date" to now.format(day), "time" to now.format(clock), "message" to text.trim(), "file" to files,
    )
}

/** Messages as the chats show them: [{"label": day, "messages": [...]}], "my" marking the user's own. */
private fun byDay(messages: List<JsonObject>, user: JsonObject) =
    messages.groupBy { it.str("date") }.map { (date, ofDay) ->
        json("label" to date, "messages" to ofDay.map { message ->
            message.deepCopy().apply {
                addProperty("my", message.str("user_id") == user.str("id"))
                if (!message.has("author")) addProperty("author", companyName)
                if (!message.has("file")) add("file", JsonArray())
            }
        })
    }

/** An uploaded file as the app's file lists read it. */
private fun fileData(call: Call, upload: Upload): JsonObject = json(
    "name" to upload.name, "path" to call.fileUrl(upload), "extension" to upload.name.substringAfterLast('.', ""),
    "size" to upload.bytes.size.toString(), "mime_type" to upload.type,
)

/** Proposals of the houses of the user's properties. */
private fun offers(call: Call): List<JsonObject> {
    val houses = call.store.properties(call.requireUser()).map { it.str("house_id") }.toSet()
    return call.store.data.objects("offers").filter { it.str("house_id") in houses }
}

private fun liked(offer: JsonObject, user: JsonObject) = offer.array("likes").any { it.asString == user.str("id") }

private fun authorPhoto(call: Call, offer: JsonObject) = call.store.users.firstOrNull { it.str("id") == offer.str("user_id") }?.str("photo") ?: ""

private val offerStatuses = mapOf("new" to "На модерации", "accepted" to "Опубликовано", "executed" to "Реализовано", "cancelled" to "Отклонено")

private fun offerDetail(call: Call, offer: JsonObject, user: JsonObject) = json(
    "id" to offer.str("id"), "content" to offer.str("content"), "date" to offer.str("date"),
    "supported_by" to offer.array("likes").size(), "supported_by_me" to liked(offer, user),
    "status_code" to offer.str("status_code"), "status" to (offerStatuses[offer.str("status_code")] ?: ""),
    "comment" to offer.str("comment"), "comment_date" to offer.str("comment_date"),
    "user" to offer.str("user_name"), "photo" to json("path" to authorPhoto(call, offer)),
    "created_by_me" to (offer.str("user_id") == user.str("id")), "files" to offer.array("files"),
)

/**
 * The official's free slots, day by day, over the coming two weeks: his "reception" gives the hours
 * of each weekday (1 is Monday), cut in half hours, less the appointments already made.
 */
private fun freeSlots(call: Call, official: JsonObject): List<Pair<LocalDate, List<Pair<String, String>>>> {
    val taken = call.store.data.objects("appointments").filter { it.str("official_id") == official.str("id") }
        .map { it.str("date") to it.str("from") }.toSet()
    return (1L..14L).map { LocalDate.now().plusDays(it) }.mapNotNull { date ->
        val hours = official.objects("reception").filter { it.long("weekday").toInt() == date.dayOfWeek.value }
        val slots = hours.flatMap { reception ->
            generateSequence(LocalTime.parse(reception.str("from"))) { it.plusMinutes(30) }
                .takeWhile { !it.plusMinutes(30).isAfter(LocalTime.parse(reception.str("to"))) }
                .map { it.format(clock) to it.plusMinutes(30).format(clock) }.toList()
        }.filter { (date.format(day) to it.first) !in taken }
        if (slots.isEmpty()) null else date to slots
    }
}

private fun official(call: Call, id: String): JsonObject =
    call.store.data.objects("officials").firstOrNull { it.str("id") == id } ?: throw ServiceError("Сотрудник не найден")

private fun month() = LocalDate.now().format(DateTimeFormatter.ofPattern("MM.yyyy"))

private fun cleaningRatings(call: Call): List<JsonObject> {
    val house = call.store.activeProperty(call.requireUser())?.str("house_id") ?: return emptyList()
    return call.store.data.objects("cleaning_ratings").filter { it.str("house_id") == house && it.str("month") == month() }
}
