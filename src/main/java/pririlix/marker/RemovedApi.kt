/*
 * Requires opt-in for the annotation classes it marks; uses without opt-in fail compilation.
 */
package pririlix.marker

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
public annotation class RemovedApi
