/*
 * Reads a Parcelable class's static CREATOR field by reflection; the reified T names the class.
 */
package parcelize.runtime

import android.os.Parcelable

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> creatorOf(): Parcelable.Creator<T> {
    // A null or non-Creator value throws IllegalArgumentException; an absent field fails in
    // getDeclaredField.
    val creator = T::class.java.getDeclaredField("CREATOR")
        .get(null)
        ?.takeIf { it is Parcelable.Creator<*> }
        ?: throw IllegalArgumentException(
            "Could not access CREATOR field in class ${T::class.qualifiedName}"
        )
    return creator as Parcelable.Creator<T>
}
