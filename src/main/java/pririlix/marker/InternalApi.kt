/*
 * Requires opt-in for the annotation classes it marks, warning by default otherwise.
 */
package pririlix.marker

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
annotation class InternalApi
