/*
 * Marker subtype of Expression whose use requires opt-in through DslMarker.
 */
package dsl

import kotlin.SinceKotlin

@SinceKotlin("1.3")
@DslMarker
interface AndExpression : Expression
