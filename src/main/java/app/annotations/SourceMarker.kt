/*
 * Source-only property annotation that the compiler drops from class files.
 */
package app.annotations

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker
