// Stub backend: notifications (NotificationsApiService), polls (PollsApiService) and owners' votes
// (VoteFragment, VoteDetailFragment, VoteSmsCodeFragment, VoteAccessCheckFragment, VoteAccessFragment,
// VoteAccessSmsCodeFragment). Polls and votes are the seed's "polls" and "votes"; the owners'
// register that gives the right to vote is its "vote_owners".
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter

private val dayFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")

/** A vote's answers by the names the ballot sends, and the keys of the results. */
private val voteAnswers = linkedMapOf("Yes" to "yes", "No" to "no", "Abstained" to "abstained")
private val voteAnswerLabels = mapOf("Yes" to "За", "No" to "Против", "Abstained" to "Воздержался")

internal fun registerNotificationServices(server: BackendServer) {
    val notifications = "/api/mobile/executor/notification"
    // The user's notifications of a mode ("private" or "public"), grouped by day, newest day first.
    val myNotifications = ServiceHandler { call, service ->
        call.requireUser().objects("notifications").filter { it.str("mode") == service.attr("mode") }
            .groupBy { it.str("date") }
            .toSortedMap(compareByDescending { LocalDate.parse(it, dayFormat) })
            .map { (date, ofDay) ->
                json("date" to date, "label" to date, "notifications" to ofDay.map {
                    json("id" to it.str("id"), "is_read" to isRead(it), "theme" to it.str("title"), "time" to it.str("time"), "text" to it.str("text"))
                })
            }.toJson()
    }
    server.service("$notifications/list", "my_notifications", myNotifications)
    server.service("$notifications/touch", "touch_all_notifications") { call, service ->
        call.requireUser().objects("notifications").filter { it.str("mode") == service.attr("mode") }
            .forEach { it.addProperty("read", true) }
        null
    }
    server.service("$notifications/touch", "my_notifications", myNotifications)
    // Opening a notification reads it.
    server.service("$notifications/get", "get_notification") { call, service ->
        val notification = call.requireUser().objects("notifications").firstOrNull { it.str("id") == service.attr("id") }
            ?: throw ServiceError("Уведомление не найдено")
        notification.addProperty("read", true)
        json(
            "theme" to notification.str("title"),
            "content" to notification.str("text"),
            "date" to listOf(notification.str("date"), notification.str("time")).filter { it.isNotEmpty() }.joinToString(" "),
            "private" to (notification.str("mode") == "private"),
            "files" to notification.array("files"),
            "target_form" to notification.str("target_form"),
            "target_id" to notification.str("target_id"),
        )
    }

    // Polls of the user's houses: "active" ones are open, "archive" ones are closed.
    server.service("/api/mobile/customer/poll/list", "customer_polls") { call, service ->
        val user = call.requireUser()
        val active = service.attr("mode") != "archive"
        polls(call).filter { (it.get("active")?.asBoolean ?: false) == active }.map {
            json(
                "id" to it.str("id"), "period" to it.str("period"), "question" to it.str("question"),
                "answers" to votesText(it.getAsJsonObject("choices_of_users")?.size() ?: 0),
                "photo" to JsonArray(), "selected" to (myChoice(it, user) != null),
                "mode" to if (active) "active" else "archive",
            )
        }.toJson()
    }
    // The poll with its choices; "statistics" tells how many chose each, and which the user chose.
    server.service("/api/mobile/executor/poll/get", "get_poll_detail") { call, service ->
        val user = call.requireUser()
        val poll = poll(call, service.attr("id"))
        val chosen = poll.getAsJsonObject("choices_of_users")?.entrySet()?.map { it.value.asInt }.orEmpty()
        val most = poll.objects("choices").maxOfOrNull { choice -> chosen.count { it == choice.long("number").toInt() } } ?: 0
        json(
            "id" to poll.str("id"), "active" to (poll.get("active")?.asBoolean ?: false),
            "answers" to votesText(chosen.size), "files" to poll.array("files"), "photo" to JsonArray(),
            "period" to poll.str("period"), "question" to poll.str("question"), "target" to poll.str("target"),
            "selected" to (myChoice(poll, user) != null),
            "statistics" to poll.objects("choices").map { choice ->
                val number = choice.long("number").toInt()
                val count = chosen.count { it == number }
                json(
                    "number" to number, "choice" to choice.str("choice"), "choices_count" to count,
                    "choices_percent" to if (chosen.isEmpty()) 0 else count * 100 / chosen.size,
                    "highlight" to (count > 0 && count == most), "selected" to (myChoice(poll, user) == number),
                )
            },
        )
    }
    // One choice per user in an open poll.
    server.service("/api/mobile/customer/poll/choose", "add_choice") { call, service ->
        val user = call.requireUser()
        val poll = poll(call, service.attr("poll"))
        if (poll.get("active")?.asBoolean != true) throw ServiceError("Опрос завершён")
        if (myChoice(poll, user) != null) throw ServiceError("Вы уже ответили на этот опрос")
        val number = service.attr("answer").toIntOrNull()
        if (poll.objects("choices").none { it.long("number").toInt() == number }) throw ServiceError("Нет такого варианта ответа")
        val choices = poll.getAsJsonObject("choices_of_users") ?: JsonObject().also { poll.add("choices_of_users", it) }
        choices.addProperty(user.str("id"), number)
        null
    }

    val vote = "/api/mobile/customer/vote"
    server.service("$vote/list", "mobile_get_owner") { call, _ -> voteOwner(call.requireUser()) }
    // "active" lists the votes that go on or wait for their start, "expired" the finished ones.
    server.service("$vote/list", "mobile_get_vote_list") { call, service ->
        val user = call.requireUser()
        votes(call).filter { (it.str("status") == "expired") == (service.attr("mode") == "expired") }.map {
            json(
                "id" to it.str("id"), "theme" to it.str("theme"), "period" to it.str("period"), "photo" to it.get("photo"),
                "status" to it.str("status"), "answers" to votesText(it.array("ballots").size()),
                "IVoted" to (ballot(it, user) != null),
            )
        }.toJson()
    }
    // The vote with its questions; each question has the results of its answers weighed by the
    // area of the voters' premises, the winner and the user's answer marked.
    server.service("$vote/detail", "mobile_detail_vote") { call, service ->
        val user = call.requireUser()
        val vote = vote(call, service.attr("id"))
        val ballots = vote.objects("ballots")
        val votedArea = ballots.sumOf { it.str("area").toDouble() }
        json(
            "owner_access" to voteOwner(user),
            "id" to vote.str("id"), "theme" to vote.str("theme"), "period" to vote.str("period"), "status" to vote.str("status"),
            "iVoted" to (ballot(vote, user) != null), "votedArea" to "${area(votedArea)} м²",
            "answers" to votesText(ballots.size), "photo" to vote.get("photo"),
            "videoLink" to vote.str("videoLink"), "videoViews" to vote.long("videoViews").toString(),
            "isActiveBroadcast" to (vote.get("isActiveBroadcast")?.asBoolean ?: false), "isTakePlace" to true,
            "agenda" to vote.get("agenda"), "attachment" to vote.get("attachment"),
            "questions" to vote.objects("questions").map { question ->
                val mine = ballot(vote, user)?.getAsJsonObject("answers")?.str(question.str("id"))
                val areas = voteAnswers.keys.associateWith { answer ->
                    ballots.filter { it.getAsJsonObject("answers")?.str(question.str("id")) == answer }.sumOf { it.str("area").toDouble() }
                }
                val best = areas.values.maxOrNull() ?: 0.0
                json(
                    "id" to question.str("id"), "question" to question.str("question"), "countMethod" to question.str("countMethod"),
                    "attachment" to question.get("attachment"),
                    "answers" to JsonObject().also { results ->
                        for ((answer, key) in voteAnswers) results.add(key, json(
                            "label" to voteAnswerLabels[answer],
                            "percent" to if (votedArea == 0.0) 0 else (areas.getValue(answer) * 100 / votedArea).toInt(),
                            "area" to "${area(areas.getValue(answer))} м²",
                            "my" to (mine == answer),
                            "winner" to (best > 0 && areas.getValue(answer) == best),
                        ))
                    },
                )
            },
        )
    }
    server.service("$vote/detail", "add_vote_activity") { call, service ->
        val vote = vote(call, service.attr("voteID"))
        vote.addProperty("videoViews", vote.long("videoViews") + 1)
        null
    }
    // The ballot is signed by the SMS code sent to the owner's phone.
    server.service("$vote/answer/confirm", "mobile_confirm_answer") { call, service ->
        val owner = votingOwner(call, service.attr("phone"))
        val vote = vote(call, service.attr("voteID"))
        if (vote.str("status") != "active") throw ServiceError("Голосование не идёт")
        // In this stub no SMS is sent: the code is only printed to the console, and it is the one
        // fixed "sms_code" from the seed for every owner and vote, while the handler's own comment
        // describes a code sent to the owner's phone.
        println("[stub backend] SMS to ${owner.str("phone")}: code ${call.store.data.str("sms_code")}")
        null
    }
    server.service("$vote/answer/check", "mobile_check_confirm_answer") { call, service ->
        val user = call.requireUser()
        val owner = votingOwner(call, service.attr("phone"))
        val vote = vote(call, service.attr("voteID"))
        if (vote.str("status") != "active") throw ServiceError("Голосование не идёт")
        if (service.attr("code") != call.store.data.str("sms_code")) throw ServiceError("Неверный код из СМС")
        if (ballot(vote, user) != null) throw ServiceError("Вы уже проголосовали")
        val answers = JsonObject()
        try {
            JsonParser.parseString(service.attr("answers")).asJsonArray.map { it.asJsonObject }
                .forEach { answers.addProperty(it.str("id"), it.str("val")) }
        } catch (e: Exception) {
            throw ServiceError("Некорректный бюллетень")
        }
        val questions = vote.objects("questions").map { it.str("id") }
        if (questions.any { answers.str(it) !in voteAnswers }) throw ServiceError("Ответьте на все вопросы")
        vote.array("ballots").add(json("owner_id" to owner.str("id"), "area" to owner.str("apartmentAreaRR"), "answers" to answers))
        null
    }

    // Access by phone: a phone that the register holds for one of the user's premises gives the
    // right to vote at once.
    server.service("$vote/access/check", "mobile_check_access") { call, service ->
        val user = call.requireUser()
        val phone = digits(service.attr("phone"))
        val owner = registerOf(call).firstOrNull { digits(it.str("phone")) == phone && ownsPremises(call, it) }
        if (owner != null) user.add("vote_owner", json("access" to true, "phone" to phone, "id" to owner.str("id")))
        json("access" to (owner != null))
    }
    val ownerPath = "$vote/owner"
    server.service(ownerPath, "get_location_scheme") { call, _ -> call.store.data.array("location_scheme") }
    server.service(ownerPath, "my_address") { call, _ -> addressIds(call) }
    server.service("$vote/owners", "mobile_get_owners") { call, service ->
        registerOf(call).filter { it.str("house_id") == service.attr("houseID") && it.str("apartment") == service.attr("apartmentNumber") }
            .map { json("id" to it.str("id"), "nameRR" to it.str("nameRR"), "lastNameRR" to it.str("lastNameRR"),
                "thirdNameRR" to it.str("thirdNameRR"), "apartmentAreaRR" to it.str("apartmentAreaRR")) }.toJson()
    }
    // A request for access: the code goes to the phone; the request with the passport photo then
    // waits for the management company, and the phone shows it is waiting.
    server.service("$vote/statement/confirm", "mobile_confirm_statement") { call, service ->
        val user = call.requireUser()
        statement(call, service)
        if (voteOwner(user).str("phone").isNotEmpty())
            return@service json("success" to "no", "message" to "Заявка на доступ уже подана")
        // As with ballots, no SMS is sent for an access request here: the seed's fixed "sms_code"
        // is printed to the console for the digits of the given phone.
        println("[stub backend] SMS to ${digits(service.attr("phone"))}: code ${call.store.data.str("sms_code")}")
        json("success" to "ok", "message" to "")
    }
    server.service("$vote/statement/check", "mobile_check_confirm_statement") { call, service ->
        val user = call.requireUser()
        val statement = statement(call, service)
        if (service.attr("code") != call.store.data.str("sms_code")) throw ServiceError("Неверный код из СМС")
        val photo = service.files["photoMain"] ?: throw ServiceError("Приложите фото паспорта")
        statement.addProperty("photo", call.fileUrl(photo))
        statement.addProperty("user_id", user.str("id"))
        call.store.data.array("vote_statements").add(statement)
        user.add("vote_owner", json("access" to false, "phone" to statement.str("phone"), "id" to statement.str("id_registry")))
        null
    }
}

private fun isRead(notification: JsonObject) = notification.get("read")?.asBoolean ?: false

private fun votesText(count: Int) = "Проголосовали: $count"

private fun area(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else String.format(java.util.Locale.ROOT, "%.1f", value)

/** Polls and votes are held for houses; a user sees those of the houses of his properties. */
private fun userHouses(call: Call): Set<String> =
    call.store.properties(call.requireUser()).map { it.str("house_id") }.toSet()

private fun polls(call: Call): List<JsonObject> =
    call.store.data.objects("polls").filter { it.str("house_id") in userHouses(call) }

private fun poll(call: Call, id: String): JsonObject =
    polls(call).firstOrNull { it.str("id") == id } ?: throw ServiceError("Опрос не найден")

private fun myChoice(poll: JsonObject, user: JsonObject): Int? =
    poll.getAsJsonObject("choices_of_users")?.get(user.str("id"))?.asInt

private fun votes(call: Call): List<JsonObject> =
    call.store.data.objects("votes").filter { it.str("house_id") in userHouses(call) }

private fun vote(call: Call, id: String): JsonObject =
    votes(call).firstOrNull { it.str("id") == id } ?: throw ServiceError("Голосование не найдено")

/** The user's ballot in a vote: the one cast by the owner whose access the user has. */
private fun ballot(vote: JsonObject, user: JsonObject): JsonObject? {
    val owner = voteOwner(user).str("id").ifEmpty { return null }
    return vote.objects("ballots").firstOrNull { it.str("owner_id") == owner }
}

private fun registerOf(call: Call): List<JsonObject> = call.store.data.objects("vote_owners")

private fun ownsPremises(call: Call, owner: JsonObject): Boolean =
    call.store.properties(call.requireUser()).any { it.str("house_id") == owner.str("house_id") && it.str("apartment") == owner.str("apartment") }

/** The register entry of the user's granted access; the phone must be the one of that access. */
private fun votingOwner(call: Call, phone: String): JsonObject {
    val access = voteOwner(call.requireUser())
    if (access.get("access")?.asBoolean != true) throw ServiceError("Нет доступа к голосованию")
    if (digits(phone) != digits(access.str("phone"))) throw ServiceError("Телефон не совпадает с телефоном доступа")
    return registerOf(call).firstOrNull { it.str("id") == access.str("id") } ?: throw ServiceError("Собственник не найден в реестре")
}

/** The fields of a request for access, checked: a house of the scheme, the owner's name and area, a full phone. */
private fun statement(call: Call, service: Service): JsonObject {
    if (call.store.house(service.attr("houseID")) == null) throw ServiceError("Выберите дом из списка")
    if (service.attr("apartmentNumber").isBlank()) throw ServiceError("Укажите номер квартиры")
    if (listOf("lastName", "name", "thirdName", "apartmentArea").any { service.attr(it).isBlank() })
        throw ServiceError("Заполните ФИО и площадь")
    val phone = digits(service.attr("phone"))
    if (phone.length < 11) throw ServiceError("Введите номер телефона полностью")
    return json(
        "id_registry" to service.attr("id_registry"), "name" to service.attr("name"), "lastName" to service.attr("lastName"),
        "thirdName" to service.attr("thirdName"), "house_id" to service.attr("houseID"), "apartment" to service.attr("apartmentNumber"),
        "area" to service.attr("apartmentArea"), "phone" to phone,
    )
}

/**
 * The active property's address by ids, as the address pickers take it: {"city", "street", "house"
 * (ids), "apartment", "label" (the address text), "concierge" (whether the house has one, who lets
 * in the holders of passes)}.
 */
internal fun addressIds(call: Call): JsonObject {
    val store = call.store
    val property = store.activeProperty(call.requireUser()) ?: return json(
        "city" to "", "street" to "", "house" to "", "apartment" to "", "label" to "", "concierge" to false)
    val (city, street, house) = store.house(property.str("house_id")) ?: Triple(JsonObject(), JsonObject(), JsonObject())
    return json(
        "city" to city.str("city_id"), "street" to street.str("street_id"), "house" to house.str("house_id"),
        "apartment" to property.str("apartment"), "label" to store.propertyAddress(property),
        "concierge" to (house.get("concierge")?.asBoolean ?: false),
    )
}
