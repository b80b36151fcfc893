/*
 * Source-only type-use marker naming a ParcelAdapter class as argument.
 */
package parcelize.runtime

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class ParcelTypeMarker<P : ParcelAdapter<*>>
