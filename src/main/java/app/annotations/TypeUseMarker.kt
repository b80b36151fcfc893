/*
 * Type-use annotation kept in class files but hidden from runtime reflection.
 */
package app.annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker
