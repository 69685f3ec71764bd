// Stub backend (stand-in for the app's server): its data, kept in memory and seeded from seed.json.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLEncoder

/**
 * The seed file's JSON tree, changed in place by the services, so what one request changes shows
 * in the next answer. The server holds the store's lock while a request runs.
 */
class Store(seed: JsonObject) {
    val data: JsonObject = seed.deepCopy()

    /** Registrations in progress, keyed by the token the app sends with every step. */
    val registrations = mutableMapOf<String, JsonObject>()

    /** Files sent by the app, served back at the path that [saveFile] gives. */
    private val files = mutableListOf<Upload>()

    /** Keeps a file and gives its path, "/files/<number>/<name>". */
    fun saveFile(upload: Upload): String {
        files.add(upload)
        return "/files/${files.size}/" + URLEncoder.encode(upload.name, Charsets.UTF_8).replace("+", "%20")
    }

    /** The file of a path given by [saveFile], or null. */
    fun file(path: String): Upload? =
        Regex("""/files/(\d+)/.*""").matchEntire(path)?.groupValues?.get(1)?.toInt()?.let { files.getOrNull(it - 1) }

    val users: List<JsonObject> get() = data.objects("users")

    fun user(login: String): JsonObject? =
        users.firstOrNull { it.str("login").equals(login.trim(), ignoreCase = true) }

    /** The user whose login and password both match, or null. */
    fun checkUser(login: String, password: String): JsonObject? =
        user(login)?.takeIf { it.str("password") == password }

    fun userByEmail(email: String): JsonObject? =
        users.firstOrNull { it.str("email").equals(email.trim(), ignoreCase = true) }

    fun addUser(user: JsonObject) {
        user.addProperty("id", ((users.maxOfOrNull { it.long("id") } ?: 0L) + 1).toString())
        data.array("users").add(user)
    }

    fun properties(user: JsonObject): List<JsonObject> = user.objects("properties")

    /** The property the user has switched to; the first one when none is chosen. */
    fun activeProperty(user: JsonObject): JsonObject? {
        val properties = properties(user)
        return properties.firstOrNull { it.str("account") == user.str("active_account") }
            ?: properties.firstOrNull()
    }

    fun components(category: String): JsonArray =
        data.getAsJsonObject("components").getAsJsonArray(category) ?: JsonArray()

    /** A label of the "configuration" components, e.g. "apartment_label_short". */
    fun configuration(key: String): String =
        components("configuration").map { it.asJsonObject }.lastOrNull { it.has(key) }?.str(key) ?: ""

    /** The entry of the "property_labels" components for a property type, e.g. "apartment". */
    fun propertyType(type: String): JsonObject? =
        components("property_labels").map { it.asJsonObject }.firstOrNull { it.str("name") == type }

    /** City, street and house of a house id in the location scheme, or null. */
    fun house(houseId: String): Triple<JsonObject, JsonObject, JsonObject>? {
        for (city in data.objects("location_scheme"))
            for (street in city.objects("streets"))
                for (house in street.objects("houses"))
                    if (house.str("house_id") == houseId) return Triple(city, street, house)
        return null
    }

    /** "Москва, ул. Ленина, д. 5", or "" for an unknown house. */
    fun houseAddress(houseId: String): String {
        val (city, street, house) = house(houseId) ?: return ""
        return "${city.str("city_name")}, ${street.str("street_name")}, ${house.str("house_name")}"
    }

    /** The house address followed by the apartment, e.g. "Москва, ул. Ленина, д. 5, кв. 12". */
    fun propertyAddress(property: JsonObject): String {
        val apartment = property.str("apartment")
        val short = configuration("apartment_label_short")
        return houseAddress(property.str("house_id")) + if (apartment.isEmpty()) "" else ", $short $apartment"
    }

    companion object {
        const val SEED = "/stubs/backend/seed.json"

        fun load(stream: InputStream): Store =
            InputStreamReader(stream, Charsets.UTF_8).use { Store(JsonParser.parseReader(it).asJsonObject) }

        /** A fresh store from the seed file on the class path. */
        fun seeded(): Store =
            load(Store::class.java.getResourceAsStream(SEED) ?: error("$SEED is not on the class path"))
    }
}
