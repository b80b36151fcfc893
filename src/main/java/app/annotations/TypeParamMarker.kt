/*
 * Source-only type-use annotation that takes any ValueAdapter type as its argument.
 */
package app.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TypeParamMarker<P : ValueAdapter<*>>
