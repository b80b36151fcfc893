/*
 * Opt-in requirement annotation, kept in binaries; callers of any declaration it marks must opt
 * in.
 */
package dsl

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.SinceKotlin

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn
@SinceKotlin("1.3")
annotation class DslMarker
