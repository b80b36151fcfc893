/*
 * Two-way conversion between any object and a string form.
 */
package converter

/**
 * Turns values into strings and back.
 */
interface StringConverter {
    fun toString(value: Any): String?
    fun <T> fromString(value: String, classOfT: Class<T>): T?
}
