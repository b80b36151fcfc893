/*
 * Marker subtype of Expression returned by BooleanExpression.of; requires opt-in.
 */
package dsl

import kotlin.SinceKotlin

@SinceKotlin("1.3")
@DslMarker
interface Predicate : Expression
