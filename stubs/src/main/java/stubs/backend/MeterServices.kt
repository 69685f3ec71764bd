// Stub backend: the meters of the active property (MetersApiService, MetersAddFragment,
// MetersAddConfirmFragment, MetersCalendarFragment). A property's meters are its "meters" entries
// (type codes such as "W1"); their readings are kept in the seed's "meter_readings" by account and
// type, and the seed's "meter_types" names each type and tells its resource and unit.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter

private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val monthNames = listOf("янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")
private val resourceLabels = mapOf(
    "water" to "Водоснабжение", "electricity" to "Электроэнергия", "heat" to "Отопление", "gas" to "Газ",
)

internal fun registerMeterServices(server: BackendServer) {
    val meters = "/api/mobile/customer/meter"
    // One row per resource of the property; "expected" while one of its meters waits for readings.
    server.service("$meters/dashboard", "meter_dashboard") { call, _ ->
        val property = activeProperty(call)
        val rows = meterEntries(call.store, property).groupBy { it.resource }.map { (resource, entries) ->
            val last = entries.mapNotNull { it.readings.lastOrNull()?.str("date") }.maxByOrNull { LocalDate.parse(it, dateFormat) }
            json(
                "expected" to entries.any { it.expected },
                "label" to (resourceLabels[resource] ?: resource),
                "last_transfer" to (last?.let { "Последние показания $it" } ?: "Показания ещё не передавались"),
                "type" to resource,
            )
        }
        val day = LocalDate.now().withDayOfMonth(25)
        json("last_date" to "Передайте показания до ${day.format(dateFormat)}", "indications" to rows)
    }

    val last = "$meters/last"
    // The meters of one resource with their last readings.
    server.service(last, "last_indications") { call, service ->
        meterEntries(call.store, activeProperty(call)).filter { it.resource == service.attr("type") }.map {
            json("id" to it.id, "name" to it.name, "value" to (it.readings.lastOrNull()?.str("value") ?: "0"), "type" to it.type)
        }.toJson()
    }
    // The monthly consumption of the resource's meters (the growth of their readings) by year,
    // and each meter's consumption in the current year.
    server.service(last, "meter_statistics") { call, service ->
        val entries = meterEntries(call.store, activeProperty(call)).filter { it.resource == service.attr("type") }
        val byMonth = sortedMapOf<Int, MutableMap<Int, MutableList<JsonObject>>>()
        val total = mutableMapOf<String, Double>()
        for (entry in entries) {
            entry.readings.zipWithNext { before, after ->
                val date = LocalDate.parse(after.str("date"), dateFormat)
                val used = Math.round((after.str("value").toDouble() - before.str("value").toDouble()) * 1000) / 1000.0
                byMonth.getOrPut(date.year) { sortedMapOf() }.getOrPut(date.monthValue) { mutableListOf() }
                    .add(json("type" to entry.type, "value" to used))
                if (date.year == LocalDate.now().year) total[entry.type] = (total[entry.type] ?: 0.0) + used
            }
        }
        json(
            "statistics" to byMonth.map { (year, months) ->
                json("year" to year, "months" to months.map { (month, types) -> json("month" to monthNames[month - 1], "types" to types) })
            },
            "total" to entries.map { json("type" to it.type, "value" to Math.round((total[it.type] ?: 0.0) * 1000) / 1000.0) },
        )
    }
    server.service(last, "meter_data") { call, service ->
        val entries = meterEntries(call.store, activeProperty(call)).filter { it.resource == service.attr("type") }
        json(
            "unit" to (entries.firstOrNull()?.unit ?: ""),
            "label" to entries.map { json("type" to it.type, "value" to it.name) },
        )
    }

    // [{"id", "value"}]: each reading is dated today and may not be below the meter's last one.
    server.service("$meters/add", "add_indications") { call, service ->
        val store = call.store
        val property = activeProperty(call)
        val entries = meterEntries(store, property).associateBy { it.id }
        val sent = try {
            JsonParser.parseString(service.attr("indications")).asJsonArray.map { it.asJsonObject }
        } catch (e: Exception) {
            throw ServiceError("Некорректные показания")
        }
        if (sent.isEmpty()) throw ServiceError("Нет показаний")
        val today = LocalDate.now().format(dateFormat)
        val checked = sent.map { reading ->
            val entry = entries[reading.str("id")] ?: throw ServiceError("Счётчик не найден")
            val value = reading.str("value").replace(',', '.').toDoubleOrNull() ?: throw ServiceError("Введите показания числом")
            val previous = entry.readings.lastOrNull()?.str("value")?.toDouble() ?: 0.0
            if (value < previous) throw ServiceError("Показания «${entry.name}» меньше предыдущих ($previous)")
            entry to value
        }
        for ((entry, value) in checked) {
            // A second sending on the same day replaces that day's reading.
            val stored = readings(store, property.str("account"), entry.type)
            stored.iterator().let { while (it.hasNext()) if (it.next().asJsonObject.str("date") == today) it.remove() }
            stored.add(json("date" to today, "value" to value.toString()))
            property.objects("meters").firstOrNull { it.str("type") == entry.type }?.addProperty("expected", false)
        }
        null
    }

    // The days on which readings were sent, each with the readings of that day by resource.
    server.service("$meters/history", "meter_history") { call, _ ->
        val entries = meterEntries(call.store, activeProperty(call))
        entries.flatMap { entry -> entry.readings.map { it.str("date") to entry } }
            .groupBy({ it.first }, { it.second })
            .toSortedMap(compareBy { LocalDate.parse(it, dateFormat) })
            .map { (date, onDay) ->
                json(
                    "date" to date,
                    "label" to date,
                    "types" to onDay.groupBy { it.resource }.map { (resource, ofResource) ->
                        json(
                            "type" to resource,
                            "label" to (resourceLabels[resource] ?: resource),
                            "values" to ofResource.map { entry ->
                                json("name" to entry.name, "value" to "${entry.readings.first { it.str("date") == date }.str("value")} ${entry.unit}")
                            },
                        )
                    },
                )
            }.toJson()
    }
}

/** A meter of a property: its type code, what the seed's "meter_types" says of it, and its readings. */
private class MeterEntry(
    val id: String, val type: String, val name: String, val resource: String, val unit: String,
    val expected: Boolean, val readings: MutableList<JsonObject>,
)

private fun activeProperty(call: Call): JsonObject =
    call.store.activeProperty(call.requireUser()) ?: throw ServiceError("Нет лицевого счёта")

private fun meterEntries(store: Store, property: JsonObject): List<MeterEntry> =
    property.objects("meters").mapNotNull { meter ->
        val type = meter.str("type")
        val about = store.data.getAsJsonObject("meter_types")?.getAsJsonObject(type) ?: return@mapNotNull null
        val list = readings(store, property.str("account"), type)
        MeterEntry(
            "${property.str("account")}-$type", type, about.str("name"), about.str("resource"), about.str("unit"),
            meter.get("expected")?.asBoolean ?: false,
            list.map { it.asJsonObject }.sortedBy { LocalDate.parse(it.str("date"), dateFormat) }.toMutableList(),
        )
    }

/** The stored readings of a meter, [{"date": "dd.MM.yyyy", "value"}], created empty when missing. */
private fun readings(store: Store, account: String, type: String): JsonArray {
    val all = store.data.getAsJsonObject("meter_readings") ?: JsonObject().also { store.data.add("meter_readings", it) }
    val byAccount = all.getAsJsonObject(account) ?: JsonObject().also { all.add(account, it) }
    return byAccount.array(type)
}
