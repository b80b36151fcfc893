/*
 * Property marker dropped after compilation; only source tools see it.
 */
package parcelize.runtime

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class ParcelIgnore
