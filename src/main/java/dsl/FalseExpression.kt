/*
 * Marker subtype of BooleanExpression with no members; use requires opt-in.
 */
package dsl

import kotlin.SinceKotlin

@SinceKotlin("1.3")
@DslMarker
interface FalseExpression : BooleanExpression
