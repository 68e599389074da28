/*
 * Serializes any value with one shared default Gson, giving an empty string for null.
 */
package app.core.base.json

import com.google.gson.GsonBuilder

val gson = GsonBuilder().create()

fun toJson(any: Any?): String {
    return if (any == null) {
        ""
    }
    else gson.toJson(any)
}
