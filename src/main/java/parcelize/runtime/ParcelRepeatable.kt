/*
 * Repeatable source-only marker pairing type T with an adapter accepting T.
 */
package parcelize.runtime

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ParcelRepeatable<T, P : ParcelAdapter<in T>>
