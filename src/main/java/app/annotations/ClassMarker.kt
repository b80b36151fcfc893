/*
 * Class-only annotation kept in compiled class files but hidden from runtime reflection.
 */
package app.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassMarker
