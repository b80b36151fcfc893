/*
 * Type-use marker kept in class files, hidden from runtime reflection.
 */
package parcelize.runtime

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class ParcelTypeUse
