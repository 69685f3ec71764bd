// Stub backend (stand-in for the app's server): small helpers over Gson's JSON tree.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal val gson = Gson()

/** The text of a key, "" when it is missing or not a plain value. */
internal fun JsonObject.str(key: String): String =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

internal fun JsonObject.long(key: String): Long =
    get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L

/** The array under a key; a missing one is created empty, so callers can add to it. */
internal fun JsonObject.array(key: String): JsonArray =
    getAsJsonArray(key) ?: JsonArray().also { add(key, it) }

internal fun JsonObject.objects(key: String): List<JsonObject> =
    array(key).map { it.asJsonObject }

internal fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Iterable<*> -> JsonArray().also { array -> forEach { array.add(it.toJson()) } }
    else -> gson.toJsonTree(this)
}

internal fun json(vararg fields: Pair<String, Any?>): JsonObject =
    JsonObject().also { obj -> fields.forEach { (key, value) -> obj.add(key, value.toJson()) } }
