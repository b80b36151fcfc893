/*
 * Root marker interface of the dsl types; using it requires opt-in.
 */
package dsl

import kotlin.SinceKotlin

@SinceKotlin("1.3")
@DslMarker
interface Expression
