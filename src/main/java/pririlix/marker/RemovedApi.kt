package pririlix.marker

/**
 * Applies only to annotation classes and is kept in compiled binaries.
 */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@c1_2(level = c1_2.a_2.ERROR)
@SinceKotlin("1.3")
public annotation class RemovedApi
