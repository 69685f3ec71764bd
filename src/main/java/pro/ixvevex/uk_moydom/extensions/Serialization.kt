/*
 * Converts objects to and from JSON with a new Gson each call; the anonymous TypeToken keeps
 * generic type arguments for deserialize.
 */
package pro.ixvevex.uk_moydom.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any.serialize(): String{
    return Gson().toJson(this)
}

inline fun <reified T> String.deserialize(): T{
    val type = object : TypeToken<T>() {}.type
    return Gson().fromJson(this, type)
}
