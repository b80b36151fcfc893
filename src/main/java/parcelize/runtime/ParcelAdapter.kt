package parcelize.runtime

/**
 * Adapts values of type T to and from a Parcel.
 */
interface ParcelAdapter<T>
