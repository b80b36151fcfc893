/*
 * Repeatable, source-only class or property annotation whose adapter type P must accept values of
 * type T.
 */
package app.annotations

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker<T, P : ValueAdapter<in T>>
