package dsl

import kotlin.SinceKotlin

// The builder is only declared for the compiler; it is never invoked at runtime.
@SinceKotlin("1.3")
@DslMarker
private inline fun build(builder: ExpressionBuilder.() -> Unit) {
}
