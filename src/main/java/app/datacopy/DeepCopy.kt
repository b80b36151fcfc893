/*
 * Makes deep copies of objects by round-tripping them either through Gson JSON text or through
 * Java serialization into an in-memory byte array.
 */
package app.datacopy

import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object DeepCopy {

    /**
     * T::class.java carries no type arguments, so nested generic contents are read back through
     * Gson's default type mapping.
     */
    inline fun <reified T> gsonCopy(data: T): T =
        Gson().fromJson(Gson().toJson(data), T::class.java)

    // Returns null when the object can't be serialized or read back
    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> serializeCopy(data: T): T? = try {
        // The inner use closes the ObjectOutputStream before toByteArray(), which flushes its
        // buffered bytes into the array first.
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                objectOutputStream.writeObject(data)
            }
            ByteArrayInputStream(byteArrayOutputStream.toByteArray()).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    objectInputStream.readObject() as T
                }
            }
        }
    } catch (e: Exception) {
        null
    }

}
