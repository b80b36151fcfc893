package dsl

import kotlin.SinceKotlin

/**
 * Receiver of the build block.
 */
@SinceKotlin("1.3")
@DslMarker
interface ExpressionBuilder
