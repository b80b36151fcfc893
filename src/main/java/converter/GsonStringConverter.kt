/*
 * StringConverter backed by one shared Gson instance; fromString reads into the given class only.
 */
package converter

import com.google.gson.Gson

object GsonStringConverter : StringConverter {
    private val gson = Gson()

    override fun toString(value: Any): String? = gson.toJson(value)

    override fun <T> fromString(value: String, classOfT: Class<T>): T? = gson.fromJson(value, classOfT)
}
