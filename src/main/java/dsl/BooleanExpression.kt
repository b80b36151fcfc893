/*
 * Expression subtype declaring of, which maps a Boolean to a Predicate; use requires opt-in.
 */
package dsl

import kotlin.SinceKotlin

@SinceKotlin("1.3")
@DslMarker
interface BooleanExpression : Expression {
    @DslMarker
    fun of(booleanExpression: Boolean): Predicate
}
